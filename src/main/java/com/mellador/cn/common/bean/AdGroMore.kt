package com.mellador.cn.common.bean

/**
 *
 * @Description:GroMore广告位配置数据类
 */
data class AdGroMore(
    val appId: String,
    val appName: String,
    val bannerId: String,
    val interstitialId: String,
    val nativeId:String,
    val rewardId:String,
    val splashId:String,
)
