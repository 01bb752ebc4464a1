/*
 * Loads and shows one full-screen video ad from the TTAdSdk SDK on the current activity, with no
 * view container of its own. showAd reloads while no ready ad is held; otherwise it sets
 * interactionListener and shows the ad. Load results go to loadListener.
 */
package com.mellador.cn.advert

import android.content.pm.ActivityInfo
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot

class InterstitialAdManager(val codeId: String) : AdController(codeId), AdCallback {
    /**
     * Public var so code outside this class can assign the loaded ad that showAd checks and shows.
     */
    var fullScreenAd: TTFullScreenVideoAd? = null
    private val loadListener = FullScreenAdListener(this)
    private val interactionListener = InterstitialAdListener(this)

    override fun getAdType(): AdType = AdType.INTERSTITIAL

    override fun loadAd() {
        AdLog.logDebug("GMInterstitialManager $codeId: loadAd")
        // Releases the previous ad's mediation manager before a new request is made.
        onDestroy()

        val activity = AppUtils.currentActivity
        if (activity == null || activity.isDestroyed) {
            return
        }

        TTAdSdk.getAdManager().createAdNative(activity).loadFullScreenVideoAd(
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
                .build(), loadListener)
    }

    override fun onDestroy() {
        // Only the mediation manager is released; the controller's enabled state is untouched and
        // nothing is reported to sdkListener.
        fullScreenAd?.mediationManager?.destroy()
    }

    override fun onAdError(what: Int, msg: String) {
        setEnabled(false)
        AdManager.sdkListener?.onFullScreenVideoAdShowFail(what, msg)
    }

    override fun showAd() {
        // A missing or not-ready ad triggers a reload, and this call returns without showing
        // anything.
        if (fullScreenAd?.mediationManager?.isReady != true) {
            setEnabled(true)
            startCountdown()
            loadAd()
            return
        }
        // Disabled before showing, so only the reload branch above leaves the controller enabled.
        setEnabled(false)

        fullScreenAd?.setFullScreenVideoAdInteractionListener(interactionListener)
        fullScreenAd?.showFullScreenVideoAd(AppUtils.currentActivityRef.get())
    }
}
