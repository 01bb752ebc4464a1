package com.mellador.cn.advert

import android.util.Log

object AdLog {
    @JvmStatic
    val tag = StringDecoder.decode("", "")

    @JvmStatic
    fun logDebug(msg: String) {
        logDebugWithTag(tag, msg)
    }

    @JvmStatic
    fun logError(msg: String?) {
        if (LaunchManager.launchFlag || LaunchManager.launchEnabled) {
            msg?.let { Log.e(tag, it) }
        }
    }

    @JvmStatic
    fun logDebugWithTag(tag: String, msg: String?) {
        if (LaunchManager.launchFlag || LaunchManager.launchEnabled) {
            msg?.let {
                Log.d(tag, msg)
            }
        }
    }
}
