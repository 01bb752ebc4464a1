package com.mellador.cn.advert

import com.mellador.cn.common.bean.ApiResponse
import com.mellador.cn.common.bean.IpInfo

/** IP 城市信息请求的回调 */
class IpInfoCallback : Callback<IpInfo> {
    override fun onFailure(url: String?, exception: Exception?) {
        AdLog.logError("${ContextConst.LOG_PREFIX}:ConfigFetcher http请求失败 $url ${exception?.message}")
    }

    override fun onSuccess(url: String?, response: ApiResponse<IpInfo>?) {
        AdLog.logDebug("${ContextConst.LOG_PREFIX}:ConfigFetcher $url: ${response?.data}")
    }
}
