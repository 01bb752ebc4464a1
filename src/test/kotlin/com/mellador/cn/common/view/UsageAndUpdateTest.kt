/*
 * Tests the play-window check, the minor screen, the update screen and the usage timer against a
 * game started through HostTest. Time is moved with Robolectric's clock. serverTimeAt first
 * fetches network time, then advances the system clock by the gap to the target, so getServerTime
 * reads the target; now() reads that time back in the default zone. Each test clears the intents
 * from the start, so only starts caused by its own steps are checked. Each call to
 * AppLifecycleObserver.onResume is followed by onPause on the same shared observer.
 */
package com.mellador.cn.common.view

import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.widget.TextView
import androidx.lifecycle.ProcessLifecycleOwner
import com.mellador.cn.advert.AdTimeChecker
import com.mellador.cn.advert.AppConfigManager
import com.mellador.cn.advert.ForegroundChecker
import com.mellador.cn.advert.HostTest
import com.mellador.cn.advert.IdCards
import com.mellador.cn.advert.NetworkTimeHelper
import com.mellador.cn.advert.R
import com.mellador.cn.common.AppLifecycleObserver
import com.seldario.taptapapk.MainActivity
import java.time.DayOfWeek
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.TemporalAdjusters
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock

/** The allowed play window, the minor screen, the update screen and the usage timer. */
@RunWith(RobolectricTestRunner::class)
class UsageAndUpdateTest {
    private lateinit var game: MainActivity

    private fun start() {
        // startGame returns a pair whose second value is the game activity.
        game = HostTest.startGame().second
        HostTest.clearStarted(game)
    }

    /** Moves the server time the SDK follows (stub Date header + elapsed realtime) to [at]. */
    private fun serverTimeAt(at: ZonedDateTime) {
        assertTrue(NetworkTimeHelper.fetchDefaultNetworkTime() > 0)
        // Example: if server time reads Monday 10:00 and the target is Friday 20:30 of that week,
        // the clock advances by four days and ten and a half hours.
        ShadowSystemClock.advanceBy(Duration.ofMillis(at.toInstant().toEpochMilli() - NetworkTimeHelper.getServerTime()))
    }

    private fun now(): ZonedDateTime = Instant.ofEpochMilli(NetworkTimeHelper.getServerTime()).atZone(ZoneId.systemDefault())

    @Test
    fun allowedWindowIsEightPmOnWeekendsAndHolidays() {
        start()
        // Because next() always moves strictly forward and plusDays(1) comes first, the target is
        // always later than now; from a Thursday it lands eight days ahead.
        val friday = now().plusDays(1).with(TemporalAdjusters.next(DayOfWeek.FRIDAY)).withHour(20).withMinute(30)
        serverTimeAt(friday)
        // Friday at 20:30 falls inside the hour, so isRestrictedTime is true; it is false at
        // 21:00, and false on a plain Monday at 20:00.
        assertTrue(AdTimeChecker.isRestrictedTime())
        serverTimeAt(friday.withHour(21).withMinute(0))
        assertFalse(AdTimeChecker.isRestrictedTime())
        serverTimeAt(friday.with(TemporalAdjusters.next(DayOfWeek.MONDAY)).withHour(20))
        assertFalse(AdTimeChecker.isRestrictedTime())
        // a holiday of the stub's list that falls on a Monday
        serverTimeAt(LocalDate.of(2027, 5, 3).atTime(20, 10).atZone(ZoneId.systemDefault()))
        assertTrue(AdTimeChecker.isRestrictedTime())
    }

    @Test
    fun minorScreenContinuesInsideTheWindowElseExits() {
        start()
        val monday = now().plusDays(1).with(TemporalAdjusters.next(DayOfWeek.MONDAY)).withHour(10)
        serverTimeAt(monday)
        val minor = Robolectric.buildActivity(MinorTipsActivity::class.java).setup().get()
        // Monday at 10:00 is outside the window, so confirming sends the user to ExitActivity; at
        // Saturday 20:00 the same click finishes the screen and the game starts UpdateActivity.
        minor.findViewById<TextView>(R.id.tv_sure)!!.performClick()
        assertEquals(ExitActivity::class.java.name, shadowOf(minor).nextStartedActivity.component!!.className)
        serverTimeAt(monday.with(TemporalAdjusters.next(DayOfWeek.SATURDAY)).withHour(20))
        minor.findViewById<TextView>(R.id.tv_sure)!!.performClick()
        assertTrue(minor.isFinishing)
        assertEquals(UpdateActivity::class.java.name, shadowOf(game).nextStartedActivity.component!!.className)
    }

    @Test
    fun updateScreenShowsTheConfigAndLaterMarksToday() {
        start()
        // With the start config, isForeground is true; the tests below show it turning false when
        // verUpVer is 1 and after Later is clicked.
        assertTrue(ForegroundChecker.isForeground())
        val update = Robolectric.buildActivity(UpdateActivity::class.java).setup().get()
        assertEquals(AppConfigManager.bmsConfig!!.verUpTitle, update.findViewById<TextView>(R.id.tv_Title)!!.text.toString())
        // no app opens the link: it is copied
        update.findViewById<TextView>(R.id.tv_update)!!.performClick()
        val clip = game.getSystemService(ClipboardManager::class.java)!!.primaryClip!!
        assertEquals(AppConfigManager.bmsConfig!!.verUpUrl, clip.getItemAt(0).text.toString())
        // an app that opens it gets it
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(AppConfigManager.bmsConfig!!.verUpUrl)).addCategory(Intent.CATEGORY_BROWSABLE)
        // Registers one activity for the browsable view intent, so the second screen is expected
        // to start it rather than copy the link.
        shadowOf(game.packageManager).addResolveInfoForIntent(view, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.example.store"; name = "Store" }
        })
        val again = Robolectric.buildActivity(UpdateActivity::class.java).setup().get()
        again.findViewById<TextView>(R.id.tv_update)!!.performClick()
        // This start is read from the application's shadow, not the game's.
        assertEquals(AppConfigManager.bmsConfig!!.verUpUrl, shadowOf(game.application).nextStartedActivity.dataString)
        // Later, clicked on a third screen, marks today as handled, after which isForeground reads
        // false.
        Robolectric.buildActivity(UpdateActivity::class.java).setup().get().findViewById<TextView>(R.id.tv_later)!!.performClick()
        assertFalse(ForegroundChecker.isForeground())
    }

    @Test
    fun updateIsDueOnlyForANewerVersion() {
        start()
        val config = AppConfigManager.bmsConfig!!
        // A verUpVer of 1 is not newer, so nothing is due; restoring the original config makes the
        // update due again.
        AppConfigManager.setBmsConfig(config.copy(verUpVer = 1))
        assertFalse(ForegroundChecker.isForeground())
        AppConfigManager.setBmsConfig(config)
        assertTrue(ForegroundChecker.isForeground())
    }

    @Test
    fun usageTimerCountsAndAMinorOutsideTheWindowGetsTheMinorScreen() {
        start()
        AppConfigManager.setBmsConfig(AppConfigManager.bmsConfig!!.copy(rnAuth = 0, rnAuthApi = 1))
        serverTimeAt(now().plusDays(1).with(TemporalAdjusters.next(DayOfWeek.TUESDAY)).withHour(9))
        // The ID card gives an age of twelve from the server date, so the user counts as a minor,
        // and Tuesday at 9:00 lies outside the window.
        HostTest.submitRealName("李四", IdCards.of(now().toLocalDate().minusYears(12)))
        HostTest.clearStarted(game)
        AppLifecycleObserver.isReady = true
        val before = AppLifecycleObserver.lastUsageTime
        AppLifecycleObserver.onResume(ProcessLifecycleOwner.get())
        // Waits up to twelve seconds each: first for the timer to record a later usage time, then
        // for the minor screen to be started.
        HostTest.waitFor(12_000) { AppLifecycleObserver.lastUsageTime > before }
        HostTest.waitFor(12_000) { shadowOf(game).peekNextStartedActivity() != null }
        assertEquals(MinorTipsActivity::class.java.name, shadowOf(game).nextStartedActivity.component!!.className)
        AppLifecycleObserver.onPause(ProcessLifecycleOwner.get())
    }

    @Test
    fun comingBackFromTheBackgroundOpensTheDueUpdate() {
        start()
        // A pause followed by a resume counts as a return from the background, and with the start
        // config an update is due, so UpdateActivity starts.
        AppLifecycleObserver.onPause(ProcessLifecycleOwner.get())
        AppLifecycleObserver.onResume(ProcessLifecycleOwner.get())
        assertEquals(UpdateActivity::class.java.name, shadowOf(game).nextStartedActivity.component!!.className)
        AppLifecycleObserver.onPause(ProcessLifecycleOwner.get())
    }
}
