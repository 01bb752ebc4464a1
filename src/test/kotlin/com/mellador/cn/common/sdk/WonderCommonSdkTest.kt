/*
 * Calls WonderCommonSdk's static entry points the way a game would, mostly after
 * HostTest.startGame has taken the launcher through privacy to MainActivity. The server-down uuid
 * case only calls HostTest.start(stub = false). Each test checks something a game could observe: a
 * callback value, activities started from the game, the orientation an SDK screen requests,
 * ThinkingData's stored properties and events, or the shadow vibrator's state. The listener helper
 * at the end adapts lambdas to UuidListener.
 */
package com.mellador.cn.common.sdk

import android.content.pm.ActivityInfo
import android.os.VibratorManager
import cn.thinkingdata.analytics.TDAnalytics
import com.mellador.cn.advert.AnalyticsHelper
import com.mellador.cn.advert.HostTest
import com.mellador.cn.advert.HttpUtil
import com.mellador.cn.advert.LaunchManager
import com.mellador.cn.advert.R
import com.mellador.cn.advert.UserInfo
import com.mellador.cn.common.view.AuthActivity
import com.mellador.cn.common.view.BrowserActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The public calls a game makes, from its own activity. */
@RunWith(RobolectricTestRunner::class)
class WonderCommonSdkTest {
    @Test
    fun versionNameIsTheResource() {
        val (_, game) = HostTest.startGame()
        // The reported version must be the string resource of the running game, not a constant.
        assertEquals(game.getString(R.string.wonder_cn_gromore_version), WonderCommonSdk.getSDKVersionName())
    }

    @Test
    fun getUuidAnswersWithTheStoredUuid() {
        HostTest.startGame()
        var got: String? = null
        WonderCommonSdk.getUuid(listener { got = it })
        HostTest.waitFor { got != null }
        // The uuid passed to onSuccess must equal the one UserInfo has stored.
        assertEquals(UserInfo.getUserId(), got)
        HostTest.waitFor { HttpUtil.httpClient.dispatcher.runningCallsCount() == 0 } // the game's own uuid request ends here, not in the next test
    }

    @Test
    fun getUuidReportsTheFailureWhenTheServerIsDown() {
        HostTest.start(stub = false)
        var failed = false
        // With the stub stopped the uuid request cannot succeed, so only the failure callback can
        // end this wait.
        WonderCommonSdk.getUuid(listener(onFail = { failed = true }) {})
        HostTest.waitFor { failed }
        // A failed request leaves no stored user id behind.
        assertEquals("", UserInfo.getUserId())
    }

    @Test
    fun openCallsShowTheBrowserOnTheCurrentActivity() {
        val (_, game) = HostTest.startGame()
        val shadow = shadowOf(game)
        // Game start launches activities of its own; clearing them leaves only the three browser
        // launches to read.
        HostTest.clearStarted(game)
        WonderCommonSdk.openPrivacy()
        WonderCommonSdk.openTerms()
        WonderCommonSdk.openUrl("https://api.example/static/help.html")
        // Each of the three launches must target BrowserActivity; the reversal means the latest
        // launch is read first, so the list comes back in call order.
        val urls = List(3) { shadow.nextStartedActivity.also { assertEquals(BrowserActivity::class.java.name, it.component!!.className) } }
            .map { it.getStringExtra(BrowserActivity.extraUrlKey) }.reversed()
        assertEquals(listOf("https://api.example/static/privacy.html", "https://api.example/static/term.html",
            "https://api.example/static/help.html"), urls)
    }

    @Test
    fun orientationIsTheOneSdkScreensTake() {
        HostTest.startGame()
        // Orientation is process-wide SDK state; it is put back to portrait in finally, so a
        // failed assertion still leaves portrait for the tests that follow.
        WonderCommonSdk.setOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
        try {
            val auth = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
            // A freshly created SDK screen must request the orientation set above, and
            // LaunchManager must hold the same value.
            assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, auth.requestedOrientation)
            assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, LaunchManager.launchMode)
        } finally {
            WonderCommonSdk.setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        }
    }

    @Test
    fun analyticsCallsReachThinkingData() {
        HostTest.startGame()
        // Game start alone must have initialized analytics.
        assertTrue(AnalyticsHelper.initialized)
        // Super properties arrive as a JSON string and are parsed, so channel can be read back as
        // a field.
        WonderCommonSdk.setSuperProperties("{\"channel\":\"taptap\"}")
        WonderCommonSdk.trackEvent("level_start", "{\"level\":1}")
        WonderCommonSdk.trackEvent("level_end")
        assertEquals("taptap", TDAnalytics.superProperties.getString("channel"))
        // Records may also hold events from game start, so only the two named events are kept, in
        // recorded order.
        val last = TDAnalytics.records.toList().filter { it.eventName == "level_start" || it.eventName == "level_end" }
        assertEquals(listOf("level_start", "level_end"), last.map { it.eventName })
        // The property JSON is parsed into typed values, so level reads back as the integer 1;
        // level_end was sent without properties, which is why only the first record is read.
        assertEquals(1, last[0].properties!!.getInt("level"))
    }

    @Test
    fun vibrateDrivesTheDefaultVibrator() {
        val (_, game) = HostTest.startGame()
        // Vibration is read from the shadow of VibratorManager's default vibrator, which is the
        // one the SDK drives.
        val vibrator = shadowOf(game.getSystemService(VibratorManager::class.java)!!.defaultVibrator)
        WonderCommonSdk.vibrate(50)
        assertTrue(vibrator.isVibrating)
        assertEquals(50L, vibrator.milliseconds)
        WonderCommonSdk.vibrateCancel()
        assertTrue(!vibrator.isVibrating)
        WonderCommonSdk.vibrate(longArrayOf(0, 30, 20, 30), -1)
        // The timing pattern is passed through unchanged; -1 is Android's repeat index meaning the
        // pattern plays once.
        assertEquals(listOf(0L, 30L, 20L, 30L), vibrator.pattern.toList())
    }

    /**
     * onFail defaults to doing nothing; the user-center id from onSuccess is dropped and only the
     * uuid is handed on.
     */
    private fun listener(onFail: (String?) -> Unit = {}, onSuccess: (String) -> Unit) = object : UuidListener {
        override fun onSuccess(userCenterId: String?, uuid: String) = onSuccess(uuid)
        override fun onFail(msg: String?) = onFail(msg)
    }
}
