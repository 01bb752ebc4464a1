package com.mellador.cn.advert

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot

class InterstitialAdManager(private val codeId: String) : AdController(codeId), AdCallback {
    private var fullScreenAd: TTFullScreenVideoAd? = null
    private val loadListener = FullScreenAdListener(this)
    private val interactionListener = InterstitialAdListener(this)

    override fun getAdType(): AdType = AdType.INTERSTITIAL

    override fun loadAd() {
        AdLog.logDebug("GMInterstitialManager $codeId: loadAd")
        onDestroy()

        val activity = AppUtils.getCurrentActivity()
        if (activity == null || activity.isDestroyed) {
            return
        }

        TTAdSdk.getAdManager().createAdNative(activity).loadFullScreenVideoAd(
            AdSlot.Builder()
                .setCodeId(codeId)
                .setUserID(UserInfo.getUserId())
                .setOrientation(
                    if (LaunchManager.getStartMode() == 1)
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
                .build(), loadListener)
    }

    override fun onDestroy() {
        fullScreenAd?.mediationManager?.destroy()
    }

    override fun onAdError(what: Int, msg: String) {
        enabled = false
        AdManager.listener?.onFullScreenVideoAdShowFail(what, msg)
    }

    override fun showAd() {
        if (fullScreenAd?.mediationManager?.isReady != true) {
            enabled = true
            startCountdown()
            loadAd()
            return
        }
        enabled = false

        fullScreenAd?.setFullScreenVideoAdInteractionListener(interactionListener)
        fullScreenAd?.showFullScreenVideoAd(AppUtils.activityRef.get())
    }
}
