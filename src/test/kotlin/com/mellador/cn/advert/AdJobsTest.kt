package com.mellador.cn.advert

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import cn.thinkingdata.analytics.TDAnalytics
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.mellador.cn.ad.sdk.WonderAdSdk
import com.mellador.cn.ad.sdk.WonderAdSdkListener
import com.mellador.cn.common.AppLifecycleObserver
import com.mellador.cn.common.bean.AdGroMore
import com.mellador.cn.common.bean.SdkConfig
import com.mellador.cn.common.view.PrivacyActivity
import com.mellador.cn.common.view.SplashActivity
import com.seldario.taptapapk.MainActivity
import java.lang.ref.SoftReference
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The ad jobs: the ad SDK's start and loads, the game's WonderAdSdk calls and what its listener hears. */
@RunWith(RobolectricTestRunner::class)
class AdJobsTest {
    private val heard = mutableListOf<String>()
    private val listener = object : WonderAdSdkListener {
        override fun onRewardVideoAdShow() { heard += "rewardShow" }
        override fun onRewardVideoAdClose(rewarded: Boolean) { heard += "rewardClose $rewarded" }
        override fun onRewardVideoAdShowFail(code: Int, msg: String) { heard += "rewardFail $code" }
        override fun onFullScreenVideoAdShow() { heard += "fullShow" }
        override fun onFullScreenVideoClose() { heard += "fullClose" }
        override fun onFullScreenVideoAdShowFail(code: Int, msg: String) { heard += "fullFail $code" }
        override fun onBannerAdShowFail(code: Int, msg: String) { heard += "bannerFail $code" }
        override fun onBannerAdRemoved() { heard += "bannerRemoved" }
        override fun onFeedAdShowFail(code: Int, msg: String) { heard += "feedFail $code" }
        override fun onFeedAdRemoved() { heard += "feedRemoved" }
    }
    private val steps = mutableListOf<ActivityController<*>>()
    private var saved: AdGroMore? = null
    private lateinit var game: ActivityController<MainActivity>
    private lateinit var ids: AdGroMore

    /** Splash, privacy agree, SdkPreparer.prepare, the game's activity (LaunchManager.initializeSdks); ad ids of [types] only. */
    private fun startGame(vararg types: AdType, change: (AdGroMore) -> AdGroMore = { it }) {
        AdManager.sdkManager = null
        HostTest.start()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().also { steps += it }
        HostTest.waitFor { HostTest.uncaught.isNotEmpty() }
        Robolectric.buildActivity(PrivacyActivity::class.java).setup().also { steps += it }.get()
            .findViewById<TextView>(R.id.tv_agree)!!.performClick()
        HostTest.waitFor { shadowOf(splash.get()).peekNextStartedActivity() != null }
        val config = saved ?: AppConfigManager.sdkConfig!!.ad_groMore.also { saved = it }
        val keep = { t: AdType, id: String -> if (types.isEmpty() || t in types) id else "" }
        ids = change(config.run { copy(splashId = keep(AdType.SPLASH, splashId), rewardId = keep(AdType.REWARD, rewardId),
            interstitialId = keep(AdType.INTERSTITIAL, interstitialId), nativeId = keep(AdType.FEED, nativeId), bannerId = keep(AdType.BANNER, bannerId)) })
        setGroMore(ids)
        SdkPreparer.prepare()
        NetworkMonitor.isRegistered.set(false)
        game = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash.get()).nextStartedActivity).setup()
        HostTest.waitFor { true }
        HostTest.uncaught.clear()
        WonderAdSdk.setAdListener(listener)
    }

    /** sdk_config as read from the assets, with other ad ids (it has no setter). */
    private fun setGroMore(ids: AdGroMore) =
        SdkConfig::class.java.getDeclaredField("ad_groMore").apply { isAccessible = true }.set(AppConfigManager.sdkConfig, ids)

    @After
    fun restore() {
        saved?.let(::setGroMore)
        AdManager.sdkListener = null
        assertEquals(emptyList<Throwable>(), HostTest.uncaught)
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> loaded(type: AdType, ad: (T) -> Any?): T {
        val ads = AdManager.sdkManager!!
        val manager = { ads.adKeysByType[type.key]?.let { ads.listeners[it] } as T? }
        HostTest.waitFor(20_000) { manager()?.let(ad) != null }
        return manager()!!
    }

    /** Ad events (AdController's track* through EventReporter, mirrored to ThinkingData) naming [id]. */
    private fun adEvents(id: String) = TDAnalytics.records.toList().count { it.properties?.toString()?.contains(id) == true }

    /** ThinkingData events without properties (the video ads' show events). */
    private fun plainEvents() = TDAnalytics.records.toList().count { it.properties == null }

    @Test
    fun adSdkStartsLoadsEachAdInTurnAndShowsTheSplash() {
        startGame()
        val config = TTAdSdk::class.java.getDeclaredField("config").apply { isAccessible = true }.get(null) as TTAdConfig
        assertEquals(listOf(ids.appId, ids.appName, true), listOf(config.appId, config.appName, config.customController is CustomController))
        val ads = AdManager.sdkManager!!
        assertTrue(ads.ready)
        val loadedAt = LinkedHashMap<String, Long>()
        var splashShownOn: Any? = null
        HostTest.waitFor(20_000) {
            (ads.listeners[ids.splashId] as SplashAdManager?)?.container?.parent?.let { splashShownOn = it } // SplashAdWatcher shows it once loaded; it closes later
            for ((id, m) in ads.listeners) if (id !in loadedAt && when (m) { is SplashAdManager -> m.splashAd; is RewardAdManager -> m.rewardVideoAd
                is InterstitialAdManager -> m.fullScreenAd; is FeedAdManager -> m.feedAd; else -> (m as BannerAdManager).expressAd } != null) loadedAt[id] = System.currentTimeMillis()
            loadedAt.size == 5
        }
        assertEquals(listOf(ids.splashId, ids.rewardId, ids.interstitialId, ids.nativeId, ids.bannerId), loadedAt.keys.toList())
        assertTrue(loadedAt.values.zipWithNext { a, b -> b - a }.all { it >= 2_000 }) // 2.5 s apart
        assertEquals(game.get().findViewById<View>(android.R.id.content), splashShownOn)
        HostTest.waitFor { adEvents(ids.splashId) > 0 }
        assertTrue(WonderAdSdk.getSDKVersionName().isNotBlank())
    }

    @Test
    fun adSdkSkippedWithoutAppIdAndNotReadyWhenItsStartFails() {
        startGame { it.copy(appId = " ") }
        assertNull(AdManager.sdkManager)
        TTAdSdk.failNextStart(4001, "start failed")
        startGame()
        assertTrue(!AdManager.sdkManager!!.ready && AdManager.sdkManager!!.listeners.isEmpty())
    }

    @Test
    fun rewardVideoShowsRewardsClosesAndReloads() {
        startGame(AdType.REWARD)
        val reward = loaded<RewardAdManager>(AdType.REWARD) { it.rewardVideoAd }
        val shown = reward.rewardVideoAd
        val events = adEvents(ids.rewardId)
        val plain = plainEvents()
        assertThrows(IllegalArgumentException::class.java) { WonderAdSdk.showRewardVideoAd() } // licence check, after the launch
        HostTest.waitFor { heard.size == 2 && reward.rewardVideoAd !== shown && reward.rewardVideoAd?.mediationManager?.isReady == true }
        assertEquals(listOf("rewardShow", "rewardClose true"), heard)
        HostTest.waitFor { adEvents(ids.rewardId) >= events + 3 && plainEvents() > plain } // shown, rewarded, reloaded
    }

    @Test
    fun rewardWithoutArrivalIsRetriedAndVideoErrorReported() {
        startGame(AdType.REWARD)
        loaded<RewardAdManager>(AdType.REWARD) { it.rewardVideoAd }
        TTAdSdk.withholdNextReward()
        assertThrows(IllegalArgumentException::class.java) { WonderAdSdk.showRewardVideoAd() }
        HostTest.waitFor(20_000) { "rewardClose true" in heard }
        assertEquals(listOf("rewardShow", "rewardShow", "rewardClose true"), heard)
        heard.clear()
        val reward = loaded<RewardAdManager>(AdType.REWARD) { it.rewardVideoAd?.takeIf { a -> a.mediationManager.isReady } }
        TTAdSdk.failNextVideo()
        assertThrows(IllegalArgumentException::class.java) { WonderAdSdk.showRewardVideoAd() }
        HostTest.waitFor { heard.size == 2 && reward.rewardVideoAd?.mediationManager?.isReady == true }
        assertEquals(listOf("rewardShow", "rewardFail 10000003"), heard)
    }

    @Test
    fun fullScreenVideoShowsClosesAndReloads() {
        startGame(AdType.INTERSTITIAL)
        val full = loaded<InterstitialAdManager>(AdType.INTERSTITIAL) { it.fullScreenAd }
        val shown = full.fullScreenAd
        val events = adEvents(ids.interstitialId)
        val plain = plainEvents()
        assertThrows(IllegalArgumentException::class.java) { WonderAdSdk.showFullScreenVideoAd() }
        HostTest.waitFor { heard.size == 2 && full.fullScreenAd !== shown && full.fullScreenAd?.mediationManager?.isReady == true }
        assertEquals(listOf("fullShow", "fullClose"), heard)
        HostTest.waitFor { adEvents(ids.interstitialId) >= events + 3 && plainEvents() > plain }
    }

    @Test
    fun bannerShowsAtBottomOrTopAndIsRemoved() {
        startGame(AdType.BANNER)
        val banner = loaded<BannerAdManager>(AdType.BANNER) { it.expressAd }
        WonderAdSdk.showBannerAd()
        HostTest.waitFor { banner.expressAd!!.expressAdView.parent != null }
        val first = banner.expressAd!!.expressAdView
        val box = first.parent as FrameLayout
        assertEquals(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, (box.layoutParams as FrameLayout.LayoutParams).gravity)
        WonderAdSdk.showBannerAd(1) // the shown ad is used up: the next one loads, countdown running, and shows on top
        HostTest.waitFor { box.childCount == 1 && box.getChildAt(0) !== first }
        assertEquals(Gravity.TOP or Gravity.CENTER_HORIZONTAL, (box.layoutParams as FrameLayout.LayoutParams).gravity)
        assertEquals(View.VISIBLE, box.visibility)
        WonderAdSdk.removeBannerAd()
        HostTest.waitFor { heard.isNotEmpty() }
        assertEquals(listOf("bannerRemoved"), heard)
        assertEquals(listOf(View.GONE, 0), listOf(box.visibility, box.childCount))
        HostTest.waitFor { adEvents(ids.bannerId) >= 3 } // the ad events reach ThinkingData from the IO thread
    }

    @Test
    fun feedShowsAtBottomOrTopWithScaledOffsetAndIsRemoved() {
        startGame(AdType.FEED)
        val feed = loaded<FeedAdManager>(AdType.FEED) { it.feedAd }
        WonderAdSdk.showFeedAd()
        HostTest.waitFor { feed.feedAd!!.adView.parent != null }
        val first = feed.feedAd!!.adView
        val box = first.parent as FrameLayout
        val params = { box.layoutParams as FrameLayout.LayoutParams }
        assertEquals(listOf(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0), listOf(params().gravity, params().bottomMargin))
        WonderAdSdk.showFeedAd(1, 100)
        HostTest.waitFor { box.childCount == 1 && box.getChildAt(0) !== first }
        val height = game.get().resources.displayMetrics.heightPixels
        assertEquals(listOf(Gravity.TOP or Gravity.CENTER_HORIZONTAL, 100 * height / 1334), listOf(params().gravity, params().topMargin))
        WonderAdSdk.removeFeedAd()
        HostTest.waitFor { heard.isNotEmpty() }
        assertEquals(listOf("feedRemoved"), heard)
        assertEquals(listOf(View.GONE, 0), listOf(box.visibility, box.childCount))
        HostTest.waitFor { adEvents(ids.nativeId) >= 3 }
    }

    @Test
    fun feedManagerMadeWithoutAnActivityShowsNothing() {
        HostTest.start()
        AppUtils.currentActivityRef = SoftReference(null)
        FeedAdManager(AppConfigManager.sdkConfig!!.ad_groMore.nativeId).addAdView(View(RuntimeEnvironment.getApplication()))
    }

    @Test
    fun unloadedAdReportsLoadTimeoutOrLoadError() {
        startGame(AdType.BANNER, AdType.FEED)
        loaded<BannerAdManager>(AdType.BANNER) { it.expressAd }
        loaded<FeedAdManager>(AdType.FEED) { it.feedAd }
        WonderAdSdk.removeBannerAd() // the loaded ads go with their views
        WonderAdSdk.removeFeedAd()
        HostTest.waitFor { heard.size == 2 }
        heard.clear()
        TTAdSdk.holdNextLoad()
        WonderAdSdk.showBannerAd()
        HostTest.waitFor { heard.isNotEmpty() }
        TTAdSdk.failNextLoad(40002, "no fill")
        WonderAdSdk.showFeedAd()
        HostTest.waitFor { heard.size == 2 }
        assertEquals(listOf("bannerFail 10000002", "feedFail 40002"), heard)
    }

    @Test
    fun unconfiguredAdsReportNotConfigured() {
        startGame(AdType.SPLASH) { it.copy(splashId = "") }
        HostTest.waitFor { AdManager.sdkManager!!.ready }
        assertThrows(IllegalArgumentException::class.java) { WonderAdSdk.showRewardVideoAd() }
        assertThrows(IllegalArgumentException::class.java) { WonderAdSdk.showFullScreenVideoAd() }
        WonderAdSdk.showBannerAd()
        WonderAdSdk.showFeedAd()
        AdManager.onAppResume() // splash: logged only
        HostTest.waitFor { heard.size == 4 }
        assertEquals(listOf("rewardFail 10000001", "fullFail 10000001", "bannerFail 10000001", "feedFail 10000001"), heard)
    }

    @Test
    fun hotStartShowsTheSplashAgain() {
        startGame(AdType.SPLASH)
        val splash = loaded<SplashAdManager>(AdType.SPLASH) { it.splashAd }
        HostTest.waitFor { splash.container?.childCount == 1 }
        HostTest.waitFor { splash.container!!.parent == null && splash.splashAd!!.mediationManager.isReady } // closed, next one loaded
        val next = splash.splashAd!!
        steps.forEach { it.pause().stop() }
        game.pause().stop()
        HostTest.waitFor { AppLifecycleObserver.isPaused() }
        game.start().resume() // AppLifecycleObserver.onResume -> AdManager.onAppResume
        HostTest.waitFor { splash.container!!.parent != null && splash.container!!.childCount == 1 }
        assertEquals(next.splashView, splash.container!!.getChildAt(0))
    }
}
