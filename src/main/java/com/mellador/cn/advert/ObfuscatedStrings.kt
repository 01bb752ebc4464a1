package com.mellador.cn.advert

/**
 * 混淆字符串的另一个入口：与 StringDecoder.decode 相同（新代码直接调用 StringDecoder.decode）
 */
object ObfuscatedStrings {
    @JvmStatic
    fun obfHint(data: String, key: String): String = StringDecoder.decode(data, key)
}
