package com.mellador.cn.advert

data class AdErrorCode(val code: Int, val message: String) {

    companion object {
        @JvmField
        val errorCodeMap: Map<Int, String> = mapOf(
            10000001 to StringDecoder.decode("", ""),
            10000002 to StringDecoder.decode("", ""),
            10000003 to StringDecoder.decode("", "")
        )
    }
}
