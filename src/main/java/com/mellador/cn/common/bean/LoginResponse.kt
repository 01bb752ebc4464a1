/*
 * Holds a mutable uuid and created_at pair; reassigning either changes its equals and hashCode
 * results.
 */
package com.mellador.cn.common.bean

data class LoginResponse(
    var uuid: String,
    var created_at: Long
)
