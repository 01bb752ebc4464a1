package com.mellador.gromore.custom.gdt

import android.content.Context
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomInitLoader
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomInitConfig
import com.qq.e.comm.managers.status.SDKStatus
import com.mellador.cn.advert.ThreadHelper

/**
 * 穿山甲：Gdt自定初始化配置
 */
class GdtCustomerConfig : MediationCustomInitLoader() {
    /**
     * Adn SDK Version
     */
    override fun getNetworkSdkVersion(): String {
        return SDKStatus.getIntegrationSDKVersion()
    }

    /**
     * Adn初始化中
     */
    override fun initializeADN(
        context: Context?,
        customInitConfig: MediationCustomInitConfig,
        localExtra: Map<String, Any>?,
    ) {
        if (!isInit) {
            ThreadHelper.executor.execute(
                GdtInitTask(context, customInitConfig, this)
            )

        }
    }
}
