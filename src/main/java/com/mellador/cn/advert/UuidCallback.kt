package com.mellador.cn.advert

import com.mellador.cn.common.sdk.UuidListener

class UuidCallback : UuidListener {
    override fun onSuccess(userCenterId: String?, uuid: String) {
    }
    override fun onFail(message: String?) {

    }
}
