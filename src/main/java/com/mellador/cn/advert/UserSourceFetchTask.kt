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
        if (appName?.isBlank() == true || um_channel?.isBlank() == true || userId.isBlank()) return
        val params = mutableMapOf(
            StringDecoder.decode("", "") to appName!!,
            StringDecoder.decode("", "") to
                    AppUtils.getAppNameOrVersion(AppUtils.getAppContext()),
            StringDecoder.decode("", "") to um_channel!!,
            StringDecoder.decode("", "") to userId,
            StringDecoder.decode("", "") to
                    DeviceIdentifier.getImei(AppUtils.getAppContext()),
            StringDecoder.decode("", "") to
                    DeviceIdentifier.getCachedLastId(),
            StringDecoder.decode("", "") to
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
                        StringDecoder.decode("", ""),
                        attributionBean?.source
                    )
                    jsonObject.put(
                        StringDecoder.decode("", ""),
                        attributionBean?.plan_id
                    )
                    jsonObject.put(
                        StringDecoder.decode("", ""),
                        attributionBean?.active_time
                    )
                    jsonObject.put(
                        StringDecoder.decode("", ""),
                        attributionBean?.advertiser_id
                    )
                    jsonObject.put(
                        StringDecoder.decode("", ""),
                        attributionBean?.aid_id
                    )
                    jsonObject.put(
                        StringDecoder.decode("", ""),
                        attributionBean?.campaign_id
                    )
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                AnalyticsHelper.trackEvent(
                    StringDecoder.decode("", ""),
                    jsonObject.toString()
                )
            }
        }
    }
}
