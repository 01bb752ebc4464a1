package com.mellador.cn.advert

import com.mellador.cn.common.bean.ApiResult
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Request

class FetchApiCoroutine(
    private val url: String,
    private val responseTypeProvider: RequestCallback
) {
    suspend operator fun invoke(): ApiResult<Any?> {
        return try {
            val urlBuilder = url.toHttpUrlOrNull()!!.newBuilder()
            val requestUrl = urlBuilder.build().toString()

            val request = Request.Builder()
                .addHeader(StringDecoder.decode("CcEorHHzKrsyxg==", "XLJN3g=="), HttpUtil.getUserAgent())
                .url(requestUrl)
                .build()
            val responseType = responseTypeProvider.getType()

            HttpUtil.executeRequest(true, request, responseType)
        } catch (e: Exception) {
            ApiResult.Failure(e)
        }
    }
}
