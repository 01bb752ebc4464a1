/*
 * Pairs one Info record with an integer is_enable value as an immutable data class.
 */
package com.mellador.cn.common.bean

data class IpInfo(
    val info: Info,
    val is_enable: Int
)
