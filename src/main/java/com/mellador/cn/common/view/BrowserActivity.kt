package com.mellador.cn.common.view

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import android.widget.Toast
import com.mellador.cn.advert.AppUtils
import com.mellador.cn.advert.CustomWebViewClient
import com.mellador.cn.advert.LoadingDialogHelper
import com.mellador.cn.advert.R
import com.mellador.cn.advert.StringDecoder
import com.mellador.cn.common.AppLifecycleObserver

class BrowserActivity : BaseActivity() {
    companion object {
        val extraUrlKey: String = StringDecoder.decode(
            "xvUO", "s4di9Q==",
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_browser)

        val url = intent.getStringExtra(extraUrlKey)

        when {
            url == null -> {}

            url.startsWith(StringDecoder.decode("C4IbawOXUy9J", "ZuNpAA=="), ignoreCase = true) -> {
                try {
                    startActivity(
                        Intent(
                            StringDecoder.decode("tn3AzLh6wJC+fdDbuWeK37RnzdG5PfL3kkQ=", "1xOkvg=="),
                            Uri.parse(url),
                        ).apply {
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        },
                    )
                    AppLifecycleObserver.updateShown = true
                    finish()
                } catch (_: ActivityNotFoundException) {
                    Toast.makeText(
                        this,
                        StringDecoder.decode("zh3pz6E/pqGYZMyGzDrmz6ESppWoZ+6NwRL9z6YkpLOsZPm9zxXr", "KIFDKQ=="),
                        Toast.LENGTH_SHORT,
                    ).show()
                }
            }

            else -> {
                AppUtils.currentActivityRef.get()?.let {
                    LoadingDialogHelper.showLoading(it)
                }

                findViewById<WebView>(R.id.web_view)!!.apply {
                    settings.apply {
                        setSupportMultipleWindows(false)
                        javaScriptEnabled = true
                        allowFileAccess = false
                        setJavaScriptCanOpenWindowsAutomatically(true)
                        loadWithOverviewMode = true
                        mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
                        cacheMode = WebSettings.LOAD_NO_CACHE
                    }
                    loadUrl(url)
                    webViewClient = CustomWebViewClient()
                }
            }
        }

        findViewById<ImageView>(R.id.iv_close)!!.setOnClickListener(::onCloseClick)
    }

    override fun onDestroy() {
        LoadingDialogHelper.dismissLoading()

        super.onDestroy()
    }

    private fun onCloseClick(v: View) {
        finish()
    }

    override fun onCloseRequested() {
        finish()
    }
}
