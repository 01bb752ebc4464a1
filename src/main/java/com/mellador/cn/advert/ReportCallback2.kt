package com.mellador.cn.advert

import com.google.gson.reflect.TypeToken

/** BMS 事件上报接口 data 的类型（调用处的匿名子类直接继承 TypeToken，Gson 只接受直接子类） */
typealias ReportCallback2 = TypeToken<Any?>
