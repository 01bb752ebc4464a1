package com.mellador.cn.common.bean

import com.mellador.cn.advert.StringDecoder

/**
 * Kinds of reported events; dType is the d_type each event carries.
 */
enum class EventType(val dType: String) {
    userInfo(StringDecoder.decode("zg==", "/2WWLA==")),
    userAction(StringDecoder.decode("tA==", "hqLphA==")),
    adAction(StringDecoder.decode("Hg==", "Leh54A==")),
    inAppPay(StringDecoder.decode("Fg==", "ItdylQ==")),
    userOption(StringDecoder.decode("dw==", "QuKmRw==")),
}
