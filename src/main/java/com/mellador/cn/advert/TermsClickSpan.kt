package com.mellador.cn.advert

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.mellador.cn.common.view.PrivacyRetainActivity

class TermsClickSpan(val activity: PrivacyRetainActivity) : ClickableSpan() {
    override fun onClick(widget: View) {
        BrowserLauncher.openUrl(activity, AppConfigManager.sdkConfig?.url_term ?: "")
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = true
    }
}
