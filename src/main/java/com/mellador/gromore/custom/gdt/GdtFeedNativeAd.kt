package com.mellador.gromore.custom.gdt

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd
import com.qq.e.ads.nativ.NativeADEventListener
import com.qq.e.ads.nativ.NativeUnifiedADData
import com.qq.e.comm.util.AdError

/**
 * Gdt 自渲染信息流广告（NativeUnifiedADData）包装成聚合的自定义广告
 */
class GdtFeedNativeAd(
    private val context: Context?,
    private val adData: NativeUnifiedADData,
) : MediationCustomNativeAd() {

    init {
        title = adData.title
        description = adData.desc
        iconUrl = adData.iconUrl
        imageUrl = adData.imgUrl
        isExpressAd = false
    }

    override fun registerViewForInteraction(container: ViewGroup, clickViews: List<View>?, creativeViews: List<View>?) {
        adData.setNativeAdEventListener(object : NativeADEventListener {
            override fun onADExposed() = callAdShow()

            override fun onADClicked() = callAdClick()

            override fun onADError(error: AdError?) = callRenderFail(container, error?.errorCode ?: 0, error?.errorMsg)

            override fun onADStatusChanged() = Unit
        })
        adData.bindAdToView(context, container, null, clickViews)
    }

    override fun onDestroy() {
        adData.destroy()
    }
}
