/*
 * Checks the real-name and age gate. startWithAuth starts the game, rewrites the BMS config so the
 * check is on, chooses between the online identity service and offline validation, sets whether
 * Later is offered, and clears the activities started so far. Tests type a name and an ID number
 * through HostTest.submitRealName. The ID numbers are built with IdCards from today's date, taken
 * from server time. Results are read from AuthGate, toasts, the tip views, whether AuthActivity
 * finishes, and what the game starts next: UpdateActivity for an adult, MinorTipsActivity for a
 * minor.
 */
package com.mellador.cn.common.view

import android.view.View
import android.widget.TextView
import com.mellador.cn.advert.AppConfigManager
import com.mellador.cn.advert.AuthGate
import com.mellador.cn.advert.HostTest
import com.mellador.cn.advert.IdCards
import com.mellador.cn.advert.NetworkTimeHelper
import com.mellador.cn.advert.R
import com.mellador.cn.advert.StubServerProcess
import com.mellador.cn.common.AppLifecycleObserver
import com.seldario.taptapapk.MainActivity
import java.time.LocalDate
import java.time.ZoneId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Real-name check, age check and the minor screen. */
@RunWith(RobolectricTestRunner::class)
class AuthAndAgeTest {
    /**
     * Set only by startWithAuth, which every test calls first.
     */
    private lateinit var game: MainActivity

    /** The game is up; the BMS config asks for the real-name check ([online]: through the identity service). */
    private fun startWithAuth(online: Boolean = true, laterButton: Boolean = false) {
        game = HostTest.startGame().second
        val config = AppConfigManager.bmsConfig!!
        // As this test sets them, 0 turns on the check, 0 on rnAuthApi picks the online service
        // and 1 picks offline validation, and 0 on rnNoAuthBtn shows Later.
        AppConfigManager.setBmsConfig(config.copy(rnAuth = 0, rnAuthApi = if (online) 0 else 1, rnNoAuthBtn = if (laterButton) 0 else 1))
        HostTest.clearStarted(game)
    }

    /**
     * Birth dates are built from server time in the default zone, so an age of exactly 18 years
     * falls on the same day boundary the app sees.
     */
    private fun today(): LocalDate = LocalDate.ofInstant(java.time.Instant.ofEpochMilli(NetworkTimeHelper.getServerTime()), ZoneId.systemDefault())

    /**
     * Pops the most recently started activity's class name, or null if the game started nothing.
     */
    private fun startedFromGame(): String? = shadowOf(game).nextStartedActivity?.component?.className

    @Test
    fun verifiedAdultIsStoredAndContinues() {
        startWithAuth()
        assertTrue(AuthGate.shouldShowAuth())
        val auth = HostTest.submitRealName("张三", IdCards.of(today().minusYears(30)))
        HostTest.waitFor { auth.isFinishing }
        assertFalse(AuthGate.shouldShowAuth())
        assertEquals(UpdateActivity::class.java.name, startedFromGame())
    }

    @Test
    fun idCardRules() {
        startWithAuth(online = false)
        val adult = today().minusYears(30)
        val valid18 = IdCards.of(adult)
        // Refused cases: an empty name, a one-character name, an empty number, 17 characters, a
        // letter at index 10 (the first month digit, after 6 area and 4 year digits), a birth two
        // days ahead, a birth in 1899, an area the check rejects, and a wrong check digit (the
        // last digit is swapped between 0 and 1 so it always differs).
        val refused = listOf(
            "" to valid18, "张" to valid18, "张三" to "", "张三" to valid18.dropLast(1),
            "张三" to valid18.substring(0, 10) + "A" + valid18.substring(11),
            "张三" to IdCards.of(today().plusDays(2)), "张三" to IdCards.of(LocalDate.of(1899, 12, 30)),
            "张三" to IdCards.of(adult, area = "990101"),
            "张三" to valid18.dropLast(1) + (if (valid18.last() == '0') '1' else '0'),
        )
        for ((name, id) in refused) {
            val toasts = ShadowToast.shownToastCount()
            val auth = HostTest.submitRealName(name, id)
            // Each refused submit shows exactly one toast.
            assertEquals("$name/$id", toasts + 1, ShadowToast.shownToastCount())
            // Names shorter than two characters are refused on the name tip, and all other cases
            // on the ID tip.
            val tips = if (name.length < 2) R.id.tv_name_input_tips else R.id.tv_id_input_tips
            assertEquals("$name/$id", View.VISIBLE, auth.findViewById<View>(tips)!!.visibility)
            assertTrue("$name/$id", auth.findViewById<TextView>(tips)!!.text.isNotBlank())
            assertFalse("$name/$id", auth.isFinishing)
        }
        // Offline validation runs at once, so a valid pair finishes the screen without waiting.
        assertTrue(HostTest.submitRealName("张三", valid18).isFinishing)
    }

    @Test
    fun oldFifteenDigitNumberPassesTheAgeCheckOfflineAndOnline() {
        startWithAuth(online = false)
        // an old 15-digit number (yyMMdd, no check digit) of an adult is upgraded to 18 digits
        val old = "110101" + today().minusYears(30).toString().substring(2).replace("-", "") + "123"
        for (online in listOf(false, true)) {
            AppConfigManager.setBmsConfig(AppConfigManager.bmsConfig!!.copy(rnAuthApi = if (online) 0 else 1))
            val auth = HostTest.submitRealName("张三", old)
            // The online path answers asynchronously, so both passes wait for the screen to
            // finish.
            HostTest.waitFor { auth.isFinishing }
            assertEquals("online $online", UpdateActivity::class.java.name, startedFromGame())
        }
    }

    @Test
    fun identityServiceRefusalOrFailureKeepsTheScreenWithAToast() {
        startWithAuth()
        // well-formed locally, but the identity service does not match the pair (res != 1), or can't be reached
        val texts = listOf("张三丰x" to {}, "张三" to { StubServerProcess.stop() }).map { (name, before) ->
            before()
            val toasts = ShadowToast.shownToastCount()
            val auth = HostTest.submitRealName(name, IdCards.of(today().minusYears(31)))
            // The reply is asynchronous; a new toast marks that it has arrived.
            HostTest.waitFor { ShadowToast.shownToastCount() > toasts }
            assertFalse(auth.isFinishing)
            ShadowToast.getTextOfLatestToast()
        }
        assertTrue(AuthGate.shouldShowAuth())
        // The two toasts must differ, so a refusal and an unreachable service are told apart.
        assertTrue(texts.toString(), texts.all { it.isNotBlank() } && texts[0] != texts[1])
    }

    @Test
    fun ageBoundaryDecidesTheMinorScreen() {
        startWithAuth(online = false)
        // Offline and synchronous: one day short of 18 years still counts as a minor.
        HostTest.submitRealName("张三", IdCards.of(today().minusYears(18).plusDays(1)))
        assertEquals(MinorTipsActivity::class.java.name, startedFromGame())
        // A birth exactly 18 years before today counts as an adult.
        HostTest.submitRealName("张三", IdCards.of(today().minusYears(18)))
        assertEquals(UpdateActivity::class.java.name, startedFromGame())
    }

    @Test
    fun laterIsOfferedByConfigAndStillAsksAfterAnHour() {
        startWithAuth(laterButton = true)
        val auth = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        val later = auth.findViewById<TextView>(R.id.tv_later)!!
        assertEquals(View.VISIBLE, later.visibility)
        later.performClick()
        assertTrue(auth.isFinishing)
        // Later closes the screen without satisfying the gate.
        assertTrue(AuthGate.shouldShowAuth())
        HostTest.clearStarted(game)
        // Usage of exactly authThresholdMs must bring the real-name screen back.
        AppLifecycleObserver.checkPopups(AppLifecycleObserver.authThresholdMs)
        assertEquals(AuthActivity::class.java.name, startedFromGame())
        // once the hour is used up, the screen no longer offers Later
        AppLifecycleObserver.lastUsageTime = AppLifecycleObserver.authThresholdMs
        val again = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        // With usage at the threshold, a new screen hides Later.
        assertEquals(View.GONE, again.findViewById<View>(R.id.tv_later)!!.visibility)
    }
}
