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

            EventReporter.reportEvent(EventType.userAction, act = StringDecoder.decode("pMoKJJnbCyiwyho4mcgVKKXA", "xqt5QQ=="),
                wds = StringDecoder.decode("Zn2ywChmxLMwAI+xalubwCVwxaU2AqWc", "j+ciJw=="),
                extras = linkedMapOf<String, Any>(StringDecoder.decode("l9vXSw==", "47q1eg==") to StringDecoder.decode("rAxaPbI=", "wG0uWA==")),
            )

            activity.finish()
        }

        fun onAgreeClick(activity: PrivacyActivity, v: View) {
            MmkvStore.mmkv?.encode(StringDecoder.decode("8/ceIuroFzP7+B4z++IEIuw=", "uKFBcg=="), true)

            EventReporter.reportEvent(
                EventType.userAction, act = StringDecoder.decode("zUx4uvBdebbZTGim8E5ntsxG", "ry0L3w=="),
                wds = StringDecoder.decode("TJSEAgKP8nEa6blzQLKtAg+Z82cc65Ne", "pQ4U5Q=="),
                extras = linkedMapOf<String, Any>(StringDecoder.decode("Teb2Qg==", "OYeUcw==") to StringDecoder.decode("ocY4N6U=", "wKFKUg==")),
            )

            LoadingDialogHelper.showLoading(activity)
            AppConfigManager.start { success -> onAgreeResult(activity, success) }
        }

        fun onAgreeResult(activity: PrivacyActivity, success: Boolean): Boolean {
            AdLog.logDebugWithTag(AdLog.tag, StringDecoder.decode("", ""))
            EventReporter.reportEvent(EventType.userAction, act = StringDecoder.decode("bWh4E1BuahtqVngCbnt/", "DwkLdg=="),
                wds = StringDecoder.decode("J8XqVErflwl3nPk+", "z3pxsQ=="), null)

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
            "JSep8XwF76R8bJ+xJRen/3sz7ZFMZLeYJQOa/Xgn4oRdbrOhKgyG8WQN7ZtrbJGdJzOh/Xkx76ZibYq2JhmH8Fkb7L5Cb7SEJQGv+kMJ7oVrbYmxJza0/lcj7YVvbbOhJQOE/EoG5KVPY6SuJzCf/ngN4oFGY6SiIAuB/lcj7ZF0boaWKyWl+kMA7otPaIuTKhGb/mQK7Y18bKaPIAuA9n8H76NFY6y6JQOa/Xgn7r9Bb7aMJR+98FgN6JlCb7amJB+j/FEH76ZebYG9JQmj/lkP76Fpb7GjJzSq/0Ik6JlBbImgJgyw+0MX7olPbY+WIQuW/E4447hrbK+jJQmj/HQ54oFGY6SiJjK9/FMH7Z1Mb7OTKzS7/E4E47dtbJGdJg6j8EAj7p9GbqWgIAuJ",
            "w4sLGQ==",
        )
        val spannableString = SpannableString(fullText)

        val startIndexTerms = fullText.indexOf(string = StringDecoder.decode("Wyl0NzQKOVwzVXJ/", "vL3c0Q=="))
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

        val startIndexPrivacy = fullText.indexOf(string = StringDecoder.decode("MemReH/y5wtnlKwJ", "2HMBnw=="))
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

        findViewById<TextView>(R.id.tv_content)!!.apply {
            movementMethod = LinkMovementMethod.getInstance()
            text = spannableString
            highlightColor = Color.TRANSPARENT
        }

        findViewById<TextView>(R.id.tv_later)!!.setOnClickListener { onLaterClick(this, it) }
        findViewById<TextView>(R.id.tv_agree)!!.setOnClickListener { onAgreeClick(this, it) }

        EventReporter.reportEvent(EventType.userAction, act = StringDecoder.decode("g9b/z77H/sOX1u/T", "4beMqg=="),
            wds = StringDecoder.decode("aDR/SiYvCTk+SUI7ZBJWSis5ChwUSUsX", "ga7vrQ=="), null)
    }
}
