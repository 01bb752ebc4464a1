package com.mellador.cn.advert

import android.text.TextUtils
import com.mellador.cn.common.bean.AttributionInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import java.util.Timer

class AttributionResponseCallback : Callback {

    override fun onFailure(call: Call, e: IOException) {
        AdLog.logDebug("" + e.localizedMessage)
        AttributionHelper.scheduleRetry()
    }

    override fun onResponse(call: Call, response: Response) {
        val bodyString = response.body?.string()
        AdLog.logDebugWithTag(
            AdLog.tag,
            StringDecoder.decode("", "")
        )
        if (TextUtils.isEmpty(bodyString)) {
            AttributionHelper.retryCount++
            if (AttributionHelper.retryCount <= 5) {
                Timer().schedule(AttributionRetryTask(), (AttributionHelper.retryCount * 2).toLong())
            }
            return
        }
        val attributionInfo: AttributionInfo? = JsonCodec.gson.fromJson(bodyString, AttributionInfo::class.java)
        if (attributionInfo != null) {
            when (attributionInfo.code) {
                0 -> {
                    CoroutineScope(Dispatchers.IO).launch { UserSourceFetchTask.fetch() }
                }
                10 -> {
                    AttributionHelper.retryCount++
                    if (AttributionHelper.retryCount <= 5) {
                        Timer().schedule(AttributionRetryTask(), (AttributionHelper.retryCount * 2).toLong())
                    }
                }
                202 -> {
                    AttributionHelper.retryCount++
                    if (AttributionHelper.retryCount <= 5) {
                        Timer().schedule(AttributionRetryTask(), (AttributionHelper.retryCount * 2).toLong())
                    }
                }
                203 -> {
                    CoroutineScope(Dispatchers.IO).launch { UserSourceFetchTask.fetch() }
                }
                204 -> {
                    AttributionHelper.retryCount++
                    if (AttributionHelper.retryCount <= 5) {
                        Timer().schedule(AttributionRetryTask(), (AttributionHelper.retryCount * 2).toLong())
                    }
                }
            }
        } else {
            AttributionHelper.retryCount++
            if (AttributionHelper.retryCount <= 5) {
                Timer().schedule(AttributionRetryTask(), (AttributionHelper.retryCount * 2).toLong())
            }
        }
    }
}
