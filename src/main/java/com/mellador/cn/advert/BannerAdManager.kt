/*
 * Shows one banner from the TTAdSdk SDK inside a FrameLayout that it adds over the current
 * activity's content view. showAd is the entry point. While no ready ad is held, it enables the
 * controller, starts the countdown and calls loadAd, whose result goes to loadListener. Once
 * expressAd is ready, a later showAd call attaches its view to the container. onDestroy and
 * onAdError disable the controller and report to AdManager.sdkListener.
 */
package com.mellador.cn.advert

import android.content.pm.ActivityInfo
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot

class BannerAdManager(val codeId: String) : AdController(codeId), AdCallback {
    /**
     * Public var so code outside this class can assign the loaded ad; showAd reads its readiness
     * and view, while loadAd and onDestroy release it.
     */
    var expressAd: TTNativeExpressAd? = null
    /**
     * Created once from the activity current at construction; if there is none it stays null and
     * every container step below does nothing.
     */
    private val container: FrameLayout? = AppUtils.currentActivityRef.get()
        ?.let { FrameLayout(it) }
    private val loadListener = BannerAdListener(this)
    private val dislikeCallback = BannerDislikeCallback(this)
    private val interactionListener = BannerInteractionListener(this)

    init {
        val decorView = AppUtils.currentActivityRef.get()?.findViewById<FrameLayout>(android.R.id.content)
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        container?.layoutParams = layoutParams
        container?.visibility = View.GONE
        // Attaching is posted to the main thread, so the container may not be in the view tree yet
        // when the constructor returns.
        ThreadHelper.runOnMainThread { decorView?.addView(container) }
    }

    override fun getAdType(): AdType = AdType.BANNER

    override fun loadAd() {
        AdLog.logDebug("GMBannerManager $codeId: loadAd")
        expressAd?.destroy()

        val activity = AppUtils.currentActivity
        if (activity == null || activity.isDestroyed) {
            return
        }

        val screenWidth = ScreenUtils.getScreenWidth(activity)
        // The slot is the full screen width by 60 dp converted to pixels, and the same pixel
        // numbers size both the container and the ad request.
        val screenHeight = ScreenUtils.dpToPx(activity, 60f)
        container?.layoutParams?.width = screenWidth
        container?.layoutParams?.height = screenHeight

        TTAdSdk.getAdManager().createAdNative(activity).loadBannerExpressAd(
            AdSlot.Builder()
                .setCodeId(codeId)
                .setExpressViewAcceptedSize(screenWidth.toFloat(), screenHeight.toFloat())
                .setImageAcceptedSize(screenWidth, screenHeight)
                .setUserID(UserInfo.getUserId())
                .setAdCount(1)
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
        setEnabled(false)
        container?.removeAllViews()
        container?.visibility = View.GONE
        AdManager.sdkListener?.onBannerAdRemoved()
        expressAd?.destroy()
    }

    override fun onAdError(what: Int, msg: String) {
        setEnabled(false)
        AdManager.sdkListener?.onBannerAdShowFail(what, msg)
    }

    override fun showAd() {
        // A missing or not-ready ad triggers a reload instead of a show, and this call returns
        // without displaying anything.
        if (expressAd?.mediationManager?.isReady != true) {
            setEnabled(true)
            startCountdown()
            loadAd()
            return
        }
        val expressAdView = expressAd?.expressAdView
        // Returning here leaves the controller's enabled state as it was, unlike both other
        // branches.
        if (expressAdView == null || container == null) {
            return
        }
        setEnabled(false)

        expressAd?.setExpressInteractionListener(interactionListener)
        expressAd?.setDislikeCallback(AppUtils.currentActivityRef.get(), dislikeCallback)

        container.removeAllViews()
        val layoutParams = container.layoutParams as FrameLayout.LayoutParams
        // bannerPosType 0 anchors the banner at the bottom; any other value anchors it at the top.
        layoutParams.gravity =
            if (AdManager.bannerPosType == 0) Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL else Gravity.TOP or Gravity.CENTER_HORIZONTAL
        container.layoutParams = layoutParams
        container.visibility = View.VISIBLE
        container.addView(expressAdView)
    }
}
