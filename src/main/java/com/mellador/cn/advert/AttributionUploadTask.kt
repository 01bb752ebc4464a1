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
            key = StringDecoder.decode("", ""),
            aid = DeviceIdentifier.getAndroidId(AppUtils.getAppContext()),
            pack_name = AppUtils.getAppContext().packageName
        )
        val gson: Gson = JsonCodec.gsonInstance
        val jsonBody = gson.toJson(requestBody)
        val body = jsonBody.toRequestBody(
            StringDecoder.decode("", "").toMediaTypeOrNull()
        )
        val request = Request.Builder()
            .url(StringDecoder.decode("", ""))
            .post(body)
            .build()
        client.newCall(request).enqueue(AttributionResponseCallback())
    }
}
