package com.mellador.cn.common.view

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.mellador.cn.advert.AppConfigManager
import com.mellador.cn.advert.DateFormatHelper
import com.mellador.cn.advert.MmkvStore
import com.mellador.cn.advert.NetworkTimeHelper
import com.mellador.cn.advert.R
import com.mellador.cn.advert.StringDecoder
import java.util.Date

class UpdateActivity : BaseActivity() {
    companion object {
        fun onUpdateClick(activity : UpdateActivity, v: View) {
            val context = activity.baseContext
            val stringUrl = AppConfigManager.bmsConfig?.verUpUrl
            stringUrl?.let { url ->
                try {
                    val uri = Uri.parse(url)
                    val intent = Intent(StringDecoder.decode("sVSkob9TpP25VLS2vk7usrNOqby+FJaalW0=", "0DrA0w=="), uri).apply {
                        addCategory(StringDecoder.decode("4HJyCO51clTocmIf72g4GeBocx3ubm9Uw05ZLdJdVDbE", "gRwWeg=="))
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    }

                    if (intent.resolveActivity(context.packageManager) != null) {
                        context?.startActivity(intent)
                    } else {
                        // No app can open the link: copy it to the clipboard instead
                        val clipboard = context?.getSystemService(StringDecoder.decode("JEuekSVIlpMj", "Ryf34Q==")) as ClipboardManager
                        val clip = ClipData.newPlainText(StringDecoder.decode("KqndsXOss8V+9MvZ", "zhFWWQ=="), url)
                        clipboard.setPrimaryClip(clip)
                        Toast.makeText(context, StringDecoder.decode("euis2hXK47QskYmTev2V2SD0768ikoiZe+6C2Sbg4ag0m7qweMyN1CHJ46AskZu8ecO02Tj547QqkY6Mef2s1CjA4KEj", "nHQGPA=="), Toast.LENGTH_LONG).show()
                    }
                } catch (e: Exception) {
                    Toast.makeText(context, StringDecoder.decode("IqNL8XiqPKxPwmWpIbZo8VmqPbB1wmyx", "xCrYFA=="), Toast.LENGTH_SHORT).show()
                }
            }
        }

        fun onLaterClick(activity : UpdateActivity, v: View) {
            val d = Date(NetworkTimeHelper.getServerTime())
            MmkvStore.encodeBool("KV_IS_TODAY_CHECK_" + DateFormatHelper.formatDate(d, StringDecoder.decode("Zquw+zKfhK97tg==", "H9LJgg==")), true)
            activity.finish()
        }

        fun onCloseClick(activity : UpdateActivity, v: View) {
            val d = Date(NetworkTimeHelper.getServerTime())
            MmkvStore.encodeBool("KV_IS_TODAY_CHECK_" + DateFormatHelper.formatDate(d, StringDecoder.decode("AQhxwVU8RZUcFQ==", "eHEIuA==")), true)
            activity.finish()
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_update)
        val tvTitle = findViewById<TextView>(R.id.tv_Title)!!
        tvTitle.text = AppConfigManager.bmsConfig?.verUpTitle
        val webView = findViewById<WebView>(R.id.web_view)!!
        webView.loadDataWithBaseURL(null, "<html><body>" + AppConfigManager.bmsConfig?.verUpContent + "</body></html>",
            StringDecoder.decode("X9OSMATenilH", "K7bqRA=="), StringDecoder.decode("GaqQ2VQ=", "bN729A=="), null
        )
        val tvUpdate = findViewById<TextView>(R.id.tv_update)!!
        tvUpdate.setOnClickListener { onUpdateClick(this, it) }
        val tvLater = findViewById<TextView>(R.id.tv_later)!!
        tvLater.setOnClickListener { onLaterClick(this, it) }
        val closeBtn = findViewById<ImageView>(R.id.iv_close)!!
        closeBtn.setOnClickListener { onCloseClick(this, it) }

    }
}
