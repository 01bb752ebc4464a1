/*
 * Drives BrowserActivity through Robolectric, with the URL passed as an intent extra. The first
 * test covers a web URL. It must load into the WebView under ActivityHolder2's loading dialog,
 * whose close icon stays hidden until five seconds of main-looper time have passed. The dialog
 * goes away when the page finishes, and the activity then finishes on its own close icon or on
 * back. The second test covers a URL with the prefix StringDecoder yields: it goes to another app
 * through an activity start, and the browser finishes.
 */
package com.mellador.cn.common.view

import android.content.Intent
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import com.mellador.cn.advert.ActivityHolder2
import com.mellador.cn.advert.HostTest
import com.mellador.cn.advert.R
import com.mellador.cn.advert.StringDecoder
import java.time.Duration
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The browser screen the terms and privacy links (and WonderCommonSdk.openUrl) open. */
@RunWith(RobolectricTestRunner::class)
class BrowserTest {
    /**
     * setup() runs create, start and resume, so the activity has read the extra and begun its load
     * before any assertion.
     */
    private fun open(url: String) = Robolectric.buildActivity(BrowserActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), BrowserActivity::class.java).putExtra(BrowserActivity.extraUrlKey, url)).setup()

    @Test
    fun webPageLoadsUnderTheLoadingDialogAndClosesOrGoesBack() {
        HostTest.startGame() // the loading dialog shows over the current activity
        val url = "https://api.example/terms.html"
        val browser = open(url)
        val web = browser.get().findViewById<WebView>(R.id.web_view)!!
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.settings.mixedContentMode) // no plain scripts in a secure page
        assertTrue(ActivityHolder2.isShowing)
        val dialogClose = ActivityHolder2.dialog!!.findViewById<ImageView>(R.id.iv_close)!!
        assertEquals(View.GONE, dialogClose.visibility)
        // Runs every main-looper post due within five seconds, which includes whatever makes the
        // dialog's close icon visible.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(View.VISIBLE, dialogClose.visibility)
        // Robolectric's WebView fetches nothing, so the test calls the client's onPageFinished
        // itself to end the load.
        shadowOf(web).webViewClient.onPageFinished(web, url)
        assertTrue(!ActivityHolder2.isShowing)
        browser.get().findViewById<ImageView>(R.id.iv_close)!!.performClick()
        assertTrue(browser.get().isFinishing)

        // A fresh activity, because the first one is already finishing.
        val again = open(url)
        again.get().onBackPressedDispatcher.onBackPressed()
        assertTrue(again.get().isFinishing)
    }

    @Test
    fun nonWebLinkGoesToAnOutsideAppAndFinishes() {
        HostTest.start()
        val url = StringDecoder.decode("C4IbawOXUy9J", "ZuNpAA==") + "support@example.com" // the code's own prefix
        val browser = open(url).get()
        assertEquals(url, shadowOf(browser).nextStartedActivity.dataString)
        assertTrue(browser.isFinishing)
    }
}
