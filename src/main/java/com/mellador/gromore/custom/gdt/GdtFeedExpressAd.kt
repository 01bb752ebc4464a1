package com.mellador.gromore.custom.gdt

import android.content.Context
import android.view.View
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd
import com.qq.e.ads.nativ.NativeExpressADView

/**
 * Gdt 模板信息流广告（NativeExpressADView）包装成聚合的自定义广告；
 * GdtCustomerFeed 收到的渲染、曝光、点击回调经 [of] 交给包装该视图的广告
 */
class GdtFeedExpressAd(
    private val context: Context?,
    private val expressView: NativeExpressADView,
) : MediationCustomNativeAd() {

    init {
        isExpressAd = true
        expressView.tag = this
    }

    override fun getExpressView(): View = expressView

    override fun render() {
        expressView.render()
    }

    fun onRenderSuccess() {
        callRenderSuccess(expressView.adSize.width.toFloat(), expressView.adSize.height.toFloat())
    }

    fun onRenderFail() {
        callRenderFail(expressView, 0, null)
    }

    override fun onDestroy() {
        expressView.destroy()
    }

    companion object {
        fun of(view: NativeExpressADView?): GdtFeedExpressAd? = view?.tag as? GdtFeedExpressAd
    }
}
