package com.mellador.cn.advert

import com.google.gson.reflect.TypeToken
import com.mellador.cn.common.bean.ApiResponse

/** 接口外层 ApiResponse 的类型 */
class ApiResponseType : TypeToken<ApiResponse<Any?>>()
