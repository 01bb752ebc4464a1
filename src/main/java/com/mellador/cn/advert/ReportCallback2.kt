package com.mellador.cn.advert

import com.google.gson.reflect.TypeToken

/** BMS 事件上报接口 data 的类型 */
abstract class ReportCallback2 : TypeToken<Any?>()
