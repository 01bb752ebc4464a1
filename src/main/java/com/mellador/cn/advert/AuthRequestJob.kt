package com.mellador.cn.advert

import com.google.gson.reflect.TypeToken
import com.mellador.cn.common.bean.ApiResult
import com.mellador.cn.common.bean.AuthInfo
import com.mellador.cn.common.view.AuthActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 认证请求逻辑
 */
suspend fun authRequestJob(params: Map<String, Any>, activity: AuthActivity, url:String, type:String) {
    val result: ApiResult<AuthInfo> = HttpUtil.postFormAsync(
        StringDecoder.decode("kR0bT4pTQBCYGQYRnBEOUokFChCaBgJSlgdATZwIA1GYBAoQmgEKXJI=", "+WlvPw=="), params, object : TypeToken<AuthInfo>() {}
    )

    // 在主线程处理请求结果
    CoroutineScope(Dispatchers.Main).launch {
        AuthResultHandler(result, activity, url, type).handle()
    }
}
