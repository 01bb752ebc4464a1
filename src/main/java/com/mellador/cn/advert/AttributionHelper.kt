package com.mellador.cn.advert

import com.bytedance.ads.convert.event.ConvertReportHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import java.util.Timer

object AttributionHelper {

    var started: Boolean = false
    var retryCount: Int = 0

    fun fetchUserSource() {
        CoroutineScope(Dispatchers.IO).launch {
            AttributionUploadTask.upload()
        }
    }

    @Throws(JSONException::class)
    fun reportEventRegister() {
        ConvertReportHelper.onEventRegister(
            StringDecoder.decode("zujfzw==", "u522qw=="),
            true
        )
    }

    fun scheduleRetry() {
        retryCount++
        if (retryCount <= 5) {
            Timer().schedule(
                AttributionRetryTask(),
                (retryCount * 2).toLong()
            )
        }
    }
}
