package com.mellador.cn.advert

import com.google.gson.reflect.TypeToken
import com.mellador.cn.common.bean.ApiResult
import com.mellador.cn.common.bean.DeviceInfo
import java.util.UUID

internal class EventReportCoroutine(private val deviceInfos: List<DeviceInfo>) {
    suspend fun report() {
        val appName = AppUtils.getAppName(AppUtils.getAppContext())
        val umChannel = AppConfigManager.sdkConfig?.um_channel
        val uid = UserInfo.getUserId()
        // Skip the report when a value is missing or blank
        if (appName.isNullOrBlank() || umChannel.isNullOrBlank() || uid.isBlank()) {
            return
        }
        val params = mutableMapOf(
            StringDecoder.decode("v0eq4bBWt9s=", "3jfavg==") to appName,
            StringDecoder.decode("IgTmqC8J6w==", "QWyHxg==") to umChannel,
            StringDecoder.decode(
                "J7pafTiwRg==",
                "Ud8oDg=="
            ) to AppUtils.getVersionName(AppUtils.getAppContext()),
            StringDecoder.decode(
                "extk3w==",
                "Dm4Nuw=="
            ) to uid,
            StringDecoder.decode(
                "+t6VCOvb",
                "n6jwZg=="
            ) to JsonCodec.toJson(deviceInfos),
            StringDecoder.decode(
                "WvtN",
                "N5ousg=="
            ) to DeviceIdentifier.getMacAddress2(AppUtils.getAppContext()),
            StringDecoder.decode(
                "3ow=",
                "qv9Tqw=="
            ) to deviceInfos.get(
                0
            ).t
        )
        val url =
            "https://report.example/common/user-op/op-merge-report?trace_id=" + UUID.randomUUID()
        val result = HttpUtil.postFormAsync(url, params, object : TypeToken<Any?>() {})
        when (result) {
            is ApiResult.Success -> {
                AdLog.logDebugWithTag(
                    StringDecoder.decode(
                        "",
                        ""
                    ),
                    ("\u4e8b\u4ef6\u4e0a\u62a5\u6210\u529f\uff1a" + JsonCodec.toJson(deviceInfos))
                )
            }

            is ApiResult.Failure -> {
                AdLog.logDebugWithTag(
                    StringDecoder.decode(
                        "",
                        ""
                    ),
                    ("\u4e8b\u4ef6\u4e0a\u62a5\u5931\u8d25\uff1a" + JsonCodec.toJson(deviceInfos))
                )
            }
        }
    }
}
