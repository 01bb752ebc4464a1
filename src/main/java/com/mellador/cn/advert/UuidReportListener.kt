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
        EventReporter.reportEvent(EventType.userAction, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null)
        EventReporter.reportEvent(EventType.userOption, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null)

        MmkvStore.encodeString(StringDecoder.decode("Y0s+W3tYM1FkUiZHZkIkWG1TNVFsXDVL", "KB1hDg=="), DateFormatHelper.formatDate(
            Date(NetworkTimeHelper.getServerTime()), StringDecoder.decode("brOOVzqHugNzrg==", "F8r3Lg==")
        ))
        val properties = JSONObject().apply { put(StringDecoder.decode("", ""), UserInfo.toJsonValue(UserInfo.getUserId())) }
        AnalyticsHelper.trackEvent(StringDecoder.decode("", ""), properties.toString())
    }

    override fun onFail(error: String?) {
        AdLog.logDebugWithTag(AdLog.tag, StringDecoder.decode("", ""))
    }
}
