/*
 * Exposes the SDK's public calls to the game side as one singleton. Each method forwards to a
 * helper: app resources for the version, the UserInfo uuid request, an MMKV flag for privacy
 * consent, the browser for configured URLs, LaunchManager for orientation, AnalyticsHelper for
 * properties and events, and VibrateUtils for vibration. Browser calls depend on a current
 * activity being held in AppUtils.currentActivityRef, and all other calls use the application
 * context.
 */
package com.mellador.cn.common.sdk

import com.mellador.cn.advert.AdLog
import com.mellador.cn.advert.AnalyticsHelper
import com.mellador.cn.advert.AppConfigManager
import com.mellador.cn.advert.AppUtils
import com.mellador.cn.advert.BrowserLauncher
import com.mellador.cn.advert.LaunchManager
import com.mellador.cn.advert.MmkvStore
import com.mellador.cn.advert.R
import com.mellador.cn.advert.StringDecoder
import com.mellador.cn.advert.UserInfo
import com.mellador.cn.advert.VibrateUtils

/**
 * Wonder 公共SDK
 * 提供SDK对外Api
 *
 */
object WonderCommonSdk {

    /**
     *获取SDK版本号
     */
    fun getSDKVersionName(): String {
        // The version comes from a string resource, not from build metadata, so it changes only
        // when that resource does.
        return AppUtils.getAppContext().getString(R.string.wonder_cn_gromore_version)
    }

    /*** 获取uuid*/
    fun getUuid(listener: UuidListener) {
        // The uuid is delivered through the listener, not returned.
        UserInfo.requestUuid(listener)
    }
    /**
     * 判断用户是否已经同意 隐私政策
     */
    fun isPrivacyAccept(): Boolean {
        // The key is produced by StringDecoder at call time; the result is false both when MMKV is
        // not initialised (mmkv is null) and when the key was never written.
        return MmkvStore.mmkv?.decodeBool(StringDecoder.decode("uo4/d6ORNmaygT9mspsld6U=", "8dhgJw=="), false) ?: false
    }

    /**
     * 打开隐私政策
     */
    fun openPrivacy() {
        // Falls back to an empty string when the SDK config or its privacy URL is null, and that
        // value is still passed to the browser.
        val url_privacy = AppConfigManager.sdkConfig?.url_privacy?:""
        // currentActivityRef is a weak reference, so if no activity is held or it was collected,
        // the call does nothing.
        AppUtils.currentActivityRef.get()?.let { BrowserLauncher.openUrl(it, url_privacy) }
    }

    /**
     * 打开服务条款
     */
    fun openTerms() {
        val url_terms = AppConfigManager.sdkConfig?.url_term?:""
        AppUtils.currentActivityRef.get()?.let { BrowserLauncher.openUrl(it, url_terms) }
    }

    /**
     * 打开Url
     */
    fun openUrl(url: String) {
        AppUtils.currentActivityRef.get()?.let { BrowserLauncher.openUrl(it, url) }
    }

    /**
     * 设置启动方向
     * @param orientation
     */
    fun setOrientation(orientation: Int) {
        // The value is stored as given, with no range check here.
        LaunchManager.launchMode = orientation
    }

    /***
     * 设置全局属性
     * @param jsonString
     */
    fun setSuperProperties(jsonString: String) {
        AdLog.logDebug("游戏端 -> SDK setSuperProperties jsonStr:$jsonString")
        AnalyticsHelper.setSuperProperties(jsonString)
    }

    /***
     * 统计事件
     * @param eventName
     * @param jsonString
     */
    fun trackEvent(eventName: String, jsonString: String) {
        AdLog.logDebug("游戏端 -> SDK trackEvent eventName:$eventName, jsonStr:$jsonString")
        AnalyticsHelper.trackEvent(eventName, jsonString)
    }

    /***
     * 统计事件
     * @param eventName
     */
    fun trackEvent(eventName: String) {
        AdLog.logDebug("游戏端 -> SDK trackEvent eventName:$eventName")
        // Passes an empty string as the properties JSON, so this overload is the two-argument
        // trackEvent with no properties.
        AnalyticsHelper.trackEvent(eventName, "")
    }

    /***
     * 手机震动
     * @param milliseconds
     */
    fun vibrate(milliseconds: Long) {
        VibrateUtils.vibrate(AppUtils.getAppContext(), milliseconds)
    }
    /***
     * 取消手机震动
     */
    fun vibrateCancel() {
        VibrateUtils.cancelVibration(AppUtils.getAppContext())
    }

    /***
     * 手机震动
     * @param pattern
     * @param repeat
     */
    fun vibrate(pattern: LongArray, repeat: Int) {
        VibrateUtils.vibratePattern(AppUtils.getAppContext(), pattern, repeat)
    }

}
