package com.mellador.cn.advert

import android.os.CountDownTimer
import com.mellador.cn.common.bean.EventType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 广告控制器基类
 */
abstract class AdController(val adId: String) {
    private var isEnabled = false
    public abstract fun getAdType(): AdType
    public var countdownTimer: CountDownTimer? = null

    public fun startCountdown() {
        CoroutineScope(Dispatchers.Main).launch {
            countdownJob(this@AdController)
        }
    }

    public fun cancelCountdown() {
        countdownTimer?.cancel()
    }

    public abstract fun onAdError(code: Int, message: String)
    public fun isEnabled(): Boolean = isEnabled
    public fun setEnabled(enable: Boolean) {
        isEnabled = enable
    }


    // 事件跟踪方法（立即上报）
    public fun trackAdEvent(eventAction: String?, eventType: String?, adResult:String?) {
        // 按广告类型序号取类型名
        val adTypeName = when(getAdType().ordinal) {
            0 -> StringDecoder.decode("xBjvDcQA", "t2iDbA==")
            1 -> StringDecoder.decode("zmNVuc5i", "vAYi2A==")
            2 -> StringDecoder.decode("7/Egc/TsIH/y9jV6", "hp9UFg==")
            3 -> StringDecoder.decode("HoUW+Q==", "eOBznQ==")
            4 -> StringDecoder.decode("P8PaDTjQ", "XaK0Yw==")
            else -> throw NoWhenBranchMatchedException()
        }
        val diContent = linkedMapOf(
            StringDecoder.decode("Uw7fRQ==", "MmqAMQ==")  to adTypeName,
            StringDecoder.decode("wNNC", "sLcsHA==")  to (eventType ?: StringDecoder.decode("", "")),
            StringDecoder.decode("Cr2d", "etn0Ig==")  to (eventAction ?: StringDecoder.decode("", "")),
            StringDecoder.decode("Mreb", "QtPvPg==")  to (adResult ?: StringDecoder.decode("", "")),
            StringDecoder.decode("nziN", "8FzjWw==")  to StringDecoder.decode("Tv3LYUb9wQ==", "KY+kDA==")
        )
        EventReporter.reportEventImmediate(
            EventType.adAction,
            StringDecoder.decode("RGg53kh8FNJWfw/YS1MC2Etp", "JQxmtw=="),
            StringDecoder.decode("3z+1QasM7xWvYa4e3yiGQrIW", "OoYKpA=="),
            diContent,
            true
        )
    }

    // 事件跟踪方法
    public fun trackAdEventForced(eventAction: String?, eventType: String?, adResult:String?) {
        val adTypeName = when(getAdType().ordinal) {
            0 -> StringDecoder.decode("xBjvDcQA", "t2iDbA==")
            1 -> StringDecoder.decode("zmNVuc5i", "vAYi2A==")
            2 -> StringDecoder.decode("7/Egc/TsIH/y9jV6", "hp9UFg==")
            3 -> StringDecoder.decode("HoUW+Q==", "eOBznQ==")
            4 -> StringDecoder.decode("P8PaDTjQ", "XaK0Yw==")
            else -> throw NoWhenBranchMatchedException()
        }
        val diContent = linkedMapOf(
            StringDecoder.decode("Uw7fRQ==", "MmqAMQ==")  to adTypeName,
            StringDecoder.decode("wNNC", "sLcsHA==")  to (eventType ?: StringDecoder.decode("", "")),
            StringDecoder.decode("Cr2d", "etn0Ig==")  to (eventAction ?: StringDecoder.decode("", "")),
            StringDecoder.decode("Mreb", "QtPvPg==")  to (adResult ?: StringDecoder.decode("", "")),
            StringDecoder.decode("nziN", "8FzjWw==")  to StringDecoder.decode("Tv3LYUb9wQ==", "KY+kDA==")
        )
        // 序号为 3 和 4 的广告类型立即上报
        EventReporter.reportEventImmediate(
            EventType.adAction,
            StringDecoder.decode("AU2vXA1ZglATWplaDg==", "YCnwNQ=="),
            StringDecoder.decode("dBtxgAAoK9QERWrf", "kaLOZQ=="),
            diContent,
            if (getAdType().ordinal == 3 || getAdType().ordinal == 4) true else false
        )
    }
    public fun trackAction(action: String?, adResult:String?) {

        val adTypeName = when(getAdType().ordinal) {
            0 -> StringDecoder.decode("xBjvDcQA", "t2iDbA==")
            1 -> StringDecoder.decode("zmNVuc5i", "vAYi2A==")
            2 -> StringDecoder.decode("7/Egc/TsIH/y9jV6", "hp9UFg==")
            3 -> StringDecoder.decode("HoUW+Q==", "eOBznQ==")
            4 -> StringDecoder.decode("P8PaDTjQ", "XaK0Yw==")
            else -> throw NoWhenBranchMatchedException()
        }
        val diContent = linkedMapOf(
            StringDecoder.decode("Uw7fRQ==", "MmqAMQ==")  to adTypeName,
            StringDecoder.decode("wNNC", "sLcsHA==")  to (action ?: StringDecoder.decode("", "")),
            StringDecoder.decode("Cr2d", "etn0Ig==")  to adId,
            StringDecoder.decode("Mreb", "QtPvPg==")  to (adResult ?: StringDecoder.decode("", "")),
            StringDecoder.decode("nziN", "8FzjWw==")  to StringDecoder.decode("Tv3LYUb9wQ==", "KY+kDA==")
        )
        EventReporter.reportEvent(
            EventType.adAction,
            StringDecoder.decode("rbLBtaW68g==", "zNae0w=="),
            StringDecoder.decode("s2YdBcdVR0H9Oidl", "Vt+i4A=="),
            diContent
        )
    }

    // 事件跟踪方法
    public fun trackAdResult(eventAction: String?, eventType: String?, adResult:String?) {
        val adTypeName = when(getAdType().ordinal) {
            0 -> StringDecoder.decode("xBjvDcQA", "t2iDbA==")
            1 -> StringDecoder.decode("zmNVuc5i", "vAYi2A==")
            2 -> StringDecoder.decode("7/Egc/TsIH/y9jV6", "hp9UFg==")
            3 -> StringDecoder.decode("HoUW+Q==", "eOBznQ==")
            4 -> StringDecoder.decode("P8PaDTjQ", "XaK0Yw==")
            else -> throw NoWhenBranchMatchedException()
        }
        val diContent = linkedMapOf(
            StringDecoder.decode("Uw7fRQ==", "MmqAMQ==")  to adTypeName,
            StringDecoder.decode("wNNC", "sLcsHA==")  to (eventType ?: StringDecoder.decode("", "")),
            StringDecoder.decode("Cr2d", "etn0Ig==")  to (eventAction ?: StringDecoder.decode("", "")),
            StringDecoder.decode("Mreb", "QtPvPg==")  to (adResult ?: StringDecoder.decode("", "")),
            StringDecoder.decode("nziN", "8FzjWw==")  to StringDecoder.decode("Tv3LYUb9wQ==", "KY+kDA==")
        )
        EventReporter.reportEvent(
            EventType.adAction,
            StringDecoder.decode("yI5vq8WDU6M=", "qeowyA=="),
            StringDecoder.decode("XUdLXil0EzkBG3MA", "uP70uw=="),
            diContent
        )
    }


    // 游戏请求展示（AdCallback.onDispatch）：上报广告请求
    public open fun onDispatch() {
        trackSimpleAction()
    }

    public open fun trackSimpleAction() {
        val typeKey = StringDecoder.decode("Uw7fRQ==", "MmqAMQ==")
        val adTypeName = when(getAdType().ordinal) {
            0 -> StringDecoder.decode("xBjvDcQA", "t2iDbA==")
            1 -> StringDecoder.decode("zmNVuc5i", "vAYi2A==")
            2 -> StringDecoder.decode("7/Egc/TsIH/y9jV6", "hp9UFg==")
            3 -> StringDecoder.decode("HoUW+Q==", "eOBznQ==")
            4 -> StringDecoder.decode("P8PaDTjQ", "XaK0Yw==")
            else -> throw NoWhenBranchMatchedException()
        }
        val diContent = linkedMapOf(
         typeKey  to adTypeName
        )
        EventReporter.reportEvent(
            EventType.adAction,
            StringDecoder.decode("eZWP0X2ApcZrhQ==", "GPHQow=="),
            StringDecoder.decode("fF8p8AhsfrouACeX", "meaWFQ=="),
            diContent
        )
    }
}
