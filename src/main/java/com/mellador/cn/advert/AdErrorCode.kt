package com.mellador.cn.advert

data class AdErrorCode(val code: Int, val message: String) {

    companion object {
        @JvmField
        val errorCodeMap: Map<Int, String> = mapOf(
            10000001 to StringDecoder.decode("FC2p/2Ae8qd8coqwGBGb/Uw6", "8ZQWGg=="),
            10000002 to StringDecoder.decode("oFHx9dRiq5rlAPOtrV7L9tJe", "RehOEA=="),
            10000003 to StringDecoder.decode("F6BqtHuuAvZ39kjAF41Ht2WhD/VA9170", "8R/qUQ==")
        )
    }
}
