package com.mellador.cn.advert

import android.app.Activity
import android.content.pm.ActivityInfo
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot

class SplashAdManager(val codeId: String) : AdController(codeId), AdCallback {

    var splashAd: CSJSplashAd? = null
    val contentView: FrameLayout? =
        AppUtils.currentActivityRef.get()?.findViewById(android.R.id.content)
    val container: FrameLayout? =
        AppUtils.currentActivityRef.get()?.let { FrameLayout(it) }

    // Listeners
    private val loadListener = SplashAdListener(this)
    private val showListener = SplashShowListener(this)

    init {
        container?.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        ThreadHelper.runOnMainThread { contentView?.addView(container) }
    }

    override fun loadAd() {
        AdLog.logDebug("GMSplashManager $codeId: loadAd")
        onDestroy()

        val activity: Activity? = AppUtils.currentActivity
        if (activity != null && !activity.isDestroyed) {
            val ttAdNative = TTAdSdk.getAdManager().createAdNative(activity)
            ttAdNative.loadSplashAd(
                AdSlot.Builder()
                    .setCodeId(codeId)
                    .setImageAcceptedSize(
                        ScreenUtils.getScreenWidth(activity),
                        ScreenUtils.getScreenHeight(activity)
                    )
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
                    ).build(),
                loadListener,
                3500 // 超时时间（毫秒）
            )
        }
    }

    fun isAdAvailable(): Boolean {
        val isReady = splashAd?.mediationManager?.isReady
        AdLog.logDebug("isAdAvailable : $isReady")
        return isReady == true
    }

    override fun getAdType(): AdType = AdType.SPLASH

    override fun onDestroy() {
        splashAd?.mediationManager?.destroy()
    }

    override fun showAd() {
        val activity = AppUtils.currentActivityRef.get()

        if (activity == null || activity.isDestroyed ||
            container == null || contentView == null || !isAdAvailable()
        ) {
            setEnabled(true)
            startCountdown()
            loadAd()
            return
        }

        setEnabled(false)  // 禁止再次请求

        // 设置广告展示监听器
        splashAd?.setSplashAdListener(showListener)

        // 确保容器视图被添加到布局中
        if (container?.parent == null) {
            contentView.addView(container)
        }

        // 添加广告视图
        val adView = splashAd?.splashView
        if (adView?.parent is ViewGroup) {
            (adView.parent as ViewGroup).removeView(adView)
        }
        container?.addView(adView)
    }

    override fun onAdError(code: Int, msg: String) {
        setEnabled(false)
        AdLog.logDebug("GMSplashManager $codeId: callShowFail errorCode: $code, errorMsg: $msg")
    }
}
