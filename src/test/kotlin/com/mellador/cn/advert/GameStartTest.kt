package com.mellador.cn.advert

import android.net.ConnectivityManager
import android.os.SystemClock
import android.util.Log
import android.widget.TextView
import com.mellador.cn.common.bean.SdkConfig
import com.mellador.cn.common.sdk.UuidListener
import com.mellador.cn.common.sdk.WonderCommonSdk
import com.mellador.cn.common.view.BaseActivity
import com.mellador.cn.common.view.SplashActivity
import com.mellador.cn.common.view.UpdateActivity
import com.umeng.commonsdk.UMConfigure
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowToast

/** The game's activity starts the SDKs: device id, server time, attribution, analytics, uuid, the age check. */
@RunWith(RobolectricTestRunner::class)
class GameStartTest {
    @Test
    fun gameActivityStartsTheSdks() {
        val (splash, game) = HostTest.startGame()
        assertTrue(splash.get().isFinishing)
        assertEquals(game, AppUtils.currentActivity)
        assertTrue(NetworkMonitor.isRegistered.get())
        assertTrue(IdCallbackHolder.identifier.deviceId.isNotBlank())
        assertEquals(FallbackOaidProvider::class.java, SupplierHolder.supplier!!.javaClass)
        assertTrue(AttributionHelper.started && AnalyticsHelper.initialized && SdkInitializer.umengInitialized)
        HostTest.waitFor { UserInfo.getUserId().isNotBlank() }
        val state = StubServerProcess.state()
        assertTrue((state["uuids"] as Map<*, *>).values.any { (it as Map<*, *>)["uuid"] == UserInfo.getUserId() })
        // 800 ms later: no real-name check (asked only when rnAuth is 0; the stub's config has 1), so the age check, then the update screen (verUpVer 2 > 1)
        HostTest.waitFor { shadowOf(game).peekNextStartedActivity() != null }
        assertEquals(UpdateActivity::class.java.name, shadowOf(game).nextStartedActivity.component!!.className)
    }

    @Test
    fun uuidListenerReportsAttributionSourceAndDevice() {
        HostTest.startGame()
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
        HostTest.startGame()
        assertTrue(NetworkTimeHelper.fetchDefaultNetworkTime() > 0)
        assertTrue(Math.abs(NetworkTimeHelper.getServerTime() - System.currentTimeMillis()) < 5_000)
        // after a reboot the stored time since boot is ahead of the clock's
        MmkvStore.encodeLong(StringDecoder.decode("M+enZj3lp3wx/L13K+irfD38p2Ux/bR7", "eLH4KA=="), SystemClock.elapsedRealtime() + 3_600_000)
        assertTrue(Math.abs(NetworkTimeHelper.getServerTime() - System.currentTimeMillis()) < 5_000)
        assertTrue(WonderCommonSdk.isPrivacyAccept())
    }

    @Test
    fun uuidIsKeptAndNotRequestedAgain() {
        HostTest.startGame()
        HostTest.waitFor { UserInfo.getUserId().isNotBlank() }
        val uuid = UserInfo.getUserId()
        assertEquals(1, (StubServerProcess.state()["uuids"] as Map<*, *>).size) // one uuid for this device, whatever ran before
        StubServerProcess.stop()
        var answered: String? = null
        UserInfo.requestUuid(uuidListener { answered = it })
        assertEquals(uuid, answered) // from the store, at once, with the server down
    }

    private fun uuidListener(answered: (String) -> Unit) = object : UuidListener {
        override fun onSuccess(userCenterId: String?, uuid: String) = answered(uuid)
        override fun onFail(msg: String?) = answered("failed")
    }

    @Test
    fun withoutADeviceIdTheKeptClientIdKeepsTheUuid() {
        HostTest.startGame()
        HostTest.waitFor { UserInfo.getUserId().isNotBlank() }
        val answers = mutableListOf<String>()
        repeat(2) { start ->
            // a new start: no device id can be had, no uuid stored yet
            IdCallbackHolder.identifier.deviceId = ""
            UserInfo.saveClientId("")
            MmkvStore.encodeString(StringDecoder.decode("TmfAZ1Z0zW1QZNZ2", "BTGfMg=="), "")
            UserInfo.requestUuid(uuidListener { answers += it })
            HostTest.waitFor { answers.size == start + 1 }
        }
        assertEquals(answers[0], answers[1])
        assertTrue(answers[0] != "failed")
        UserInfo.saveClientId("") // the next test's start takes its device id again
    }

    @Test
    fun uuidArrivingTwiceReachesTheRegisteredListenersOnce() {
        HostTest.startGame(beforeGame = { // the game starts with the server down and no uuid yet
            StubServerProcess.stop()
            MmkvStore.encodeString(StringDecoder.decode("TmfAZ1Z0zW1QZNZ2", "BTGfMg=="), "")
        })
        StubServerProcess.start()
        AttributionHelper.retryCount = 0
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val network = shadowOf(manager)
        val online = manager.activeNetworkInfo
        network.setActiveNetworkInfo(null)
        network.networkCallbacks.forEach { it.onLost(ShadowNetwork.newInstance(1)) }
        HostTest.waitFor { NetworkMonitor.networkState.value == false }
        // back: the network callback and the game ask for the uuid at once
        network.setActiveNetworkInfo(online)
        network.networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        var answered: String? = null
        WonderCommonSdk.getUuid(uuidListener { answered = it })
        val attributions = { (StubServerProcess.state()["attributions"] as Map<*, *>).values.sumOf { (it as Number).toInt() } }
        val deviceReports = { (StubServerProcess.state()["deviceReports"] as List<*>).size }
        HostTest.waitFor { answered != null && attributions() >= 2 && deviceReports() >= 1 }
        Thread.sleep(500)
        HostTest.waitFor { true }
        assertEquals(UserInfo.getUserId(), answered)
        assertEquals(listOf(1, 2), listOf(deviceReports(), attributions())) // one report; attribution pending, then done
    }

    @Test
    fun umengStartsOnceAndABlankKeyIsLoggedAndSkipped() {
        HostTest.startGame()
        val config = AppConfigManager.sdkConfig!!
        val key = SdkConfig::class.java.getDeclaredField("um_key").apply { isAccessible = true }
        val realKey = key.get(config)
        val inits = UMConfigure.initCount
        SdkInitializer.umengInitialized = false
        key.set(config, " ")
        val errors = { ShadowLog.getLogsForTag(AdLog.tag).count { it.type == Log.ERROR } }
        val before = errors()
        LaunchManager.initializeSdks()
        assertEquals(listOf(inits, false), listOf(UMConfigure.initCount, SdkInitializer.umengInitialized))
        assertTrue(errors() > before)
        key.set(config, null) // a config without the key
        LaunchManager.initializeSdks()
        assertEquals(listOf(inits, false), listOf(UMConfigure.initCount, SdkInitializer.umengInitialized))
        key.set(config, realKey)
        LaunchManager.initializeSdks()
        LaunchManager.initializeSdks()
        assertEquals(listOf(inits + 1, realKey), listOf(UMConfigure.initCount, UMConfigure.appKey))
    }

    @Test
    fun lostNetworkShowsTheRetryDialogUntilItIsBack() {
        HostTest.startGame()
        HostTest.waitFor { UserInfo.getUserId().isNotBlank() }
        Robolectric.buildActivity(UpdateActivity::class.java).setup() // an SDK screen
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val network = shadowOf(manager)
        val online = manager.activeNetworkInfo
        val lose = {
            network.setActiveNetworkInfo(null)
            network.networkCallbacks.forEach { it.onLost(ShadowNetwork.newInstance(1)) }
            HostTest.waitFor { FinisherHolder.isShowing }
        }
        lose()
        assertTrue(FinisherHolder.activityRef!!.get() is BaseActivity && FinisherHolder.activityRef!!.get() !is SplashActivity)
        FinisherHolder.dialog!!.findViewById<TextView>(R.id.tv_sure)!!.performClick() // still offline: a toast
        assertNotNull(ShadowToast.getLatestToast())
        assertTrue(FinisherHolder.isShowing)
        MmkvStore.encodeString(StringDecoder.decode("TmfAZ1Z0zW1QZNZ2", "BTGfMg=="), "")
        network.setActiveNetworkInfo(online)
        network.networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        HostTest.waitFor { !FinisherHolder.isShowing && UserInfo.getUserId().isNotBlank() } // dialog gone, uuid requested
        lose()
        network.setActiveNetworkInfo(online)
        FinisherHolder.dialog!!.findViewById<TextView>(R.id.tv_sure)!!.performClick()
        assertTrue(!FinisherHolder.isShowing)
    }
}
