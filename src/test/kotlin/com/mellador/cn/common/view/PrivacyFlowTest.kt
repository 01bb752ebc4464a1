/*
 * Tests the consent screens that follow the licence check, on top of a Robolectric splash. Before
 * each test, the host and a SplashActivity are started, and the test waits until an uncaught error
 * marks the end of the splash's own start. Tests then either replay the steps behind the check by
 * hand, or build the privacy, retain and exit activities straight from the intents the previous
 * screen started. Acceptance is read from WonderCommonSdk.isPrivacyAccept. Each agree path is
 * expected to end with MainActivity, read through the splash's shadow.
 */
package com.mellador.cn.common.view

import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.widget.TextView
import com.mellador.cn.advert.AppConfigManager
import com.mellador.cn.advert.HostTest
import com.mellador.cn.advert.PrivacyNavigator
import com.mellador.cn.advert.R
import com.mellador.cn.advert.SdkPreparer
import com.mellador.cn.advert.SdkStarter
import com.mellador.cn.advert.SdkWarmup
import com.mellador.cn.advert.SplashPrivacyCallback
import com.mellador.cn.common.sdk.WonderCommonSdk
import com.seldario.taptapapk.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The steps behind the licence check: privacy consent, privacy retain, and the game's activity. */
@RunWith(RobolectricTestRunner::class)
class PrivacyFlowTest {
    private lateinit var splash: ActivityController<SplashActivity>

    @Before
    fun startSplash() {
        HostTest.start()
        splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        HostTest.waitFor { HostTest.uncaught.isNotEmpty() } // the licence check ends the splash's own start
    }

    /** What SplashPrivacyCallback.checkAndStart does once the licence check has passed. */
    private fun behindLicenceCheck() {
        SdkPreparer.prepare()
        SdkWarmup.warmUp()
        // On a first run the splash opens the privacy screen and the SDK starts at once; otherwise
        // whenReady passes its value to onPrivacyAgreed.
        if (AppConfigManager.isFirstRun()) {
            PrivacyNavigator.launchPrivacy(splash.get())
            SdkStarter.start()
        } else {
            AppConfigManager.whenReady { SplashPrivacyCallback.onPrivacyAgreed(it) }
        }
    }

    /**
     * Robolectric removes the intent it returns, so each call consumes one start and gives null
     * once none is left.
     */
    private fun nextStarted(): Intent? = shadowOf(splash.get()).nextStartedActivity

    @Test
    fun firstRunShowsPrivacyWithMarkedLinks() {
        behindLicenceCheck()
        val intent = nextStarted()!!
        assertEquals(PrivacyActivity::class.java.name, intent.component!!.className)
        val privacy = Robolectric.buildActivity(PrivacyActivity::class.java, intent).setup().get()
        val text = privacy.findViewById<TextView>(R.id.tv_content)!!.text as Spanned
        val links = text.getSpans(0, text.length, ClickableSpan::class.java)
        // Exactly two links are expected, each four characters long, each covered by one underline
        // span and one colour span over the same range.
        assertEquals(2, links.size)
        for (link in links) {
            val start = text.getSpanStart(link)
            assertEquals(4, text.getSpanEnd(link) - start)
            assertEquals(1, text.getSpans(start, start + 4, UnderlineSpan::class.java).size)
            assertEquals(1, text.getSpans(start, start + 4, ForegroundColorSpan::class.java).size)
            // Clicking each link must start BrowserActivity with a URL under the static path of
            // the test host.
            link.onClick(privacy.findViewById<TextView>(R.id.tv_content)!!)
            val browser = shadowOf(privacy).nextStartedActivity
            assertEquals(BrowserActivity::class.java.name, browser.component!!.className)
            assertTrue(browser.getStringExtra(BrowserActivity.extraUrlKey)!!.startsWith("https://api.example/static/"))
        }
    }

    @Test
    fun agreeStoresAcceptanceAndOpensTheGame() {
        val privacy = Robolectric.buildActivity(PrivacyActivity::class.java).setup().get()
        assertFalse(WonderCommonSdk.isPrivacyAccept())
        // The click stores acceptance at once, but the finish and the game's start come later,
        // hence the wait below.
        privacy.findViewById<TextView>(R.id.tv_agree)!!.performClick()
        assertTrue(WonderCommonSdk.isPrivacyAccept())
        HostTest.waitFor { privacy.isFinishing }
        assertEquals(MainActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test
    fun laterOpensRetainWhoseExitClosesTheApp() {
        val privacy = Robolectric.buildActivity(PrivacyActivity::class.java).setup().get()
        // Later finishes the privacy screen and opens the retain screen rather than leaving the
        // app.
        privacy.findViewById<TextView>(R.id.tv_later)!!.performClick()
        val retainIntent = shadowOf(privacy).nextStartedActivity
        assertEquals(PrivacyRetainActivity::class.java.name, retainIntent.component!!.className)
        assertTrue(privacy.isFinishing)
        val retain = Robolectric.buildActivity(PrivacyRetainActivity::class.java, retainIntent).setup().get()
        retain.findViewById<TextView>(R.id.tv_later)!!.performClick()
        val exit = shadowOf(retain).nextStartedActivity
        assertEquals(ExitActivity::class.java.name, exit.component!!.className)
        // Only create() runs here: the exit activity is expected to be finishing as soon as
        // onCreate has returned.
        val exitActivity = Robolectric.buildActivity(ExitActivity::class.java, exit).create().get()
        assertTrue(exitActivity.isFinishing)
    }

    @Test
    fun retainAgreeStoresAcceptanceAndOpensTheGame() {
        val retain = Robolectric.buildActivity(PrivacyRetainActivity::class.java).setup().get()
        retain.findViewById<TextView>(R.id.tv_agree)!!.performClick()
        assertTrue(WonderCommonSdk.isPrivacyAccept())
        HostTest.waitFor { retain.isFinishing }
        assertEquals(MainActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test
    fun returningUserSkipsPrivacy() {
        // Agreeing first stores acceptance, so the replayed check below is expected to take the
        // returning-user branch instead of the privacy screen.
        Robolectric.buildActivity(PrivacyActivity::class.java).setup().get()
            .findViewById<TextView>(R.id.tv_agree)!!.performClick()
        HostTest.waitFor { nextStarted() != null }
        behindLicenceCheck()
        // peek leaves the intent queued for the assertion that follows, which then removes it.
        HostTest.waitFor { shadowOf(splash.get()).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, nextStarted()!!.component!!.className)
    }
}
