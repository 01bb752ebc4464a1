package com.mellador.cn.advert

import java.text.SimpleDateFormat
import java.util.Date

object DateUtils {

    val epoch:Date = Date(-1262332800000)
    val tableA = arrayOf(
        StringDecoder.decode("", ""), StringDecoder.decode("", ""),
        StringDecoder.decode("", ""), StringDecoder.decode("", ""),
        StringDecoder.decode("", ""), StringDecoder.decode("", ""),
        StringDecoder.decode("", ""), StringDecoder.decode("", ""),
        StringDecoder.decode("", ""), StringDecoder.decode("", ""),
        StringDecoder.decode("", ""))
    val tableB = arrayOf(
        StringDecoder.decode("", ""), StringDecoder.decode("", ""),
        StringDecoder.decode("", ""), StringDecoder.decode("", ""),
        StringDecoder.decode("", ""), StringDecoder.decode("", ""),
        StringDecoder.decode("", ""), StringDecoder.decode("", ""),
        StringDecoder.decode("", ""), StringDecoder.decode("", ""),
        StringDecoder.decode("", ""), StringDecoder.decode("", ""),
        StringDecoder.decode("", ""), StringDecoder.decode("", ""),
        StringDecoder.decode("", ""), StringDecoder.decode("", ""),
        StringDecoder.decode("", ""))

    val dateFormat = StringDecoder.decode("", "")

    /**
     * 解析时间戳
     */
    fun parseDate(dateStr: String): Date {
        return try {
            // 定义日期时间格式
            val formatter = SimpleDateFormat(dateFormat)

            // 解析日期时间字符串？
            val date = formatter.parse(dateStr.substring(6, 14))
            Date(date!!.time)
        } catch (e: Exception) {
            AdLog.logError(e.message + "")
            Date(Date().time)
        }
    }

}
