package com.mellador.cn.advert

import com.mellador.cn.common.sdk.UuidListener

class UuidListenerImpl: UuidListener {
    override fun onSuccess(adSource: String?, appKey: String) {
    }
    override fun onFail(errorMsg: String?) {
    }
}
