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
        AdLog.logDebugWithTag(AdLog.tag, StringDecoder.decode("", ""))
        adLoader.ready = true
        ThreadHelper.runInBackground {
            AdLog.logDebugWithTag(AdLog.tag, StringDecoder.decode("", ""))
            // Each configured ad type after the first is loaded 2.5 s later than the previous one
            var index = 0

            val splashId = adLoader.adGroMore?.splashId?.takeIf { it.isNotBlank() }
            if (splashId != null) {
                adLoader.adKeysByType[AdType.SPLASH.key] = splashId
                adLoader.scheduleAdLoad(splashId, SplashAdManager(splashId), 0L)
                CoroutineScope(Dispatchers.Main).launch {
                    SplashAdWatcher.watch()
                }
                index = 1
            }

            val rewardId = adLoader.adGroMore?.rewardId?.takeIf { it.isNotBlank() }
            if (rewardId != null) {
                adLoader.adKeysByType[AdType.REWARD.key] = rewardId
                adLoader.scheduleAdLoad(rewardId, RewardAdManager(rewardId), index * 2500L)
                index++
            }

            val interstitialId = adLoader.adGroMore?.interstitialId?.takeIf { it.isNotBlank() }
            if (interstitialId != null) {
                adLoader.adKeysByType[AdType.INTERSTITIAL.key] = interstitialId
                adLoader.scheduleAdLoad(interstitialId, InterstitialAdManager(interstitialId), index * 2500L)
                index++
            }

            val nativeId = adLoader.adGroMore?.nativeId?.takeIf { it.isNotBlank() }
            if (nativeId != null) {
                adLoader.adKeysByType[AdType.FEED.key] = nativeId
                adLoader.scheduleAdLoad(nativeId, FeedAdManager(nativeId), index * 2500L)
                index++
            }

            val bannerId = adLoader.adGroMore?.bannerId?.takeIf { it.isNotBlank() }
            if (bannerId != null) {
                adLoader.adKeysByType[AdType.BANNER.key] = bannerId
                adLoader.scheduleAdLoad(bannerId, BannerAdManager(bannerId), index * 2500L)
            }
        }
    }
}
