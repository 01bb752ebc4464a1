package com.mellador.cn.advert

import com.mellador.cn.common.bean.EventType
import com.mellador.cn.common.sdk.UuidListener
import java.util.Date
import org.json.JSONObject

class UuidReportListener : UuidListener {
    override fun onSuccess(userCenterId: String?, uuid: String) {
        AdLog.logDebug("" + uuid)
        AttributionHelper.reportEventRegister()
        AttributionHelper.fetchUserSource()
        AnalyticsHelper.login(userCenterId)
        EventReporter.flush()
        EventReporter.reportEvent(EventType.userAction, StringDecoder.decode("AZ18ZhCUbHcFiGZ9F45rdwiEfmEK", "RMs5KA=="), StringDecoder.decode("UkYyuT1lfcYONyfK", "tdKaXw=="), null)
        EventReporter.reportEvent(EventType.userOption, StringDecoder.decode("/jE/Xu84L0/0NyVR+DMzRv4=", "u2d6EA=="), StringDecoder.decode("SoHIRSWihhcW/dcg", "rRVgow=="), null)

        MmkvStore.encodeString(StringDecoder.decode("Y0s+W3tYM1FkUiZHZkIkWG1TNVFsXDVL", "KB1hDg=="), DateFormatHelper.formatDate(
            Date(NetworkTimeHelper.getServerTime()), StringDecoder.decode("brOOVzqHugNzrg==", "F8r3Lg==")
        ))
        val properties = JSONObject().apply { put(StringDecoder.decode("EXN/8w==", "ZAYWlw=="), UserInfo.toJsonValue(UserInfo.getUserId())) }
        AnalyticsHelper.trackEvent(StringDecoder.decode("49UHFPLcFwXnwB0P9cYQBerMBRPo", "poNCWg=="), properties.toString())
    }

    override fun onFail(error: String?) {
        AdLog.logDebugWithTag(AdLog.tag, StringDecoder.decode("", ""))
    }
}
