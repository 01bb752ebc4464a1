package com.mellador.cn.advert

import java.text.SimpleDateFormat
import java.util.Date

object DateUtils {

    val epoch:Date = Date(-1262332800000)
    val tableA = arrayOf(
        StringDecoder.decode("Ig==", "E/pX0A=="), StringDecoder.decode("Dw==", "P36WIQ=="),
        StringDecoder.decode("CQ==", "Uf3KBw=="), StringDecoder.decode("BQ==", "PDk3Fw=="),
        StringDecoder.decode("aQ==", "UZmSSQ=="), StringDecoder.decode("6A==", "3x09zw=="),
        StringDecoder.decode("Iw==", "FcdYeQ=="), StringDecoder.decode("7Q==", "2KYyHg=="),
        StringDecoder.decode("Ig==", "Fq2O4Q=="), StringDecoder.decode("9w==", "xCQJ3w=="),
        StringDecoder.decode("Bg==", "NJvPyQ=="))
    val tableB = arrayOf(
        StringDecoder.decode("BQ==", "MhSm2A=="), StringDecoder.decode("SQ==", "cPA9uA=="),
        StringDecoder.decode("LUE=", "HHHJbg=="), StringDecoder.decode("IA==", "FUTREw=="),
        StringDecoder.decode("ug==", "gvfX4w=="), StringDecoder.decode("Ig==", "FpZE6A=="),
        StringDecoder.decode("0Q==", "447ELA=="), StringDecoder.decode("Iw==", "EsPsmA=="),
        StringDecoder.decode("GA==", "Li+8Bg=="), StringDecoder.decode("MQ==", "AmhhVw=="),
        StringDecoder.decode("fQ==", "SqnHag=="), StringDecoder.decode("hA==", "vSTnNQ=="),
        StringDecoder.decode("9OA=", "xdBP/w=="), StringDecoder.decode("CA==", "Pcj8Uw=="),
        StringDecoder.decode("tA==", "jLR4rw=="), StringDecoder.decode("nw==", "q1Kn9g=="),
        StringDecoder.decode("iQ==", "u1B9tw=="))

    val dateFormat = StringDecoder.decode("f1aNnUtikIA=", "Bi/05A==")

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
