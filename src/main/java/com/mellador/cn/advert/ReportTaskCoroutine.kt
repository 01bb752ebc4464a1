package com.mellador.cn.advert

import kotlinx.coroutines.sync.withLock

suspend fun EventReporter2.runReportTask(instance: EventReporter2) {
    val mutexItem = instance.uploadMutex
    mutexItem.withLock {
        try {
            EventReporter.lastReportTime = System.currentTimeMillis()
            instance.flushEvents()
        } catch (e: Exception) {
            AdLog.logDebugWithTag(StringDecoder.decode("",""), "BMS上报任务异常：" + e.message)
        }
    }
}
