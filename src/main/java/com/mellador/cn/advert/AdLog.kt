package com.mellador.cn.advert

import android.util.Log

object AdLog {
    val tag = StringDecoder.decode("", "")

    fun logDebug(msg: String) {
        logDebugWithTag(tag, msg)
    }

    fun logError(msg: String?) {
        if (LaunchManager.getLaunchPending() || LaunchManager.getAdvertsEnabled()) {
            msg?.let { Log.e(tag, it) }
        }
    }

    fun logDebugWithTag(tag: String, msg: String?) {
        if (LaunchManager.getLaunchPending() || LaunchManager.getAdvertsEnabled()) {
            msg?.let {
                Log.d(tag, msg)
            }
        }
    }
}
