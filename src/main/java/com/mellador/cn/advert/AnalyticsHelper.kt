package com.mellador.cn.advert

import cn.thinkingdata.analytics.TDAnalytics
import cn.thinkingdata.analytics.TDConfig
import com.mellador.cn.common.AppLifecycleObserver
import java.util.TimeZone
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONException
import org.json.JSONObject

object AnalyticsHelper {
    var initialized = false
    val pendingEvents = CopyOnWriteArrayList<HashMap<String, Any?>>()
    val EVENT_NAME_KEY = StringDecoder.decode("VmmobkdAo2Feeg==", "Mx/NAA==")
    val PROPERTIES_KEY = StringDecoder.decode("gTnHFZQ53AyUOA==", "8UuoZQ==")
    val DEFAULT_TA_URL = StringDecoder.decode("EJ5NKAvQFncKj0k3Cp4XPQCLVCgUjxYsGQ==", "eOo5WA==")
    fun init() {

        val config = AppConfigManager.sdkConfig
        val appId = config?.ta_app_id?.trim()
        val serverUrl = config?.ta_url?.trim() ?: DEFAULT_TA_URL


        if (appId.isNullOrBlank()) {
            AdLog.logError(StringDecoder.decode("", ""))
            return
        }

        try {
            val tdConfig = TDConfig.getInstance(AppUtils.getAppContext(), appId, serverUrl)
            tdConfig.setDefaultTimeZone(TimeZone.getTimeZone(StringDecoder.decode("iH2H4OZdhuCnaYbgoA==", "yQ7ugQ==")))
            TDAnalytics.init(tdConfig)

            val logEnabled = LaunchManager.launchEnabled
            TDAnalytics.enableLog(logEnabled)

            // 自动采集事件类型的位掩码
            TDAnalytics.enableAutoTrack(51)
            TDAnalytics.calibrateTime(System.currentTimeMillis())

            AdLog.logDebug(StringDecoder.decode("", ""))
            initialized = true
        } catch (e: Exception) {
            AdLog.logError("" + e.message)
        }
    }

    fun login(accountId: String?) {
        if (accountId.isNullOrBlank()) {
            AdLog.logError(StringDecoder.decode("", ""))
            return
        }
        TDAnalytics.login(accountId)
        AdLog.logDebug("用户登录成功：$accountId")
    }

    @JvmStatic
    fun trackEvent(name: String, jsonStr: String) {
        if (!initialized) {
            cacheEvent(name, jsonStr)
            AdLog.logError("数数未初始化，事件已缓存：$name")
            return
        }
        if (AppLifecycleObserver.isPaused()) {
            cacheEvent(name, jsonStr)
            AdLog.logError("后台状态数数暂停上报，事件已缓存：$name")
            return
        }
        flushPendingEvents()
        reportEvent(name, jsonStr)
    }

    @Synchronized
    fun cacheEvent(name: String, properties: String) {
        val cache = HashMap<String, Any?>()
        cache[EVENT_NAME_KEY] = name
        cache[PROPERTIES_KEY] = properties
        pendingEvents.add(cache)
        AdLog.logError("事件已缓存：$name")
    }

    @Synchronized
    fun flushPendingEvents() {
        if (pendingEvents.isEmpty()) {
            AdLog.logDebugWithTag(AdLog.tag, StringDecoder.decode("", ""))
            return
        }

        if (!initialized) return

        for (event in pendingEvents) {
            val name = event[EVENT_NAME_KEY] as String?
            val properties = event[PROPERTIES_KEY] as String?

            if (name != null && properties != null) {
                reportEvent(name, properties)
            }
        }
        pendingEvents.clear()
        AdLog.logDebugWithTag(AdLog.tag, StringDecoder.decode("", ""))
    }

    fun setSuperProperties(jsonStr: String) {
        try {
            TDAnalytics.setSuperProperties(JSONObject(jsonStr))
        } catch (e: Exception) {
            AdLog.logDebug("设置公共事件属性失败，json格式有误！jsonStr: $jsonStr")
        }
    }

    fun reportEvent(name: String, jsonStr: String) {
        AdLog.logDebug("事件上报成功：" + name + "" + jsonStr)
        if (jsonStr.isBlank()) {
            TDAnalytics.track(name)
            return
        }

        val properties: JSONObject? = parseProperties(jsonStr)
        when (name) {
            StringDecoder.decode("/EgqQ9ZIKkXWVCFS7A==", "iTtPMQ==") -> {
                TDAnalytics.userSetOnce(properties)
            }

            StringDecoder.decode("rX7oLYds6Ts=", "2A2NXw==") -> {
                TDAnalytics.userAdd(properties)
            }

            StringDecoder.decode("B979Ni3M6DQXw/w=", "cq2YRA==") -> {
                TDAnalytics.userAppend(properties)
            }

            StringDecoder.decode("kKg+BrquNR2UhDoElb41EA==", "5dtbdA==") -> {
                TDAnalytics.userUniqAppend(properties)
            }

            StringDecoder.decode("odbupovW7qA=", "1KWL1A==") -> {
                TDAnalytics.userSet(properties)
            }

            else -> {
                TDAnalytics.track(name, properties)
            }
        }
    }

    fun parseProperties(jsonStr: String?): JSONObject? {
        if (jsonStr.isNullOrBlank()) {
            AdLog.logError(StringDecoder.decode("", ""))
            return null
        }
        try {
            return JSONObject(jsonStr)
        } catch (e: JSONException) {
            AdLog.logError("" + e.message)
            return null
        }
    }
}
