package com.mellador.cn.advert

import com.mellador.cn.common.bean.EventType
import com.mellador.cn.common.sdk.FoolTools
import com.mellador.cn.common.sdk.WonderCommonSdk
import com.mellador.cn.common.view.SplashActivity

class SplashPrivacyCallback(val activity: SplashActivity) : (Boolean) -> Boolean {
    override fun invoke(p1: Boolean): Boolean {
        checkAndStart()
        return true
    }

    fun checkAndStart() {
        val packageName = AppConfigManager.sdkConfig?.package_name?.trim()
        if (AppUtils.getAppContext().packageName != packageName) {
            throw IllegalArgumentException(StringDecoder.decode("", ""))
        }
        val fool = AppConfigManager.sdkConfig?.fool?.trim()
        if (fool != null && fool.isBlank()) {
            throw IllegalArgumentException(StringDecoder.decode("", ""))
        }
        if (!FoolTools.isFool(AppUtils.getAppContext(), fool)) {
            throw IllegalArgumentException(StringDecoder.decode("", ""))
        }
        val versionName = AppUtils.getVersionName(AppUtils.getAppContext())
        val versionCode = AppUtils.getVersionCode(AppUtils.getAppContext())
        AdLog.logDebug("" + WonderCommonSdk.getSDKVersionName() + "" + versionName + "" + versionCode)
        SdkPreparer.prepare()
        SdkWarmup.warmUp()
        if (AppConfigManager.isFirstRun()) {
            PrivacyNavigator.launchPrivacy(activity)
            SdkStarter.start()
        } else {
            AppConfigManager.whenReady { onPrivacyAgreed(it) }
        }
    }

    companion object {
        fun onPrivacyAgreed(agreed: Boolean): Boolean {
            AdLog.logDebugWithTag(AdLog.tag, StringDecoder.decode("", ""))
            EventReporter.reportEvent(
                EventType.userAction,
                StringDecoder.decode("C1h/vhpRb68PTWWyD11/rwlPd7URXW6xHFo=", "Tg468A=="),
                StringDecoder.decode("iLAAK+WqfXbY6RNB", "YA+bzg=="),
                null
            )
            LaunchManager.launchResolvedActivity()
            return true
        }
    }
}
