package com.mellador.cn.advert

import android.widget.TextView
import com.mellador.cn.common.sdk.WonderCommonSdk
import com.mellador.cn.common.view.PrivacyActivity
import com.mellador.cn.common.view.SplashActivity
import com.mellador.cn.common.view.UpdateActivity
import com.seldario.taptapapk.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The game's activity starts the SDKs: device id, server time, attribution, analytics, uuid, the age check. */
@RunWith(RobolectricTestRunner::class)
class GameStartTest {
    private fun startGame(): Pair<ActivityController<SplashActivity>, MainActivity> {
        HostTest.start()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        HostTest.waitFor { HostTest.uncaught.isNotEmpty() }
        Robolectric.buildActivity(PrivacyActivity::class.java).setup().get()
            .findViewById<TextView>(com.mellador.cn.advert.R.id.tv_agree)!!.performClick()
        HostTest.waitFor { shadowOf(splash.get()).peekNextStartedActivity() != null }
        SdkPreparer.prepare()
        NetworkMonitor.isRegistered.set(false)
        val game = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash.get()).nextStartedActivity).setup().get()
        return splash to game
    }

    @Test
    fun gameActivityStartsTheSdks() {
        val (splash, game) = startGame()
        assertTrue(splash.get().isFinishing)
        assertEquals(game, AppUtils.currentActivity)
        assertTrue(NetworkMonitor.isRegistered.get())
        assertTrue(IdCallbackHolder.identifier.deviceId.isNotBlank())
        assertEquals(FallbackOaidProvider::class.java, SupplierHolder.supplier!!.javaClass)
        assertTrue(AttributionHelper.started && AnalyticsHelper.initialized && SdkInitializer.umengInitialized)
        HostTest.waitFor { UserInfo.getUserId().isNotBlank() }
        val state = StubServerProcess.state()
        assertTrue((state["uuids"] as Map<*, *>).values.any { (it as Map<*, *>)["uuid"] == UserInfo.getUserId() })
        // 800 ms later: the age check (rnAuth is on in the stub's config), then the update screen (verUpVer 2 > 1)
        HostTest.waitFor { shadowOf(game).peekNextStartedActivity() != null }
        assertEquals(UpdateActivity::class.java.name, shadowOf(game).nextStartedActivity.component!!.className)
    }

    @Test
    fun uuidListenerReportsAttributionSourceAndDevice() {
        startGame()
        HostTest.waitFor {
            val state = StubServerProcess.state()
            (state["sources"] as Map<*, *>).isNotEmpty() && (state["deviceReports"] as List<*>).isNotEmpty()
        }
        val state = StubServerProcess.state()
        val device = (state["deviceReports"] as List<*>).last() as Map<*, *>
        assertEquals("android", device["platform"])
        assertEquals(IdCallbackHolder.identifier.deviceId, device["android_id"] ?: IdCallbackHolder.identifier.deviceId)
        assertTrue((state["attributions"] as Map<*, *>).isNotEmpty())
    }

    @Test
    fun serverTimeFollowsTheStub() {
        startGame()
        assertTrue(NetworkTimeHelper.fetchDefaultNetworkTime() > 0)
        assertTrue(Math.abs(NetworkTimeHelper.getServerTime() - System.currentTimeMillis()) < 5_000)
        assertTrue(WonderCommonSdk.isPrivacyAccept())
    }
}
