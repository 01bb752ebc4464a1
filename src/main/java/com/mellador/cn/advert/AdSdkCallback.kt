package com.mellador.cn.advert

import com.bytedance.sdk.openadsdk.TTAdSdk
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * SDK initialization callback class that handles success/failure
 * and triggers ad loading after successful initialization.
 */
class AdSdkCallback(private val adLoader: AdManager2) : TTAdSdk.Callback {
    override fun fail(i: Int, s: String?) {
        AdLog.logDebug("$i, msg=$s")
        adLoader.resetReady()
    }

    override fun success() {
        AdLog.logDebugWithTag(AdLog.TAG, DecoderUtil.decode("", ""))
        adLoader.ready = true
        ThreadHelper.runInBackground {
            AdLog.logDebugWithTag(AdLog.TAG, DecoderUtil.decode("", ""))
            // Each configured ad type after the first is loaded 2.5 s later than the previous one
            var index = 0

            val splashId = adLoader.adConfig?.splashId?.takeIf { it.isNotBlank() }
            if (splashId != null) {
                adLoader.adUnitIds[AdType.SPLASH.key] = splashId
                adLoader.loadAdDelayed(splashId, SplashAdLoadListener(splashId), 0L)
                CoroutineScope(Dispatchers.Main).launch {
                    SplashAdWatcher.watch()
                }
                index = 1
            }

            val rewardId = adLoader.adConfig?.rewardId?.takeIf { it.isNotBlank() }
            if (rewardId != null) {
                adLoader.adUnitIds[AdType.REWARD.key] = rewardId
                adLoader.loadAdDelayed(rewardId, RewardAdLoadListener(rewardId), index * 2500L)
                index++
            }

            val interstitialId = adLoader.adConfig?.interstitialId?.takeIf { it.isNotBlank() }
            if (interstitialId != null) {
                adLoader.adUnitIds[AdType.INTERSTITIAL.key] = interstitialId
                adLoader.loadAdDelayed(interstitialId, InterstitialAdLoadListener(interstitialId), index * 2500L)
                index++
            }

            val nativeId = adLoader.adConfig?.nativeId?.takeIf { it.isNotBlank() }
            if (nativeId != null) {
                adLoader.adUnitIds[AdType.NATIVE.key] = nativeId
                adLoader.loadAdDelayed(nativeId, NativeAdLoadListener(nativeId), index * 2500L)
                index++
            }

            val bannerId = adLoader.adConfig?.bannerId?.takeIf { it.isNotBlank() }
            if (bannerId != null) {
                adLoader.adUnitIds[AdType.BANNER.key] = bannerId
                adLoader.loadAdDelayed(bannerId, BannerAdLoadListener(bannerId), index * 2500L)
            }
        }
    }
}
