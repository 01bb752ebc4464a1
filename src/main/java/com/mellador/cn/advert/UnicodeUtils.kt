package com.mellador.cn.advert

import okhttp3.Request
import okio.Buffer

class UnicodeUtils {
    companion object {
        @JvmStatic
        fun requestBodyToString(request: Request): String {
            try {
                val newRequest: Request = request.newBuilder().build()
                val buffer = Buffer()
                newRequest.body?.writeTo(buffer)
                return buffer.readUtf8()
            } catch (e: Exception) {
                return "Error reading request body: " + e.message
            }
        }
        @JvmStatic
        fun readRequestBody(request: Request): String {
            try {
                val newRequest: Request = request.newBuilder().build()
                val buffer = Buffer()
                newRequest.body?.writeTo(buffer)
                return buffer.readUtf8()
            } catch (e: Exception) {
                return "Error reading request body: " + e.message
            }
        }
        @JvmStatic
        fun decodeUnicode(unicodeStr: String): String {
            return decodeUnicodeEscapes(unicodeStr)
        }
        @JvmStatic
         fun decodeUnicodeEscapes(text: String): String {
            try {
                return Regex(StringDecoder.decode("", "")).replace(text) { result ->
                    val hexStr: String = result.groupValues[1]

                    try {
                        val charValue = hexStr.toInt(16) // فک کردن هگز به عدد
                        if (charValue < 0 || charValue > 0xFFFF) {
                            throw IllegalArgumentException(StringDecoder.decode("", "") + charValue)
                        }

                        val character: Char = charValue.toChar() // تبدیل عدد به کاراکتر
                        character.toString()
                    } catch (e: java.lang.Exception) {
                        AdLog.logDebug("Invalid Unicode escape sequence: \\u" + hexStr)
                        StringDecoder.decode("", "")
                    }
                }
            } catch (e: java.lang.Exception) {
                AdLog.logDebug("Error decoding Unicode: " + e.message)
                return text // در صورت خطا، متن اصلی را برگردان
            }
        }
    }
}
