package com.mellador.cn.advert

import com.google.gson.reflect.TypeToken
import com.mellador.cn.common.bean.ApiResult
import okhttp3.FormBody
import okhttp3.Request

suspend fun postForm(formParams: Map<String, String>?, signParams: Boolean, url: String, unwrapResult: Boolean, typeToken: TypeToken<*>): ApiResult<*> {
    return try {
        val params = if (signParams && formParams != null) RequestSigner.signParams(formParams.toMutableMap()) else formParams
        val requestBody = FormBody.Builder().apply {
            params?.forEach { (key, value) -> add(key, value) }
        }.build()
        val request = Request.Builder()
            .addHeader(StringDecoder.decode("CcEorHHzKrsyxg==", "XLJN3g=="), HttpUtil.getUserAgent())
            .url(url)
            .post(requestBody)
            .build()
        HttpUtil.executeRequest(unwrapResult, request, typeToken.type)
    } catch (e: Exception) {
        ApiResult.Failure(e)
    }
}
