/*
 * Drives the GDT feed and config adapters the way the mediation layer calls them, with Robolectric
 * standing in for the device. Each test builds a fresh GdtCustomerFeed through load. load sends
 * one two-ad slot request, then pumps the main looper until the feed holds either ads or a failure
 * code, so results posted back from background work are seen. The GDTAdSdk test double is primed
 * before a call with answerNextLoadEmpty, failNextLoad or failNextRender, and the tests expect
 * each priming to affect only the call that follows it. Express ads are then rendered, attached to
 * a live activity's view tree and clicked, and their counters are compared.
 */
package com.mellador.cn.advert

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomInitConfig
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig
import com.mellador.gromore.custom.gdt.GdtCustomerConfig
import com.mellador.gromore.custom.gdt.GdtCustomerFeed
import com.mellador.gromore.custom.gdt.GdtFeedExpressAd
import com.mellador.gromore.custom.gdt.GdtFeedNativeAd
import com.qq.e.ads.nativ.NativeExpressADView
import com.qq.e.comm.managers.GDTAdSdk
import com.qq.e.comm.managers.status.SDKStatus
import com.qq.e.comm.util.AdError
import android.app.Activity
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

/** The GDT custom adapter as the ad SDK's mediation calls it. */
@RunWith(RobolectricTestRunner::class)
class GdtAdapterTest {
    /**
     * A getter, so the Application is read again on every access instead of being captured once.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    /**
     * isNativeAd is set before load is called, so it picks native or express requests; width
     * becomes the accepted express width, with height 0, and the ad count of 2 is why later checks
     * expect two wrapped ads.
     */
    private fun load(native: Boolean, width: Float = 0f) = GdtCustomerFeed().apply {
        isNativeAd = native
        load(context, AdSlot.Builder().setCodeId("feed").setAdCount(2).setExpressViewAcceptedSize(width, 0f).build(),
            MediationCustomServiceConfig("7000000001"))
        // Ends on whichever outcome comes first, ads or a nonzero fail code. A load that produces
        // neither fails the test at waitFor's default 15 s timeout.
        HostTest.waitFor { loadedAds != null || loadFailCode != 0 }
    }

    @Test
    fun initializesGdtOnceAndReportsItsVersion() {
        val config = GdtCustomerConfig()
        config.initializeADN(context, MediationCustomInitConfig("1100000001", "key"), null)
        HostTest.waitFor { config.isInit }
        config.initializeADN(context, MediationCustomInitConfig("1100000002", "key"), null)
        // The second call uses another app id; waiting for ThreadHelper's executor to be idle and
        // empty lets any work it queued finish, so the check below really shows that the first id
        // was kept.
        HostTest.waitFor { ThreadHelper.executor.activeCount == 0 && ThreadHelper.executor.queue.isEmpty() }
        assertEquals("1100000001", GDTAdSdk.getAppId())
        assertEquals(SDKStatus.getIntegrationSDKVersion(), config.networkSdkVersion)
    }

    @Test
    fun feedLoadWrapsGdtNativeOrExpressAds() {
        // Comparing exact classes means each of the two ads must be a GdtFeedNativeAd itself, not
        // a subclass.
        assertEquals(List(2) { GdtFeedNativeAd::class.java }, load(true).loadedAds!!.map { it.javaClass })
        val express = load(false, 360f)
        // The accepted width of 360 must reach each NativeExpressADView's ad size.
        assertEquals(List(2) { 360 }, express.loadedAds!!.map { ((it as GdtFeedExpressAd).expressView as NativeExpressADView).adSize.width })
        express.receiveBidResult(true, 12.5, 1, mutableMapOf("slot" to "feed"))
        // The bid result is checked only through its log line under the adapter's tag, which must
        // contain both the win flag and the price 12.5.
        assertTrue(ShadowLog.getLogsForTag("TTMediationSDK——GdtCustomerFeed").any { "true" in it.msg && "12.5" in it.msg })
    }

    @Test
    fun feedLoadFailsOnGdtEmptyOrErrorAnswers() {
        GDTAdSdk.answerNextLoadEmpty()
        // An empty but successful answer is reported as code 9999.
        assertEquals(9999, load(true).loadFailCode)
        GDTAdSdk.failNextLoad(AdError(5004, "no fill"))
        assertEquals(5004 to "no fill", load(true).run { loadFailCode to loadFailMsg })
        GDTAdSdk.answerNextLoadEmpty()
        assertEquals(9999, load(false).loadFailCode)
        GDTAdSdk.failNextLoad(null)
        // For express loads a null error still fails the load, with code 40000.
        assertEquals(40000, load(false).loadFailCode)
    }

    @Test
    fun expressAdsReportRenderShowAndClickAsGdtDoes() {
        // Destructuring takes exactly the two loaded ads; the first one gets the primed render
        // failure.
        val (failing, shown) = load(false).loadedAds!!.map { it as GdtFeedExpressAd }
        GDTAdSdk.failNextRender()
        failing.render()
        shown.render()
        // Rendering reports back asynchronously, so wait until both callbacks have been counted.
        HostTest.waitFor { failing.renderFailCount + shown.renderCount == 2 }
        assertEquals(listOf(0, 1, 1, 0), listOf(failing.renderCount, failing.renderFailCount, shown.renderCount, shown.renderFailCount))
        assertEquals(0, shown.showCount) // not on screen yet
        val container = FrameLayout(context)
        // Show is counted only once the view is attached under a set-up activity, so the container
        // is put into a live activity first.
        Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(container)
        container.addView(shown.expressView)
        HostTest.waitFor { shown.showCount == 1 }
        shown.expressView.performClick()
        shown.expressView.performClick()
        // Two clicks count twice while show stays at 1; the ad that failed to render records
        // neither.
        assertEquals(listOf(1, 2, 0, 0), listOf(shown.showCount, shown.clickCount, failing.showCount, failing.clickCount))
    }
}
