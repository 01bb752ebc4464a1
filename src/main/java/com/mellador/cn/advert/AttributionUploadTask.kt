package com.mellador.cn.advert

import com.google.gson.Gson
import com.mellador.cn.common.bean.AttributionRequest
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

object AttributionUploadTask {

    fun upload() {
        val client = HttpUtil.httpClient
        val requestBody = AttributionRequest(
            platform = StringDecoder.decode("EtcPwBzQDw==", "c7lrsg=="),
            android_id = DeviceIdentifier.getAndroidId(AppUtils.getAppContext()),
            package_name = AppUtils.getAppContext().packageName
        )
        val gson: Gson = JsonCodec.gson
        val jsonBody = gson.toJson(requestBody)
        val body = jsonBody.toRequestBody(
            StringDecoder.decode("4UDGnulT14bpX9jd6kPZnLsQ1ZrhQsWX9A3DhuYdjg==", "gDC28g==").toMediaTypeOrNull()
        )
        val request = Request.Builder()
            .url(StringDecoder.decode("Aimn+hln/KULLbqkDyWy5xoxtqUJMr7nBTP86x4poeMIKKfjBTP8+A8tvPge", "al3Tig=="))
            .post(body)
            .build()
        client.newCall(request).enqueue(AttributionResponseCallback())
    }
}
