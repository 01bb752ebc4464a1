package com.mellador.cn.advert

import com.google.gson.reflect.TypeToken
import com.mellador.cn.common.bean.ApiResult
import com.mellador.cn.common.bean.Event
import java.util.UUID
import com.mellador.cn.advert.DeviceIdentifier.getMacAddress2

/** 批量事件上报，上报成功后删除已上报的事件 **/
suspend fun EventReporter2.reportBmsEvents(events: List<Event>, eventReporter2: EventReporter2) {
    // 收集基础参数
    val appName = AppUtils.getAppName(AppUtils.getAppContext())
    val channel = AppConfigManager.sdkConfig?.um_channel
    val uuid = UserInfo.getUserId()
    if (uuid.isBlank()) {
        // uuid为空，触发用户信息请求，不上报事件
        UserInfo.requestUuid(listener = UuidListenerImpl())
        return
    }
    if (appName.isNullOrBlank() || channel.isNullOrBlank()) {
        return
    }

    // 构造BMS接口请求参数
    val params = mutableMapOf(
        StringDecoder.decode("buKaiGHzh7I=", "D5Lq1w==") to appName,        // 应用名称
        StringDecoder.decode("zXveFcB20w==", "rhO/ew==") to channel,           // 渠道号
        StringDecoder.decode("j8pFiZDAWQ==", "+a83+g==") to AppUtils.getVersionName(AppUtils.getAppContext()),           // 应用版本
        StringDecoder.decode("+zcczQ==", "jkJ1qQ==") to uuid,              // 用户ID
        StringDecoder.decode("AA5C9REL", "ZXgnmw==") to JsonCodec.toJson(events), // 事件数据（JSON数组）
        StringDecoder.decode("Yoj6", "D+mZKg==") to getMacAddress2(AppUtils.getAppContext()),    // 客户端Mac地址
        StringDecoder.decode("Yy8=", "F1yaAA==") to events[0].t
    )

    // 发送BMS接口请求
    val httpClient = HttpUtil.httpClient
    val result = HttpUtil.postFormAsync("https://api.example/common/user-op/op-merge-report?trace_id=${UUID.randomUUID()}", params, object : TypeToken<Any?>() {})

    // 处理响应结果
    when (result) {
        is ApiResult.Success -> {
            AdLog.logDebugWithTag(StringDecoder.decode("",""), "BMS事件上报成功：" + JsonCodec.toJson(events))
            // 上报成功：删除已上报事件
            val eventIds = events.map { it.id }
            eventReporter2.eventDao.apply { deleteEvents(ArrayList(eventIds)) }
        }

        is ApiResult.Failure -> {
            AdLog.logDebugWithTag(StringDecoder.decode("",""), "BMS事件上报失败：" + JsonCodec.toJson(events))
        }
    }
}
