package com.mellador.cn.common.view

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView
import com.mellador.cn.advert.AdLog
import com.mellador.cn.advert.AppConfigManager
import com.mellador.cn.advert.EventReporter
import com.mellador.cn.advert.LaunchManager
import com.mellador.cn.advert.LoadingDialogHelper
import com.mellador.cn.advert.MmkvStore
import com.mellador.cn.advert.PrivacyClickableSpan
import com.mellador.cn.advert.R
import com.mellador.cn.advert.StringDecoder
import com.mellador.cn.advert.TermsClickableSpan
import com.mellador.cn.common.bean.EventType

class PrivacyActivity : BaseActivity() {
    companion object {
        const val requestCode = 0

        fun onLaterClick(activity: PrivacyActivity, v: View) {
            activity.startActivity(
                Intent(
                    activity,
                    PrivacyRetainActivity::class.java,
                ),
            )

            EventReporter.reportEvent(EventType.userAction, action = StringDecoder.decode("", ""),
                target = StringDecoder.decode("", ""),
                params = linkedMapOf(StringDecoder.decode("", "") to StringDecoder.decode("", "")),
            )

            activity.finish()
        }

        fun onAgreeClick(activity: PrivacyActivity, v: View) {
            MmkvStore.mmkv?.encode(StringDecoder.decode("", ""), true)

            EventReporter.reportEvent(
                EventType.userAction, action = StringDecoder.decode("", ""),
                target = StringDecoder.decode("", ""),
                params = linkedMapOf(StringDecoder.decode("", "") to StringDecoder.decode("", "")),
            )

            LoadingDialogHelper.showLoading(activity)
            AppConfigManager.start { success -> onAgreeResult(activity, success) }
        }

        fun onAgreeResult(activity: PrivacyActivity, success: Boolean): Boolean {
            AdLog.d(AdLog.tag, StringDecoder.decode("", ""))
            EventReporter.reportEvent(EventType.userAction, action = StringDecoder.decode("", ""),
                target = StringDecoder.decode("", ""), null)

            LaunchManager.launchResolvedActivity()
            LoadingDialogHelper.dismissLoading()
            activity.finish()

            return true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy)

        val fullText = StringDecoder.decode(
            "",
            "",
        )
        val spannableString = SpannableString(fullText)

        val startIndexTerms = fullText.indexOf(string = StringDecoder.decode("", ""))
        val endIndexTerms = startIndexTerms + 4
        spannableString.setSpan(
            TermsClickableSpan(this),
            startIndexTerms,
            endIndexTerms,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        spannableString.setSpan(
            ForegroundColorSpan(getColor(R.color.sdk_theme_color)),
            startIndexTerms,
            endIndexTerms,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        spannableString.setSpan(
            UnderlineSpan(),
            startIndexTerms,
            endIndexTerms,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )

        val startIndexPrivacy = fullText.indexOf(string = StringDecoder.decode("", ""))
        val endIndexPrivacy = startIndexPrivacy + 4
        spannableString.setSpan(
            PrivacyClickableSpan(this),
            startIndexPrivacy,
            endIndexPrivacy,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        spannableString.setSpan(
            ForegroundColorSpan(getColor(R.color.sdk_theme_color)),
            startIndexPrivacy,
            endIndexPrivacy,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        spannableString.setSpan(
            UnderlineSpan(),
            startIndexPrivacy,
            endIndexPrivacy,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )

        findViewById<TextView>(R.id.tv_content).apply {
            movementMethod = LinkMovementMethod.getInstance()
            text = spannableString
            highlightColor = Color.TRANSPARENT
        }

        findViewById<TextView>(R.id.tv_later).setOnClickListener { onLaterClick(this, it) }
        findViewById<TextView>(R.id.tv_agree).setOnClickListener { onAgreeClick(this, it) }

        EventReporter.reportEvent(EventType.userAction, action = StringDecoder.decode("", ""),
            target = StringDecoder.decode("", ""), null)
    }
}
