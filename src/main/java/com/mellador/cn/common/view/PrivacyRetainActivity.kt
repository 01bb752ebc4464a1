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
import com.mellador.cn.advert.PrivacyClickSpan
import com.mellador.cn.advert.R
import com.mellador.cn.advert.StringDecoder
import com.mellador.cn.advert.TermsClickSpan
import com.mellador.cn.common.bean.EventType

class PrivacyRetainActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy_retain)

        val fullText = StringDecoder.decode(
            "7LXlx7GRnb6U2Myb47r5y627kYyz2/aL7oXex7CHkJyr2/WM7afwx7Wgkqmu3vSh7L/cypa9nIWL2OSv7Ln7wIq3k7ei2/yU77D7y6STl6OB2Oav6b3+ypCtk4SL2+Cc7ZDiwIq2kbOE2/2u4r7JxLGak5in2cmc7ancxZaRkpuy2/ys6b32y4GYkqGi2c+u7oX5xpqxkqeF0siv743yxZ2dkpCf2cmc7ancxZaRkpuy2/ys7afwxZawkamr3vSh",
            "Cj10Iw==",
        )
        val spannableString = SpannableString(fullText)

        val startIndexTerms = fullText.indexOf(string = StringDecoder.decode("g1IAuexxTdLrLgbx", "ZMaoXw=="))
        val endIndexTerms = startIndexTerms + 4
        spannableString.setSpan(
            TermsClickSpan(this),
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

        val startIndexPrivacy = fullText.indexOf(string = StringDecoder.decode("WttoShTAHjkMplU7", "s0H4rQ=="))
        val endIndexPrivacy = startIndexPrivacy + 4
        spannableString.setSpan(
            PrivacyClickSpan(this),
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

        findViewById<TextView>(R.id.tv_content)!!.apply {
            movementMethod = LinkMovementMethod.getInstance()
            text = spannableString
            highlightColor = Color.TRANSPARENT
        }

        findViewById<TextView>(R.id.tv_later)!!.setOnClickListener(::onExitClick)
        findViewById<TextView>(R.id.tv_agree)!!.setOnClickListener(::onAgreeClick)
    }

    fun onAgreeClick(v: View) {
        MmkvStore.mmkv?.encode(StringDecoder.decode("7f6u2/Thp8rl8a7K5eu02/I=", "pqjxiw=="), true)

        LoadingDialogHelper.showLoading(this)
        AppConfigManager.start { success -> onAgreeResult(this, success) }
    }

    fun onExitClick(v: View) {
        startActivity(
            Intent(
                this,
                ExitActivity::class.java,
            ).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            },
        )
    }

    fun onAgreeResult(activity: PrivacyRetainActivity, success: Boolean): Boolean {
        AdLog.logDebugWithTag(AdLog.tag, StringDecoder.decode("", ""))
        EventReporter.reportEvent(EventType.userAction, act = StringDecoder.decode("QcOdT3zFj0dG/Z1eQtCa", "I6LuKg=="),
            wds = StringDecoder.decode("PEhd3lFSIINsEU60", "1PfGOw=="), null)

        LaunchManager.launchResolvedActivity()
        LoadingDialogHelper.dismissLoading()
        activity.finish()

        return true
    }
}
