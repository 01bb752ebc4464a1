package com.mellador.cn.advert

import com.mellador.cn.common.sdk.UuidListener

class UuidCallback : UuidListener {
    override fun onSuccess(param1: String?, param2: String) {
    }
    override fun onFail(message: String?) {

    }
}
