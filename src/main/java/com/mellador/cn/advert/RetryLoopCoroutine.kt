package com.mellador.cn.advert

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Polls every 500 ms; once the reward is granted or more than three retries have passed,
// closes the ad and cancels the timeout job.
internal fun retryLoop(manager: RewardAdManager): suspend CoroutineScope.() -> Unit = {
    while (!manager.rewarded && manager.retryCount <= 3) {
        delay(500L)
        manager.retryCount++
        if (manager.rewarded || manager.retryCount > 3) {
            manager.onAdClosed()
            manager.timeoutJob?.cancel()
            break
        }
    }
}
