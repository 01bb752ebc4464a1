package com.mellador.cn.common.bean

import com.google.gson.annotations.SerializedName

/**
 *
 * @Description:api返回结果的包装实体类
 */
data class ApiResponse<out T>(
    @SerializedName("code")
    val code:Int,
    @SerializedName("msg")
    val msg:String,
    @SerializedName("data")
    val data:T? = null
)
