package com.mellador.cn.common.bean

/**
 * 节假日列表：data 为节假日日期
 */
data class HolidayBean(
    val data: List<String>?
)
