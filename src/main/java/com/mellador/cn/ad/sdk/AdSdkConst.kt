package com.mellador.cn.ad.sdk

import com.mellador.cn.advert.StringDecoder

object AdSdkConst {
    // 加载错误
    const val LOAD_ERROR = 40000

    @JvmField
    val EVENT_AD_AC_AD_REQUEST = StringDecoder.decode("eZWP0X2ApcZrhQ==", "GPHQow==")
    @JvmField
    val EVENT_AD_AC_AD_FILL = StringDecoder.decode("rbLBtaW68g==", "zNae0w==")
    @JvmField
    val EVENT_AD_AC_AD_IMPRESSION = StringDecoder.decode("AU2vXA1ZglATWplaDg==", "YCnwNQ==")
    @JvmField
    val EVENT_AD_AC_AD_IMPRESSION_DONE = StringDecoder.decode("RGg53kh8FNJWfw/YS1MC2Etp", "JQxmtw==")
    @JvmField
    val EVENT_AD_AC_AD_CLICK = StringDecoder.decode("yI5vq8WDU6M=", "qeowyA==")
}
