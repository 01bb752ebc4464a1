package com.mellador.cn.advert

import com.mellador.cn.common.bean.ApiResponse
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * HTTP 请求回调：T 为接口 data 的类型，getType 从实现类的泛型参数取得
 */
interface Callback<T> {
    fun onFailure(url: String?, exception: Exception?)

    fun onSuccess(url: String?, response: ApiResponse<T>?)

    fun getType(): Type {
        val callbackType = javaClass.genericInterfaces.firstOrNull {
            it is ParameterizedType && it.rawType == Callback::class.java
        } ?: javaClass.genericSuperclass
        return (callbackType as ParameterizedType).actualTypeArguments[0]
    }
}

typealias RequestCallback = Callback<*>
