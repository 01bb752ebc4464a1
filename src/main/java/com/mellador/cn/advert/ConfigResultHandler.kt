package com.mellador.cn.advert

import com.mellador.cn.common.bean.ApiResult
import com.mellador.cn.common.bean.BmsConfig
import com.mellador.cn.common.bean.BmsContentConfig
import com.mellador.cn.common.bean.EventType
import com.mellador.cn.advert.JsonCodec.fromJson
import com.mellador.cn.advert.JsonCodec.toJson

internal object ConfigResultHandler {

    fun handle(result: ApiResult<*>) {
        when (result) {
            is ApiResult.Success<*> -> {
                AdLog.logDebug(StringDecoder.decode("", ""))
                val resp = result.response
                AppConfigManager.setBmsConfig(resp.data as BmsConfig?)
                AdLog.logDebug("bmsConfig: " + result.response.data)
                val bmsConfigData =  AppConfigManager.bmsConfig
                val bmsContentConfigData = bmsConfigData?.content
                val contentJson = toJson(bmsContentConfigData)
                val contentObj:BmsContentConfig? = if (contentJson.isBlank() || contentJson == StringDecoder.decode("", "")) null
                else fromJson(contentJson!!)
                AppConfigManager.setBmsContentConfig(contentObj)
                if (AppConfigManager.bmsContentConfig?.ywIpCitySwitch == 1) {
                    if(!AppConfigManager.bmsContentConfig?.ywIpBlockCitys.isNullOrEmpty()) {
                        AppConfigManager.initUmeng()
                    }else if(AppConfigManager.bmsContentConfig?.ywIpWhiteCitys.isNullOrEmpty() ) {
                        AppConfigManager.onAgreed()
                    }else{
                        AppConfigManager.initUmeng()
                    }
                }else {
                    AppConfigManager.onAgreed()
                }

                // 设置为启动完成
                AppConfigManager.onLaunched()
                // 触发配置就绪的回调
                AppConfigManager.notifyIfReady()
                // 上报用户行为
                EventReporter.reportEvent(
                    EventType.userAction,
                    StringDecoder.decode("oZ7WgLCXxpGli8ycoYnfgKWF1pGum9yA", "5MiTzg=="),
                    StringDecoder.decode("+7DJNY6TvlWT+ep+", "Hh5X0A=="),
                    linkedMapOf(
                        StringDecoder.decode("lDUr9w==", "4FRJxg==") to
                                (StringDecoder.decode(if (AppConfigManager.bmsConfig?.rnAuth == 1) "mA==" else "rA==", if (AppConfigManager.bmsConfig?.rnAuth == 1) "qWAiLw==" else "nMfbcQ==") +
                                        StringDecoder.decode(if (AppConfigManager.bmsConfig?.rnAuthApi == 1) "YA==" else "RQ==", if (AppConfigManager.bmsConfig?.rnAuthApi == 1) "UXoa/g==" else "deam0g==") +
                                        StringDecoder.decode(if (AppConfigManager.bmsConfig?.rnNoAuthBtn == 1) "9Q==" else "Zg==", if (AppConfigManager.bmsConfig?.rnNoAuthBtn == 1) "xGMgRg==" else "VoqEqQ=="))
                    )
                )
                AppConfigManager.onConfigHandled()
            }
            is ApiResult.Failure -> {
                AdLog.logError("" + result.exception.message)
                // 远程请求失败时，启动默认配置
                AppConfigManager.onLaunched()
                AppConfigManager.onAgreed( )
                // 触发配置就绪的回调
                AppConfigManager.notifyIfReady()
            }
        }
    }

}
