package com.mellador.cn.advert

import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.mellador.cn.common.bean.AdGroMore
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch

internal class AdManager2 {
    private val scope: CoroutineScope =
        CoroutineScope(Executors.newFixedThreadPool(2).asCoroutineDispatcher() + SupervisorJob())

    private var adGroMore: AdGroMore? = null
    private var ready = false
    private var initialized = false
    private val listeners = LinkedHashMap<String, AdCallback>()
    private val adKeysByType = LinkedHashMap<String, String>()


    fun initSdk() {
        if (initialized) {
            return
        }
        adGroMore = AppConfigManager.getSdkConfig()?.ad_groMore
        val appId = adGroMore?.appId
        if (appId.isNullOrBlank()) {
            AdLog.logDebugWithTag(
                AdLog.TAG,
                StringDecoder.decode("", "")
            )
            return
        }
        val config = TTAdConfig.Builder()
            .appId(appId)
            .appName(adGroMore?.appName)
            .debug(false)
            .useMediation(true)
            .customController(CustomController())
            .build()
        TTAdSdk.init(AppUtils.getAppContext(), config)
        initialized = true
        AdLog.logDebugWithTag(
            AdLog.TAG,
            StringDecoder.decode("", "")
        )
    }

    fun isReady(): Boolean = ready

    fun scheduleAdLoad(adKey: String, callback: AdCallback, delayMillis: Long) {
        listeners[adKey] = callback
        scope.launch {
            DelayedAdLoadTask(delayMillis, adKey, callback, this@AdManager2).execute()
        }
    }

    fun dispatchAdCallback(adType: AdType) {
        val adKey = adKeysByType[adType.type]
        if (adKey.isNullOrBlank()) {
            notifyShowFail(adType)
            return
        }
        val callback = listeners[adKey]
        if (callback == null) {
            notifyShowFail(adType)
            return
        }
        callback.onDispatch()
        scope.launch(Dispatchers.Main) {
            ShowCallbackCoroutine(callback, adType).execute()
        }
    }

    companion object {

        private fun notifyShowFail(adType: AdType) {
            when (adType) {
                AdType.BANNER -> {
                    AdManager.listener?.onBannerAdShowFail(
                        10000001,
                        AdErrorCode.errorCodeMap[10000001]!!
                    )
                }

                AdType.INTERSTITIAL -> {
                    // No show-fail callback for this type
                }

                AdType.FULL_SCREEN_VIDEO -> {
                    AdManager.listener?.onFullScreenVideoAdShowFail(
                        10000001,
                        AdErrorCode.errorCodeMap[10000001]!!
                    )
                }

                AdType.REWARD_VIDEO -> {
                    AdManager.listener?.onRewardVideoAdShowFail(
                        10000001,
                        AdErrorCode.errorCodeMap[10000001]!!
                    )
                }

                AdType.NATIVE -> {
                    AdManager.listener?.onFeedAdShowFail(
                        10000001,
                        AdErrorCode.errorCodeMap[10000001]!!
                    )
                }
            }
        }
    }
}
