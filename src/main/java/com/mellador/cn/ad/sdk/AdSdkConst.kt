/*
 * Holds the ad load error code and the ad event names, each computed once by a
 * StringDecoder.decode call when the object is first accessed.
 */
package com.mellador.cn.ad.sdk

import com.mellador.cn.advert.StringDecoder

object AdSdkConst {
    // 加载错误
    const val LOAD_ERROR = 40000

    @JvmField
    val EVENT_AD_AC_AD_REQUEST = StringDecoder.decode("", "")
    @JvmField
    val EVENT_AD_AC_AD_FILL = StringDecoder.decode("", "")
    @JvmField
    val EVENT_AD_AC_AD_IMPRESSION = StringDecoder.decode("", "")
    @JvmField
    val EVENT_AD_AC_AD_IMPRESSION_DONE = StringDecoder.decode("", "")
    @JvmField
    val EVENT_AD_AC_AD_CLICK = StringDecoder.decode("", "")
}
