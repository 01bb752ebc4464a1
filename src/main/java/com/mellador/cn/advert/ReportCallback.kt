package com.mellador.cn.advert

import com.google.gson.reflect.TypeToken

/** 设备信息上报接口 data 的类型 */
class ReportCallback : TypeToken<Any?>()
