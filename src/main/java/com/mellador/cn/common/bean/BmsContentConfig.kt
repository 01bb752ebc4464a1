package com.mellador.cn.common.bean

/**
 * BMS 配置 content 字段：IP 城市开关与黑白名单，以及事件是否同时上报数数
 */
data class BmsContentConfig(
    val ywIpCitySwitch: Int,
    val ywIpBlockCitys: List<String>?,
    val ywIpWhiteCitys: List<String>?,
    val sdk_bms_to_ta: Boolean,
)
