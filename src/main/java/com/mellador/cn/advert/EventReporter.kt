package com.mellador.cn.advert

import android.os.SystemClock
import com.mellador.cn.common.bean.Event
import com.mellador.cn.common.bean.EventType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import com.mellador.cn.advert.JsonCodec.toJson

internal object EventReporter {
    private val eventStore = EventReporter2()
    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    var lastReportTime = System.currentTimeMillis()
    /**
     * 执行上报逻辑
     * @param eventType 事件类型
     * @param act 事件名称
     * @param wds key-value 对象格式
     */
    fun reportEvent(eventType: EventType, act: String, wds: String, extras: Map<String, Any>? = null) {
        checkNotNullArgs(act, StringDecoder.decode("", ""), "", "", wds)
        reportEventImmediate(eventType, act, wds, extras, false)
    }

    fun reportEventImmediate(eventType: EventType, act: String, wds: String, extras: Map<String, Any>? = null, immediate: Boolean = false) {
        CoroutineScope(Dispatchers.IO).launch {
            val bootTimeMillis =
                StringDecoder.decode("JGtnKyppZzEmcH06InR0KTw=", "bz04ZQ==").let {
                    MmkvStore.mmkv?.decodeLong(it, 0L) ?: 0L
                } ?: 0L

            val currentTimeMillis = if (bootTimeMillis <= 0) {
                System.currentTimeMillis()
            } else {
                // 计算当前时间：启动毫秒数 + 开机后经过的时间
                bootTimeMillis + (SystemClock.elapsedRealtime()
                    .minus(StringDecoder.decode("hnnYlYh72I+EYsKEnnbUj4hi2JaEY8uI", "zS+H2w==")
                        .let {
                            MmkvStore.mmkv?.decodeLong(it, 0L) ?: 0L
                        } ))
            }

            val event = Event(
                eventType = eventType,
                ts = (if (currentTimeMillis < bootTimeMillis) System.currentTimeMillis() else currentTimeMillis) / 1000,
            ).apply {
                this.act = act
                this.wds = wds
            }

            if (!extras.isNullOrEmpty()){
                extras.keys.forEach {
                    try {
                        // 通过字段名反射获取字段
                        val field = Event::class.java.getDeclaredField(it)
                        // 设置字段可访问（即使是私有字段）
                        field.isAccessible = true
                        // 将值设置到对象的指定字段
                        field.set(event, extras[it])
                    } catch (e: NoSuchFieldException) {
                        e.printStackTrace()
                    } catch (e: IllegalAccessException) {
                        e.printStackTrace()
                    }
                }
            }
            // 先保存事件
            eventStore.insertEvent(event, immediate)
            val bmsContentConfig = AppConfigManager.bmsContentConfig
            if (bmsContentConfig?.sdk_bms_to_ta == true) {
                val properties = StringDecoder.decode("", "").let {
                    if (extras != null){
                        toJson(extras)
                    }else{
                        it
                    }
                }
                AnalyticsHelper.trackEvent(
                    act,
                    properties
                )
            } else {
                AdLog.logDebugWithTag(AdLog.tag, StringDecoder.decode("", ""))
            }

        }
    }

    fun flush(){
        scope.launch {
            deviceInfoUploadJob()
        }
    }

    // 请求事件存储立即上传
    fun uploadEvents() {
        eventStore.requestFlush()
    }
}
