package com.mellador.cn.advert

import com.bytedance.sdk.openadsdk.TTCustomController

/**
 * 广告 SDK 隐私控制：不允许 SDK 自行获取位置和手机状态（IMEI 等）
 */
class CustomController : TTCustomController() {
    override fun isCanUseLocation(): Boolean = false

    override fun isCanUsePhoneState(): Boolean = false
}
