package com.mellador.cn.advert

import android.webkit.WebView
import android.webkit.WebViewClient

/** BrowserActivity's client: the loading dialog ends when the page is done. */
class CustomWebViewClient : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        LoadingDialogHelper.dismissLoading()
    }
}
