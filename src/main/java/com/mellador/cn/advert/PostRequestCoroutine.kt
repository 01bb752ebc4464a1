package com.mellador.cn.advert

import com.mellador.cn.common.bean.ApiResult

suspend fun postRequest(params: Map<String, Any>): ApiResult<ConfigResponse> {
    return HttpUtil.postFormAsync(
        StringDecoder.decode("", ""),
        params,
        ResponseTypeToken<ConfigResponse>()
    )
}
