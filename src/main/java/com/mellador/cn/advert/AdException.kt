package com.mellador.cn.advert

/**
 * SDK 内部异常（设备标识获取失败等）
 */
class AdException(message: String?) : RuntimeException(message)
