package com.mellador.cn.advert

import android.text.TextUtils
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.mellador.cn.ad.sdk.WonderAdSdk
import com.mellador.cn.ad.sdk.WonderAdSdkListener

object AdManager {
    @JvmField
    var sdkManager: AdManager2? = null
    @JvmField
    var sdkListener: WonderAdSdkListener? = null
    @JvmField
    var loadCount = 0
    @JvmField
    var showCount = 0
    @JvmField
    var clickCount = 0

    @JvmStatic
    fun currentListener(): WonderAdSdkListener? = sdkListener

    @JvmStatic
    fun currentSdkManager(): AdManager2? = sdkManager

    @JvmStatic
    fun init() {
        AdLog.logDebug("" + WonderAdSdk.getSDKVersionName() + "")
        if (AppConfigManager.getSdkConfig()?.getAd_groMore()?.getAppId().isNullOrBlank()) {
            return
        }
        sdkManager = AdManager2()
        sdkManager?.initSdk()
    }

    @JvmStatic
    fun getAdTypeName(adFormat: AdType): String = when (adFormat) {
        AdType.AD_TYPE_SPLASH -> StringDecoder.decode("", "")
        AdType.AD_TYPE_REWARD -> StringDecoder.decode("", "")
        AdType.AD_TYPE_FULLSCREEN -> StringDecoder.decode("", "")
        AdType.AD_TYPE_INTERSTITIAL -> StringDecoder.decode("", "")
        AdType.AD_TYPE_BANNER -> StringDecoder.decode("", "")
    }

    @JvmStatic
    fun getAdnName(info: MediationAdEcpmInfo): String {
        val sdkName = info.getSdkName()
        val customSdkName = info.getCustomSdkName()
        return when {
            StringDecoder.decode("", "") == sdkName -> StringDecoder.decode("", "")
            StringDecoder.decode("", "") == sdkName || (!TextUtils.isEmpty(customSdkName) && StringDecoder.decode("", "") == customSdkName) -> StringDecoder.decode("", "")
            StringDecoder.decode("", "") == sdkName -> StringDecoder.decode("", "")
            StringDecoder.decode("", "") == sdkName || (!TextUtils.isEmpty(customSdkName) && StringDecoder.decode("", "") == customSdkName) -> StringDecoder.decode("", "")
            StringDecoder.decode("", "") == sdkName -> StringDecoder.decode("", "")
            else -> StringDecoder.decode("", "")
        }
    }
}
