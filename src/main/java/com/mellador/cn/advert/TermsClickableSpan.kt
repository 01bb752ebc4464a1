package com.mellador.cn.advert

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.mellador.cn.common.view.BrowserActivity
import com.mellador.cn.common.view.PrivacyActivity

/**
 * ClickableSpan for Terms link.
 * Opens Terms URL in browser when clicked.
 */
class TermsClickableSpan(private val activity: PrivacyActivity) : ClickableSpan() {

    /**
     * Handles click event on Terms link.
     * @param widget The widget that was clicked.
     */
    override fun onClick(widget: View) {
        val termsUrl = AppConfigManager.sdkConfig?.url_term ?: ""
        BrowserLauncher.openUrl(activity, termsUrl)
    }

    /**
     * Updates text style when applied.
     */
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = true // Show underline for clickable text
    }
}
