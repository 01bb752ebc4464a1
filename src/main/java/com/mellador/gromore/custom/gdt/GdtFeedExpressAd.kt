package com.mellador.gromore.custom.gdt

import android.content.Context
import android.view.View
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd
import com.qq.e.ads.nativ.NativeExpressADView

/**
 * Gdt 模板信息流广告（NativeExpressADView）包装成聚合的自定义广告
 */
class GdtFeedExpressAd(
    private val context: Context?,
    private val expressView: NativeExpressADView,
) : MediationCustomNativeAd() {

    init {
        isExpressAd = true
    }

    override fun getExpressView(): View = expressView

    override fun render() {
        expressView.render()
        callRenderSuccess(expressView.adSize.width.toFloat(), expressView.adSize.height.toFloat())
    }

    override fun onDestroy() {
        expressView.destroy()
    }
}
