package com.mellador.cn.common.bean

/**
 * 用户来源（归因）信息
 */
data class UserSourceBean(
    val source: String?,
    val plan_id: String?,
    val active_time: String?,
    val advertiser_id: String?,
    val aid_id: String?,
    val campaign_id: String?,
)
