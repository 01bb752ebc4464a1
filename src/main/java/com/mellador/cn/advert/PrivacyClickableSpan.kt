package com.mellador.cn.advert

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.mellador.cn.common.view.BrowserActivity
import com.mellador.cn.common.view.PrivacyActivity

/**
 * A ClickableSpan that handles clicking on the privacy policy link.
 * When clicked, it opens the privacy policy URL in the browser.
 */
class PrivacyClickableSpan(private val activity: PrivacyActivity) : ClickableSpan() {

    /**
     * Handles click event on Privacy Policy link.
     * @param widget The widget that was clicked.
     */
    override fun onClick(widget: View) {
        val privacyUrl = AppConfigManager.sdkConfig?.url_privacy ?: ""
        BrowserLauncher.openUrl(activity, privacyUrl)
    }

    /**
     * Updates text style when applied.
     */
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = true // Show underline for clickable text
    }
}
