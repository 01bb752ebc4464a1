package com.mellador.gromore.custom.gdt

import android.content.Context
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomInitLoader
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomInitConfig
import com.qq.e.comm.managers.GDTAdSdk
import com.mellador.cn.advert.AdLog

/**
 * 用自定义 ADN 配置中的 appId 初始化 Gdt SDK，并告知聚合初始化成功
 */
class GdtInitTask(
    private val context: Context?,
    private val customInitConfig: MediationCustomInitConfig,
    private val loader: MediationCustomInitLoader,
) : Runnable {
    override fun run() {
        GDTAdSdk.init(context, customInitConfig.appId)
        AdLog.logDebug("GdtCustomerConfig init " + customInitConfig.appId)
        loader.callInitSuccess()
    }
}
