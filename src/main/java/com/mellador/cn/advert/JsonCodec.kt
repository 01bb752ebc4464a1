package com.mellador.cn.advert

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * 全局唯一的 Gson 与 JSON 编解码
 */
object JsonCodec {
    @JvmField
    val gson: Gson = Gson()

    @JvmStatic
    fun toJson(value: Any?): String = gson.toJson(value)

    @JvmStatic
    fun <T> fromJson(json: String, type: Type): T? = gson.fromJson<T>(json, type)

    inline fun <reified T> fromJson(json: String): T? = gson.fromJson<T>(json, object : TypeToken<T>() {}.type)
}
