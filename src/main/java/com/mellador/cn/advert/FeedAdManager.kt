/*
 * Shows one feed ad from the TTAdSdk SDK in a FrameLayout placed over the current activity's
 * content view, offset from the bottom or top edge. showAd reloads while no ready ad is held. For
 * a ready ad it either hands drawing to the SDK through renderListener or builds a native view
 * itself with NativeAdViewBuilder. addAdView is public and takes a finished view from outside this
 * class. Every path that shows a view clears the container, applies adjustLayout and makes the
 * container visible.
 */
package com.mellador.cn.advert

import android.content.pm.ActivityInfo
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot

class FeedAdManager(val codeId: String) : AdController(codeId), AdCallback {
    var feedAd: TTFeedAd? = null
    private val container: FrameLayout? = AppUtils.currentActivityRef.get()
        ?.let { FrameLayout(it) }
    val dislikeCallback = FeedDislikeCallback(this)
    private val loadListener = FeedAdLoadListener(this)
    private val renderListener = FeedRenderListener(this)
    private val nativeListener = FeedNativeListener(this)


    init {
        val decorView = AppUtils.currentActivityRef.get()?.findViewById<FrameLayout>(android.R.id.content)
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        container?.layoutParams = layoutParams
        container?.visibility = View.GONE
        ThreadHelper.runOnMainThread { decorView?.addView(container) }
    }

    private fun adjustLayout() {
        // Returns silently when the container is null, so no margin or gravity is applied.
        val layoutParams = container?.layoutParams as FrameLayout.LayoutParams? ?: return

        val screenHeight = AppUtils.getAppContext().applicationContext.resources.displayMetrics.heightPixels
        // Margin is given for a 1334 px tall screen and scaled to the real height
        val clickCountHeight = AdManager.clickCount * screenHeight / 1334
        // Only the margin on the anchored edge is set; feedPosType 0 anchors at the bottom and any
        // other value at the top.
        if (AdManager.feedPosType == 0) {
            layoutParams.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            layoutParams.bottomMargin = clickCountHeight
        } else {
            layoutParams.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
            layoutParams.topMargin = clickCountHeight
        }
        container?.layoutParams = layoutParams
    }

    // 模板信息流渲染成功：放入容器展示
    fun addAdView(view: View) {
        // Detaching the view from any earlier parent first keeps addView from throwing for a child
        // that already has a parent.
        ScreenUtils.removeFromParent(view)
        container?.removeAllViews()
        // Layout is recomputed on each show, so current values of clickCount and feedPosType take
        // effect.
        adjustLayout()
        container?.addView(view)
        container?.visibility = View.VISIBLE
    }

    override fun getAdType(): AdType = AdType.FEED

    override fun loadAd() {
        AdLog.logDebug("GMFeedManager $codeId: loadAd")
        feedAd?.destroy()

        val activity = AppUtils.currentActivity
        if (activity == null || activity.isDestroyed) {
            return
        }

        val nativeAd = TTAdSdk.getAdManager().createAdNative(activity)
        val screenWidth = ScreenUtils.getScreenWidth(activity)
        // The express size is given in dp, so the pixel width is converted, while the image size
        // below stays in pixels.
        val expressWidth = ScreenUtils.pxToDp(activity, screenWidth.toFloat())
        // A height of 0 is sent both as the express height and, converted to pixels, as the image
        // height.
        val expressHeight = 0
        nativeAd.loadFeedAd(
            AdSlot.Builder()
                .setCodeId(codeId)
                .setExpressViewAcceptedSize(expressWidth.toFloat(), expressHeight.toFloat())
                .setImageAcceptedSize(screenWidth, ScreenUtils.dpToPx(activity, expressHeight.toFloat()))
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

    /**
     * Unlike the release in loadAd, this also empties and hides the container and reports the
     * removal to sdkListener.
     */
    override fun onDestroy() {
        setEnabled(false)
        container?.removeAllViews()
        container?.visibility = View.GONE
        AdManager.sdkListener?.onFeedAdRemoved()
        feedAd?.destroy()
    }

    override fun onAdError(what: Int, msg: String) {
        setEnabled(false)
        AdManager.sdkListener?.onFeedAdShowFail(what, msg)
    }

    override fun showAd() {
        val activity = AppUtils.currentActivity
        val mediationManager = feedAd?.mediationManager
        // mediationManager is read into a local so it can be used as non-null below; a missing ad,
        // manager or activity, or an ad that is not ready, all lead to a reload instead of a show.
        if (feedAd?.mediationManager?.isReady != true || activity == null || feedAd == null || mediationManager == null) {
            setEnabled(true)
            startCountdown()
            loadAd()
            return
        }

        setEnabled(false)
        AdLog.logDebug("GMFeedManager $codeId，isExpress：${mediationManager.isExpress}")
        // Express ads are drawn by the SDK and reported to renderListener, so nothing is added to
        // the container on this branch.
        if (mediationManager.isExpress) {
            feedAd?.setExpressRenderListener(renderListener)
            feedAd?.render()
        } else {
            // The check above has already returned when feedAd was null.
            val view = NativeAdViewBuilder.build(feedAd!!, activity, nativeListener)
            NativeAdViewBuilder.setFeedAdListener(FeedAdListener(this))
            // A null view leaves the container exactly as it was.
            if (view != null) {
                ScreenUtils.removeFromParent(view)
                view.setBackgroundColor(Color.WHITE)
                container?.removeAllViews()
                adjustLayout()
                container?.addView(view)
                container?.visibility = View.VISIBLE
            }
        }
    }
}
