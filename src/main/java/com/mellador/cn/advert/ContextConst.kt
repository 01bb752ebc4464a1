package com.mellador.cn.advert

/** 日志前缀等公共常量 */
object ContextConst {
    const val LOG_PREFIX = "WonderSdk"
}
