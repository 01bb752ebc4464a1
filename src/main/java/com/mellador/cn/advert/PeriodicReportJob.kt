package com.mellador.cn.advert

import com.mellador.cn.common.AppLifecycleObserver
import com.mellador.cn.common.bean.EventType
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * 周期性任务：累计使用时长，日期变化时上报事件，并按 BMS 配置的间隔上传事件。
 */
object PeriodicReportJob {

    suspend fun run(scope: CoroutineScope) {
        if (!scope.isActive) return
        delay(AppLifecycleObserver.checkDelayMs)
        while (true) {
            if (AppLifecycleObserver.isReady) {
                AppLifecycleObserver.lastUsageTime += AppLifecycleObserver.checkDelayMs
                MmkvStore.mmkv?.encode(
                    StringDecoder.decode("kMPJ+4jQxPGL2df3hMHf454=", "25WWrg=="),
                    AppLifecycleObserver.lastUsageTime
                )
                AppLifecycleObserver.scheduleCheck(AppLifecycleObserver.lastUsageTime)
            }

            val currentDate = DateFormatHelper.formatDate(
                Date(NetworkTimeHelper.getServerTime()),
                StringDecoder.decode("GetB1E3fdYAE9g==", "YJI4rQ==")
            )
            val mmkvValue = StringDecoder.decode("Y0s+W3tYM1FkUiZHZkIkWG1TNVFsXDVL", "KB1hDg==").let { key ->
                MmkvStore.mmkv?.decodeString(key, currentDate)
            } ?: currentDate
            if (currentDate != mmkvValue) {
                EventReporter.reportEvent(
                    EventType.userOption,
                    StringDecoder.decode("UB4srEEXPL1aGDajVhwgtFA=", "FUhp4g=="),
                    StringDecoder.decode("a4iX4QSr2bM39IiE", "jBw/Bw=="),
                    null
                )
                EventReporter.reportEvent(
                    EventType.userAction,
                    StringDecoder.decode("3gdpRc8OeVTaEnNeyBR+VNcea0LV", "m1EsCw=="),
                    StringDecoder.decode("g8U9lezmcurftCjm", "ZFGVcw=="),
                    null
                )
                val keyName = StringDecoder.decode("Y0s+W3tYM1FkUiZHZkIkWG1TNVFsXDVL", "KB1hDg==")
                DateFormatHelper.formatDate(
                    Date(NetworkTimeHelper.getServerTime()),
                    StringDecoder.decode("JWQnUnFQEwY4eQ==", "XB1eKw==")
                )?.let { MmkvStore.mmkv?.encode(keyName, it) }
            }

            val uploadInterval = AppConfigManager.bmsConfig?.bmsUploadIntervalSec ?: 30
            if (System.currentTimeMillis() - EventReporter.lastReportTime > uploadInterval * 1000L) {
                EventReporter.scope.launch {
                    EventReporter.uploadEvents()
                }
                AnalyticsHelper.flushPendingEvents()
            }
            if (!scope.isActive) break
            delay(AppLifecycleObserver.checkDelayMs)
        }
    }
}
