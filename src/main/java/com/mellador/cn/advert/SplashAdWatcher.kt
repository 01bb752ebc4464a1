package com.mellador.cn.advert

import kotlinx.coroutines.delay

/**
 * 冷启动时等待开屏广告加载完成后展示
 */
object SplashAdWatcher {
    private const val POLL_INTERVAL_MILLIS = 200L

    // 开屏广告加载超时（3500 ms）之后不再等待
    private const val MAX_WAIT_MILLIS = 5000L

    suspend fun watch() {
        val sdkManager = AdManager.sdkManager ?: return
        val splashId = sdkManager.adKeysByType[AdType.SPLASH.key] ?: return
        val splash = sdkManager.listeners[splashId] as? SplashAdManager ?: return
        var waited = 0L
        while (!splash.isAdAvailable()) {
            if (waited >= MAX_WAIT_MILLIS) {
                return
            }
            delay(POLL_INTERVAL_MILLIS)
            waited += POLL_INTERVAL_MILLIS
        }
        splash.showAd()
    }
}
