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
            0 -> StringDecoder.decode("", "")
            1 -> StringDecoder.decode("", "")
            2 -> StringDecoder.decode("", "")
            3 -> StringDecoder.decode("", "")
            4 -> StringDecoder.decode("", "")
            else -> throw NoWhenBranchMatchedException()
        }
        val diContent = linkedMapOf(
            StringDecoder.decode("", "")  to adTypeName,
            StringDecoder.decode("", "")  to (eventType ?: StringDecoder.decode("", "")),
            StringDecoder.decode("", "")  to (eventAction ?: StringDecoder.decode("", "")),
            StringDecoder.decode("", "")  to (adResult ?: StringDecoder.decode("", "")),
            StringDecoder.decode("", "")  to StringDecoder.decode("", "")
        )
        EventReporter.getEventStore().reportEventImmediate(
            EventType.adAction,
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            diContent,
            true
        )
    }

    // 事件跟踪方法
    public fun trackAdEventForced(eventAction: String?, eventType: String?, adResult:String?) {
        val adTypeName = when(getAdType().ordinal) {
            0 -> StringDecoder.decode("", "")
            1 -> StringDecoder.decode("", "")
            2 -> StringDecoder.decode("", "")
            3 -> StringDecoder.decode("", "")
            4 -> StringDecoder.decode("", "")
            else -> throw NoWhenBranchMatchedException()
        }
        val diContent = linkedMapOf(
            StringDecoder.decode("", "")  to adTypeName,
            StringDecoder.decode("", "")  to (eventType ?: StringDecoder.decode("", "")),
            StringDecoder.decode("", "")  to (eventAction ?: StringDecoder.decode("", "")),
            StringDecoder.decode("", "")  to (adResult ?: StringDecoder.decode("", "")),
            StringDecoder.decode("", "")  to StringDecoder.decode("", "")
        )
        // 序号为 3 和 4 的广告类型立即上报
        EventReporter.getEventStore().reportEventImmediate(
            EventType.adAction,
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            diContent,
            if (getAdType().ordinal == 3 || getAdType().ordinal == 4) true else false
        )
    }
    public fun trackAction(action: String?, adResult:String?) {

        val adTypeName = when(getAdType().ordinal) {
            0 -> StringDecoder.decode("", "")
            1 -> StringDecoder.decode("", "")
            2 -> StringDecoder.decode("", "")
            3 -> StringDecoder.decode("", "")
            4 -> StringDecoder.decode("", "")
            else -> throw NoWhenBranchMatchedException()
        }
        val diContent = linkedMapOf(
            StringDecoder.decode("", "")  to adTypeName,
            StringDecoder.decode("", "")  to (action ?: StringDecoder.decode("", "")),
            StringDecoder.decode("", "")  to adId,
            StringDecoder.decode("", "")  to (adResult ?: StringDecoder.decode("", "")),
            StringDecoder.decode("", "")  to StringDecoder.decode("", "")
        )
        EventReporter.getEventStore().reportEvent(
            EventType.adAction,
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            diContent
        )
    }

    // 事件跟踪方法
    public fun trackAdResult(eventAction: String?, eventType: String?, adResult:String?) {
        val adTypeName = when(getAdType().ordinal) {
            0 -> StringDecoder.decode("", "")
            1 -> StringDecoder.decode("", "")
            2 -> StringDecoder.decode("", "")
            3 -> StringDecoder.decode("", "")
            4 -> StringDecoder.decode("", "")
            else -> throw NoWhenBranchMatchedException()
        }
        val diContent = linkedMapOf(
            StringDecoder.decode("", "")  to adTypeName,
            StringDecoder.decode("", "")  to (eventType ?: StringDecoder.decode("", "")),
            StringDecoder.decode("", "")  to (eventAction ?: StringDecoder.decode("", "")),
            StringDecoder.decode("", "")  to (adResult ?: StringDecoder.decode("", "")),
            StringDecoder.decode("", "")  to StringDecoder.decode("", "")
        )
        EventReporter.getEventStore().reportEvent(
            EventType.adAction,
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            diContent
        )
    }


    public open fun trackSimpleAction() {
        val typeKey = StringDecoder.decode("", "")
        val adTypeName = when(getAdType().ordinal) {
            0 -> StringDecoder.decode("", "")
            1 -> StringDecoder.decode("", "")
            2 -> StringDecoder.decode("", "")
            3 -> StringDecoder.decode("", "")
            4 -> StringDecoder.decode("", "")
            else -> throw NoWhenBranchMatchedException()
        }
        val diContent = linkedMapOf(
         typeKey  to adTypeName
        )
        EventReporter.getEventStore().reportEvent(
            EventType.adAction,
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            diContent
        )
    }
}
