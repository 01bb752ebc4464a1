/*
 * Implements UuidListener with empty callbacks, so success and failure results are both ignored.
 */
package com.mellador.cn.advert

import com.mellador.cn.common.sdk.UuidListener

class UuidListenerImpl: UuidListener {
    override fun onSuccess(userCenterId: String?, uuid: String) {
    }
    override fun onFail(errorMsg: String?) {
    }
}
