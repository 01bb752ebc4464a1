package com.mellador.cn.advert

suspend fun postRequest(params: Map<String, Any>): ConfigResponse? {
    return HttpUtil.postFormAsync(
        StringDecoder.decode("", ""),
        params,
        ResponseTypeToken<ConfigResponse>()
    )
}
