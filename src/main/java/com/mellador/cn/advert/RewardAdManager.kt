package com.mellador.cn.advert

import android.app.Activity
import android.content.pm.ActivityInfo
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RewardAdManager(val codeId: String) : AdController(codeId), AdCallback {

    var rewardVideoAd: TTRewardVideoAd? = null
    var rewarded = false  // 记录是否完成奖励

    private val loadListener = RewardAdListener(this)
    private val interactionListener = RewardVideoAdListener(this)

    override fun loadAd() {
        AdLog.logDebug("GMRewardManager $codeId: loadAd")
        onDestroy()

        val activity: Activity? = AppUtils.currentActivity
        if (activity != null && !activity.isDestroyed) {
            val ttAdNative = TTAdSdk.getAdManager().createAdNative(activity)
            ttAdNative.loadRewardVideoAd(
                AdSlot.Builder()
                    .setCodeId(codeId)
                    .setUserID(UserInfo.getUserId())
                    .setOrientation(
                        if (LaunchManager.launchMode == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                            TTAdConstant.VERTICAL
                        else
                            TTAdConstant.HORIZONTAL
                    )
                    .setMediationAdSlot(
                        MediationAdSlot.Builder()
                            .setMuted(true)
                            .setVolume(0f)
                            .setBidNotify(true)
                            .build()
                    )
                    .build(),
                loadListener
            )
        }
    }

    override fun getAdType(): AdType = AdType.REWARD

    // 请求展示激励视频：显示加载中，直到广告展示或出错
    override fun onDispatch() {
        AppUtils.currentActivity?.let { LoadingDialogHelper.showLoading(it) }
        super.onDispatch()
    }

    override fun onDestroy() {
        rewardVideoAd?.mediationManager?.destroy()
    }

    override fun showAd() {
        if (rewardVideoAd?.mediationManager?.isReady == true) {
            setEnabled(false)  // 禁止再次请求
            rewardVideoAd?.setRewardAdInteractionListener(interactionListener)
            rewardVideoAd?.showRewardVideoAd(AppUtils.currentActivityRef.get())
        } else {
            // 不可用，重新拉取广告
            setEnabled(true)
            startCountdown()
            loadAd()
        }
    }

    override fun onAdError(code: Int, msg: String) {
        setEnabled(false)
        AdManager.sdkListener?.onRewardVideoAdShowFail(code, msg)
        LoadingDialogHelper.dismissLoading()
    }

    var timeoutJob: Job? = null
    var retryCount = 0

    fun startTimeoutJob() {
        timeoutJob = CoroutineScope(Dispatchers.Main).launch {
            while (true) {
                delay(3500L)
                retryCount++
                if (retryCount > 10) {
                    onAdError(-70011, "广告数据加载超过次数，退出")
                    retryCount = 0
                    break
                }
                if (rewardVideoAd?.mediationManager?.isReady == true) {
                    // 返回广告，准备展示
                    showAd()
                    break
                }
                // 如果没有返回广告，则重新拉取广告，直到成功或者超时
                loadAd()
            }
        }
    }

    fun onAdClosed() {
        retryCount = 0
        AdManager.sdkListener?.onRewardVideoAdClose(rewarded)
        rewarded = false
        loadAd()
    }
}
