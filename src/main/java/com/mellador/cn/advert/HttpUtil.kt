package com.mellador.cn.advert

import android.webkit.WebSettings
import com.google.gson.reflect.TypeToken
import com.mellador.cn.common.bean.ApiResponse
import com.mellador.cn.common.bean.ApiResult
import java.io.IOException
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import okhttp3.Request

object HttpUtil {
    val httpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(15, TimeUnit.SECONDS)
        .writeTimeout(15, TimeUnit.SECONDS)
        .connectionPool(ConnectionPool(9, 5, TimeUnit.MINUTES))
        .addInterceptor(LoggingInterceptor())
        .retryOnConnectionFailure(true)
        .build()

    fun getUserAgent(): String {
        // 获取系统WebView默认的 User-Agent
        val ua = try {
            WebSettings.getDefaultUserAgent(AppUtils.getAppContext())
        } catch (e: Exception) {
            // WebView 获取失败时退回系统属性
            System.getProperty(StringDecoder.decode("", "")) ?: ""
        }
        // 可打印 ASCII 以外的字符按格式串转义
        return ua.map { c ->
            if (c.code > 31 && c.code < 127) c.toString() else String.format(StringDecoder.decode("", ""), c.code)
        }.joinToString("")
    }

    suspend fun executeAsync(
        url: String,
        callback: RequestCallback
    ) = withContext(Dispatchers.IO) { FetchApiCoroutine(url, callback)() }

    suspend fun <T> postFormAsync(
        url: String,
        formParams: Map<String, Any?>,
        typeToken: TypeToken<T>,
    ): ApiResult<T> = withContext(Dispatchers.IO) { postForm(formParams.mapValues { it.value?.toString() ?: "" }, true, url, true, typeToken) as ApiResult<T> }

    fun executeRequest(
        unwrapResult: Boolean, request: Request,
        type: Type
    ): ApiResult<*> {
        return try {
            val response = httpClient.newCall(request).execute()
            if (response.isSuccessful && response.body != null) {
                parseResponse(unwrapResult, response.body!!.string(), type)
            } else {
                ApiResult.Failure(IOException("Unexpected code $response"))
            }
        } catch (e: Exception) {
            ApiResult.Failure(e)
        }
    }

    fun parseResponse(
        unwrapResult: Boolean,
        body: String,
        type: Type
    ): ApiResult<*> {
        return try {
            if (unwrapResult) {
                val apiResp: ApiResponse<*> =
                    JsonCodec.gson.fromJson(body, ApiResponseType().type)
                if (apiResp.code == 0) {
                    val dataJson: String = JsonCodec.gson.toJson(apiResp.data)
                    val res = JsonCodec.gson.fromJson<Any>(dataJson, type)
                    ApiResult.Success(ApiResponse(0, apiResp.msg, res))
                } else {
                    ApiResult.Failure(RuntimeException("API Error: ${apiResp.msg}"))
                }
            } else {
                val res: Any? = JsonCodec.gson.fromJson(body, type)
                ApiResult.Success(ApiResponse(0, StringDecoder.decode("", ""), res))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ApiResult.Failure(e)
        }
    }
}

/** GET 请求：结果交给回调并返回 */
@Suppress("UNCHECKED_CAST")
suspend fun <T> OkHttpClient.executeAsync(url: String, callback: Callback<T>): ApiResult<T> =
    notifyCallback(url, callback, HttpUtil.executeAsync(url, callback) as ApiResult<T>)

/** 签名的表单 POST 请求：结果交给回调并返回 */
@Suppress("UNCHECKED_CAST")
suspend fun <T> OkHttpClient.postFormAsync(url: String, params: Map<out String?, Any?>?, callback: Callback<T>): ApiResult<T> {
    val formParams = LinkedHashMap<String, Any?>()
    params?.forEach { (key, value) -> if (key != null) formParams[key] = value }
    val result = HttpUtil.postFormAsync(url, formParams, TypeToken.get(callback.getType()) as TypeToken<T>)
    return notifyCallback(url, callback, result)
}

private fun <T> notifyCallback(url: String, callback: Callback<T>, result: ApiResult<T>): ApiResult<T> {
    when (result) {
        is ApiResult.Success -> callback.onSuccess(url, result.response)
        is ApiResult.Failure -> callback.onFailure(url, result.exception)
    }
    return result
}
