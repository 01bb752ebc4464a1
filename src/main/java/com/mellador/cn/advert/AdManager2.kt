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

class AdManager2 {
    val scope: CoroutineScope =
        CoroutineScope(Executors.newFixedThreadPool(2).asCoroutineDispatcher() + SupervisorJob())

    var adGroMore: AdGroMore? = null
    var ready = false
    var initialized = false
    val listeners = LinkedHashMap<String, AdCallback>()
    val adKeysByType = LinkedHashMap<String, String>()


    fun initSdk() {
        if (initialized) {
            return
        }
        adGroMore = AppConfigManager.sdkConfig?.ad_groMore
        val appId = adGroMore?.appId
        if (appId.isNullOrBlank()) {
            AdLog.logDebugWithTag(
                AdLog.tag,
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
            AdLog.tag,
            StringDecoder.decode("", "")
        )
    }

    fun isReady(): Boolean = ready

    fun resetReady() {
        ready = false
    }

    fun scheduleAdLoad(adKey: String, callback: AdCallback, delayMillis: Long) {
        listeners[adKey] = callback
        scope.launch {
            DelayedAdLoadTask(delayMillis, adKey, callback, this@AdManager2).run()
        }
    }

    fun dispatchAdCallback(adType: AdType) {
        val adKey = adKeysByType[adType.key]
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

    fun hideBanner(adId: String) {
        listeners[adId]?.onDestroy()
    }

    fun hideFeed(adId: String) {
        listeners[adId]?.onDestroy()
    }

    companion object {

        private fun notifyShowFail(adType: AdType) {
            when (adType) {
                AdType.BANNER -> {
                    AdManager.sdkListener?.onBannerAdShowFail(
                        10000001,
                        AdErrorCode.errorCodeMap[10000001]!!
                    )
                }

                AdType.SPLASH -> {
                    // No show-fail callback for this type
                    AdLog.logDebug("GMSplashManager: callShowFail errorCode: 10000001, errorMsg: " + AdErrorCode.errorCodeMap[10000001])
                }

                AdType.INTERSTITIAL -> {
                    AdManager.sdkListener?.onFullScreenVideoAdShowFail(
                        10000001,
                        AdErrorCode.errorCodeMap[10000001]!!
                    )
                }

                AdType.REWARD -> {
                    AdManager.sdkListener?.onRewardVideoAdShowFail(
                        10000001,
                        AdErrorCode.errorCodeMap[10000001]!!
                    )
                }

                AdType.FEED -> {
                    AdManager.sdkListener?.onFeedAdShowFail(
                        10000001,
                        AdErrorCode.errorCodeMap[10000001]!!
                    )
                }
            }
        }
    }
}
