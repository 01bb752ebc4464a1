package com.mellador.cn.advert

import android.os.SystemClock
import android.util.Log
import com.mellador.cn.common.sdk.WonderCommonSdk
import java.net.URL
import java.net.URLConnection
import java.util.concurrent.Callable
import java.util.concurrent.FutureTask
import java.util.concurrent.TimeUnit
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory

object NetworkTimeHelper {

    fun fetchNetworkTime(urls: List<String>): Long {
        for (urlString in urls) {
            try {
                val url = URL(urlString)
                val connection: URLConnection = url.openConnection()

                if (connection is HttpsURLConnection) {
                    val connection = connection
                    val sslContext: SSLContext = SSLContext.getInstance(StringDecoder.decode("qUWx", "/Qniyg=="))
                    sslContext.init(null, null, null)
                    val sslSocketFactory: SSLSocketFactory = sslContext.getSocketFactory()
                    connection.sslSocketFactory = sslSocketFactory
                }

                connection.connect()
                val date = connection.date
                if (date > 0) {
                    MmkvStore.encodeLong(
                        StringDecoder.decode("nS+jBpMtoxyfNLkXmzCwBIU=", "1nn8SA=="), date
                    )
                    MmkvStore.encodeLong(
                        StringDecoder.decode("M+enZj3lp3wx/L13K+irfD38p2Ux/bR7", "eLH4KA=="),
                        SystemClock.elapsedRealtime()
                    )
                    return date
                }
            } catch (e: Exception) {
                Log.e(StringDecoder.decode("", ""), "Failed to fetch time from $urlString", e)
            }
        }
        return 0L
    }

    fun syncTimeIfNeeded() {
        if (WonderCommonSdk.isPrivacyAccept()) {
            val currentTime = System.currentTimeMillis()
            val c = 60000
            if (currentTime - BackgroundExecutor.startTime > c) {
                if (NetworkMonitor.networkState.value != true) {
                    Log.w(
                        StringDecoder.decode("", ""), StringDecoder.decode("", "")
                    )
                    return
                }
                val timeTask = FutureTask<Long>(Callable { fetchDefaultNetworkTime() })
                BackgroundExecutor.executor.submit(timeTask)
                try {
                    val timestamp = timeTask[2000, TimeUnit.MILLISECONDS]
                    BackgroundExecutor.startTime = currentTime
                } catch (e: Exception) {
                    Log.e(
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""),
                        e
                    )
                }
            }
        }
    }
    fun fetchDefaultNetworkTime(): Long {
        val urls = listOf(
            StringDecoder.decode(
                "kiFNpYlvFvqbJVD7ny1YuIo5XPqZOlS4lTsWoZM4XA==",
                "+lU51Q=="
            ),
            StringDecoder.decode("dBr7xm9UoJluC//Zbhqh02QP4sZwC6DVcwPi2XJB+99xCw==", "HG6Ptg==")
        )
        return fetchNetworkTime(urls)
    }

    fun getServerTime(): Long {
        val mmkv = MmkvStore.mmkv ?: return System.currentTimeMillis()
        val lastNetworkTime = mmkv.decodeLong(
            StringDecoder.decode("kjwrl5w+K42QJzGGlCM4lYo=", "2Wp02Q=="), 0L
        )
        if (lastNetworkTime <= 0) {
            return System.currentTimeMillis()
        }
        val lastElapsedRealtime = mmkv.decodeLong(
            StringDecoder.decode("rPQae6L2GmGu7wBqtPsWYaLvGniu7glm", "56JFNQ=="), 0L
        )
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val delta = elapsedRealtime - lastElapsedRealtime
        if (delta < 0) return System.currentTimeMillis() // rebooted since it was stored
        return lastNetworkTime + delta
    }
}
