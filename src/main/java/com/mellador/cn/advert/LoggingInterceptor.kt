package com.mellador.cn.advert

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class LoggingInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
        val request = chain.request()
        val response = chain.proceed(request)

        val responseBody = response.body ?: return response
        val responseBodyStr = responseBody.string() // 获取响应体

        val logInfo = "Request Body: ${UnicodeUtils.requestBodyToString(request)}" +
                "\nResponse Code: ${response.code}" +
                "\nResponse Body: ${UnicodeUtils.decodeUnicode(responseBodyStr)}"

        AdLog.logDebug(logInfo) // 打印日志

        // 重新构建 Response 对象，因为原先的响应体已被读取
        return response.newBuilder()
            .body(responseBodyStr.toResponseBody(responseBody.contentType()))
            .build()
    }
}
