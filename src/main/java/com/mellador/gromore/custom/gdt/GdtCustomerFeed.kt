/*
 * Loads feed ads for the mediation layer from the com.qq.e ad SDK, serving as a custom native
 * loader. load moves to ThreadHelper.executor and then branches on isNativeAd(): the self-rendered
 * NativeUnifiedAD path wraps each item in GdtFeedNativeAd, and the template NativeExpressAD path
 * wraps each view in GdtFeedExpressAd. Results go back through callLoadSuccess or callLoadFail. On
 * the template path, later render, exposure and click events are sent to the wrapper that
 * GdtFeedExpressAd.of finds for the view, so those wrappers must exist before the events arrive.
 * receiveBidResult hands the bid outcome to the base class first and then logs it.
 */
package com.mellador.gromore.custom.gdt

import android.content.Context
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeLoader
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig
import com.qq.e.ads.nativ.ADSize
import com.qq.e.ads.nativ.NativeADUnifiedListener
import com.qq.e.ads.nativ.NativeExpressAD
import com.qq.e.ads.nativ.NativeExpressADView
import com.qq.e.ads.nativ.NativeUnifiedAD
import com.qq.e.ads.nativ.NativeUnifiedADData
import com.qq.e.comm.util.AdError
import com.mellador.cn.ad.sdk.AdSdkConst
import com.mellador.cn.advert.AdLog
import com.mellador.cn.advert.AdManager
import com.mellador.cn.advert.AdType
import com.mellador.cn.advert.JsonCodec
import com.mellador.cn.advert.StringDecoder
import com.mellador.cn.advert.ThreadHelper

class GdtCustomerFeed : MediationCustomNativeLoader() {

    /**
     * The size defaults to full width with automatic height. A positive accepted express width
     * replaces the width, and toInt truncates it, so 360.7f becomes ADSize(360, AUTO_HEIGHT).
     */
    private fun getAdSize(adSlot: AdSlot): ADSize {
        var adSize = ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT)
        if (adSlot.expressViewAcceptedWidth > 0) {
            adSize = ADSize(adSlot.expressViewAcceptedWidth.toInt(), ADSize.AUTO_HEIGHT)
        }
        return adSize
    }

    /**
     * Each message is prefixed with the feed ad type name and "_custom_：" and is logged under TAG.
     */
    private fun printLog(log: String) {
        AdLog.logDebugWithTag(
            TAG,
            AdManager.getAdTypeName(AdType.FEED) +
                "_custom_：" + log
        )
    }

    ///是否采用的是竞价模式
    fun isClientBidding(): Boolean {
        // Only a biddingType of exactly 1 returns true; 0 or any other value returns false.
        return biddingType == 1
    }

    override fun load(
        context: Context?,
        adSlot: AdSlot,
        mediationCustomServiceConfig: MediationCustomServiceConfig
    ) {
        // The network objects are built and requested on ThreadHelper.executor, so load returns at
        // once and its outcome arrives only through callLoadSuccess or callLoadFail.
        ThreadHelper.executor.execute {
            if (isNativeAd()) {
                printLog(StringDecoder.decode("", ""))
                val nativeUnifiedAD = NativeUnifiedAD(context, mediationCustomServiceConfig.adnNetworkSlotId, object : NativeADUnifiedListener {
                    override fun onADLoaded(nativeUnifiedADDataList: List<NativeUnifiedADData>?) {
                        if (nativeUnifiedADDataList == null) {
                            printLog(StringDecoder.decode("", ""))
                        } else {
                            printLog("" + nativeUnifiedADDataList.size)
                        }
                        // A null list and an empty list both end as failure code 9999, so
                        // callLoadSuccess is never called with an empty list.
                        if (nativeUnifiedADDataList == null || nativeUnifiedADDataList.isEmpty()) {
                            callLoadFail(9999, StringDecoder.decode("2ULt+oZqqI61", "P9VNHw=="))
                            return
                        }
                        // Each returned item becomes one wrapper, in network order. A null item is
                        // kept as a null entry instead of being dropped, so three items give a
                        // list of size three.
                        callLoadSuccess(ArrayList<MediationCustomNativeAd?>().apply {
                            nativeUnifiedADDataList.forEach {
                                add(it?.let { GdtFeedNativeAd(context, it) })
                            }
                        })

                    }

                    override fun onNoAD(adError: AdError?) {
                        // When the network supplies an error, its code and message are passed on
                        // unchanged. Without one, AdSdkConst.LOAD_ERROR is reported instead.
                        if (adError != null) {
                            printLog("GdtCustomerReward_onNoAD errorCode = " + adError.errorCode + " errorMessage = " + adError.errorMsg)
                            callLoadFail(adError.errorCode, adError.errorMsg)
                        } else {
                            callLoadFail(AdSdkConst.LOAD_ERROR, StringDecoder.decode("9vM6NoLAYFmzojhu9u40O6fv", "E0qF0w=="))
                        }
                    }
                })
                // The slot's adCount sets how many ads are requested in one call.
                nativeUnifiedAD.loadData(adSlot.adCount)
            } else {
                printLog(StringDecoder.decode("", ""))
                // On the template path the rendered view size comes from getAdSize, so the slot's
                // accepted width decides the view's width.
                val nativeExpressAD = NativeExpressAD(
                    context,
                    getAdSize(adSlot),
                    mediationCustomServiceConfig.adnNetworkSlotId,
                    object : NativeExpressAD.NativeExpressADListener {
                        override fun onADLoaded(nativeExpressADViews: MutableList<NativeExpressADView>?) {
                            if (nativeExpressADViews == null) {
                                printLog(StringDecoder.decode("", ""))
                            } else {
                                printLog("" + nativeExpressADViews.size)
                            }
                            // Null or empty results fail with 9999 here too, matching the
                            // self-rendered path.
                            if (nativeExpressADViews == null || nativeExpressADViews.isEmpty()) {
                                callLoadFail(9999, StringDecoder.decode("2ULt+oZqqI61", "P9VNHw=="))
                            } else {
                                callLoadSuccess(ArrayList<MediationCustomNativeAd?>().apply {
                                    nativeExpressADViews.forEach {
                                        add(it?.let { GdtFeedExpressAd(context, it) })
                                    }
                                })
                            }

                        }

                        override fun onNoAD(adError: AdError?) {
                            if (adError != null) {
                                printLog("GdtCustomerReward_onNoAD errorCode = " + adError.errorCode + " errorMessage = " + adError.errorMsg)
                                callLoadFail(adError.errorCode, adError.errorMsg)
                            } else {
                                callLoadFail(AdSdkConst.LOAD_ERROR, StringDecoder.decode("9vM6NoLAYFmzojhu9u40O6fv", "E0qF0w=="))
                            }
                        }

                        // When GdtFeedExpressAd.of yields null, for example for a null view, the
                        // safe call drops the event without any callback.
                        override fun onRenderFail(nativeExpressADView: NativeExpressADView?) { GdtFeedExpressAd.of(nativeExpressADView)?.onRenderFail() }
                        override fun onRenderSuccess(nativeExpressADView: NativeExpressADView?) { GdtFeedExpressAd.of(nativeExpressADView)?.onRenderSuccess() }
                        // Exposure of the view is reported to the mediation layer as an ad show
                        // through its wrapper.
                        override fun onADExposure(nativeExpressADView: NativeExpressADView?) {
                            GdtFeedExpressAd.of(nativeExpressADView)?.callAdShow()
                        }

                        override fun onADClicked(nativeExpressADView: NativeExpressADView?) { GdtFeedExpressAd.of(nativeExpressADView)?.callAdClick() }
                        // Close and leave-application events are accepted but not forwarded.
                        override fun onADClosed(nativeExpressADView: NativeExpressADView?) {}
                        override fun onADLeftApplication(nativeExpressADView: NativeExpressADView?) {}
                    })
                nativeExpressAD.loadAD(adSlot.adCount)
            }

        }
    }

    companion object {
        private const val TAG = "TTMediationSDK——GdtCustomerFeed"
    }

    /**
     * The base class receives the result before anything is logged, so its handling does not
     * depend on the text built below.
     */
    override fun receiveBidResult(
        win: Boolean,
        winnerPrice: Double,
        loseReason: Int,
        extra: MutableMap<String, Any>?
    ) {
        super.receiveBidResult(win, winnerPrice, loseReason, extra)
        // Lose reasons 1 and 10001 each get their own text, and every other code shares the else
        // text.
        val reason = when (loseReason) {
            1 -> {
                StringDecoder.decode("", "")
            }
            10001 -> {
                StringDecoder.decode("", "")
            }
            else -> {
                StringDecoder.decode("", "")
            }
        }
        // The parts are joined with empty strings, so the values run together; win true with price
        // 12.5 gives "true12.5" followed by the reason. The extra map is written as JSON by
        // JsonCodec.gson.
        printLog("bidResult:是否在本次竞价中获胜:" + win + "" + winnerPrice + "" + reason +
            ",extra:" + JsonCodec.gson.toJson(extra))
    }
}
