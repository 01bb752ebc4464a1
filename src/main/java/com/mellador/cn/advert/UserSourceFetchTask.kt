package com.mellador.cn.advert

import com.mellador.cn.common.bean.ApiResult
import com.mellador.cn.common.bean.UserSourceBean
import org.json.JSONException
import org.json.JSONObject

object UserSourceFetchTask {

    /**
     * 获取用户来源并上报归因数据
     */
    suspend fun fetch() {
        val appName = AppUtils.getAppName(AppUtils.getAppContext())
        val um_channel: String? = AppConfigManager.sdkConfig?.um_channel
        val userId = UserInfo.getUserId()
        if (appName.isNullOrBlank() || um_channel.isNullOrBlank() || userId.isBlank()) return
        val params = mutableMapOf(
            StringDecoder.decode("8lWS9P1Ej84=", "kyXiqw==") to appName,
            StringDecoder.decode("M/ujGyzxvw==", "RZ7RaA==") to
                    AppUtils.getAppNameOrVersion(AppUtils.getAppContext()),
            StringDecoder.decode("ZlW4JmtYtQ==", "BT3ZSA==") to um_channel,
            StringDecoder.decode("rLJ7Ug==", "2ccSNg==") to userId,
            StringDecoder.decode("YgWPiw==", "C2jq4g==") to
                    DeviceIdentifier.getImei(AppUtils.getAppContext()),
            StringDecoder.decode("t29yaA==", "2A4bDA==") to
                    DeviceIdentifier.getCachedLastId(),
            StringDecoder.decode("hFPeHIpU3jGMWQ==", "5T26bg==") to
                    DeviceIdentifier.getAndroidId(AppUtils.getAppContext())
        )
        val response =
            HttpUtil.postFormAsync(
                StringDecoder.decode("drZmB234PVh/sntZe7pzGm6ud1h9rX8acaw9Am2nYFhtrWcFfac=", "HsISdw=="),
                params,
                UserSourceTypeToken()
            )
        when (response) {
            is ApiResult.Failure -> AdLog.logDebug(
                StringDecoder.decode("", "")
            )
            is ApiResult.Success -> {
                AdLog.logDebug(
                    "获取用户来源成功: " + response.response.data
                )
                val attributionBean: UserSourceBean? = response.response.data
                val jsonObject = JSONObject()
                try {
                    jsonObject.put(
                        StringDecoder.decode("eD+zyWg1", "C1DGuw=="),
                        attributionBean?.source
                    )
                    jsonObject.put(
                        StringDecoder.decode("8N54g9/bfQ==", "gLIZ7Q=="),
                        attributionBean?.plan_id
                    )
                    jsonObject.put(
                        StringDecoder.decode("3HJsy8t0R9bUfH0=", "vREYog=="),
                        attributionBean?.active_time
                    )
                    jsonObject.put(
                        StringDecoder.decode("DJUE/R+FG+sIgy3xCQ==", "bfFymA=="),
                        attributionBean?.advertiser_id
                    )
                    jsonObject.put(
                        StringDecoder.decode("OrxGzDKx", "W9Uikw=="),
                        attributionBean?.aid_id
                    )
                    jsonObject.put(
                        StringDecoder.decode("aZo4RWuSMltVkjE=", "CvtVNQ=="),
                        attributionBean?.campaign_id
                    )
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                AnalyticsHelper.trackEvent(
                    StringDecoder.decode("xwour+0KJKjAGi4=", "snlL3Q=="),
                    jsonObject.toString()
                )
            }
        }
    }
}
