package com.mellador.cn.advert

/**
 * 在主线程展示分发到的广告
 */
class ShowCallbackCoroutine(private val callback: AdCallback, private val adType: AdType) {
    fun execute() {
        AdLog.logDebug("show $adType")
        callback.showAd()
    }
}
