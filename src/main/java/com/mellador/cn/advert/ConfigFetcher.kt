package com.mellador.cn.advert

import com.mellador.cn.common.bean.ApiResult
import com.mellador.cn.common.bean.IpInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal object ConfigFetcher {

    suspend fun fetch(params: Map<out String?, Any?>? = null){
        val result = HttpUtil.httpClient.postFormAsync<IpInfo>(StringDecoder.decode("8iZmJeloPXr7Int7/ypzOOo+d3r5PX849Tw9POp9ezv8PQ==", "mlISVQ=="), params, IpInfoCallback())
        CoroutineScope(Dispatchers.Main).launch {
            when(result){
                is ApiResult.Success -> {
                    AdLog.logDebugWithTag(AdLog.tag, StringDecoder.decode("", ""))
                    val resp = result.response
                    val city = resp.data?.info?.city
                    if (city.isNullOrBlank()){
                        AppConfigManager.enabled = true
                    }else{
                        val bmsContentConfig = AppConfigManager.bmsContentConfig
                        val blockCities = bmsContentConfig?.ywIpBlockCitys
                        val whiteCities = bmsContentConfig?.ywIpWhiteCitys

                        if (!blockCities.isNullOrEmpty()) {
                            // 处理黑名单
                            blockCities.forEach {
                                if (city == it) {
                                    AppConfigManager.enabled = true
                                }
                            }
                        } else if(!whiteCities.isNullOrEmpty()) {
                            // 处理白名单
                            whiteCities.forEach {
                                if (city == it) {
                                    AppConfigManager.enabled = false
                                }
                            }
                        }
                    }
                    AppConfigManager.onAgreed()
                    AppConfigManager.notifyIfReady()
                }
                is ApiResult.Failure ->  {
                    AdLog.logError(StringDecoder.decode("", ""))
                    AppConfigManager.onAgreed()
                    AppConfigManager.notifyIfReady()
                }
            }
        }
    }
}
