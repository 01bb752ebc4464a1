/*
 * Waits an optional delay in the calling coroutine, then asks the AdCallback to load an ad; any
 * exception drops the ad's listener from AdManager2.
 */
package com.mellador.cn.advert

import kotlinx.coroutines.delay

//延迟广告加载任务
class DelayedAdLoadTask(
        //延迟时间
        private val delayMillis: Long,
        //广告 ID
        private val adId: String,
        //广告加载器
        private val adLoader: AdCallback,
        //广告管理器
        private val adCache: AdManager2
) {

    suspend fun run() {
        try {
            if (delayMillis > 0) {
                AdLog.logDebug("" + adId + "" + delayMillis + "")
                // 延迟执行
                delay(delayMillis)
            }
            AdLog.logDebug("开始加载广告 [$adId]")
            // 调用广告加载器的加载方法
            adLoader.loadAd()
        } catch (e: Exception) {
            // This catch also takes the CancellationException that delay throws when the coroutine
            // is cancelled, so cancellation removes the listener too.
            AdLog.logDebug("" + adId + "" + e.message)
            // 移除与广告 ID 对应的监听器
            adCache.listeners.remove(adId)
        }
    }
}
