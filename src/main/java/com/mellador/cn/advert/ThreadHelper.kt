package com.mellador.cn.advert

import android.os.Handler
import android.os.Looper
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.math.max

object ThreadHelper {
    val executor: ThreadPoolExecutor = ThreadPoolExecutor(
        max(Runtime.getRuntime().availableProcessors().toDouble(), 5.0).toInt(),
        max(Runtime.getRuntime().availableProcessors().toDouble(), 5.0).toInt(),
        30L,
        TimeUnit.SECONDS,
        LinkedBlockingQueue(128)
    )

    @JvmField
    val mainHandler: Handler = Handler(Looper.getMainLooper())

    fun runOnMainThread(runnable: Runnable) {
        if (Thread.currentThread() === Looper.getMainLooper().thread) {
            runnable.run()
        } else {
            mainHandler.post(runnable)
        }
    }

    fun execute(block: () -> Unit) {
        executor.execute { block() }
    }

    fun runInBackground(block: () -> Unit) {
        executor.execute { block() }
    }
}
