package com.mellador.cn.advert

import android.app.Activity
import android.content.Intent
import com.mellador.cn.common.view.BrowserActivity

object BrowserLauncher {

    /**
     * 打开浏览器界面
     * @param activity 当前Activity实例
     * @param url 要访问的网址
     */
    public fun openUrl(activity: Activity, url: String) {
        val intent = Intent(activity, BrowserActivity::class.java).apply {
            putExtra(BrowserActivity.extraUrlKey, url)
        }
        activity.startActivity(intent)
    }
}
