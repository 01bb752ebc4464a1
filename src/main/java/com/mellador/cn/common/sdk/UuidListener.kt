package com.mellador.cn.common.sdk

/**
 * uuid 获取回调：成功时给出用户中心 id 与 uuid，失败时给出原因
 */
interface UuidListener {
    fun onSuccess(userCenterId: String?, uuid: String)

    fun onFail(msg: String?)
}
