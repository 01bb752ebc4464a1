package com.mellador.cn.advert

import android.os.CountDownTimer

// 广告加载超时时长
private const val AD_LOAD_TIMEOUT_MILLIS = 5000L

/**
 * 广告加载倒计时（AdController.startCountdown 在主线程启动）：结束时仍在等待广告则以超时错误码回调 onAdError
 */
internal fun countdownJob(controller: AdController) {
    controller.countdownTimer?.cancel()
    controller.countdownTimer = object : CountDownTimer(AD_LOAD_TIMEOUT_MILLIS, AD_LOAD_TIMEOUT_MILLIS) {
        override fun onTick(millisUntilFinished: Long) = Unit

        override fun onFinish() {
            if (controller.isEnabled()) {
                val error = ErrorFactory.create(10000002)
                controller.onAdError(error.code, error.message)
            }
        }
    }.start()
}
