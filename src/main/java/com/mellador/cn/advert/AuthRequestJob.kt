package com.mellador.cn.advert

import com.google.gson.reflect.TypeToken
import com.mellador.cn.common.bean.ApiResult
import com.mellador.cn.common.view.AuthActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 认证请求逻辑
 */
suspend fun authRequestJob(params: Map<String, Any>, activity: AuthActivity, url:String, type:String) {
    val result :ApiResult = HttpUtil.postFormAsync<ApiResult>(
        HttpUtil.getHttpClient(), StringDecoder.decode("","") , params, object : TypeToken<ApiResult>() {}
    )

    // 在主线程处理请求结果
    CoroutineScope(Dispatchers.Main).launch {
        AuthResultHandler(result,activity,url, type)
    }
}
