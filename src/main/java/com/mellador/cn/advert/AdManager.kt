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
    // banner 位置（0 底部，其他 顶部），WonderAdSdk.showBannerAd 设置，BannerAdManager.showAd 读取
    @JvmField
    var bannerPosType = 0
    // 信息流位置（0 底部，其他 顶部）与纵向偏移（按 1334 像素高的屏幕给出），FeedAdManager.adjustLayout 读取
    @JvmField
    var feedPosType = 0
    @JvmField
    var clickCount = 0

    @JvmStatic
    fun currentListener(): WonderAdSdkListener? = sdkListener

    @JvmStatic
    fun currentSdkManager(): AdManager2? = sdkManager

    @JvmStatic
    fun init() {
        AdLog.logDebug("" + WonderAdSdk.getSDKVersionName() + "")
        if (AppConfigManager.sdkConfig?.ad_groMore?.appId.isNullOrBlank()) {
            return
        }
        sdkManager = AdManager2()
        sdkManager?.initSdk()
    }

    @JvmStatic
    fun loadRewardVideoAd() {
        sdkManager?.dispatchAdCallback(AdType.REWARD)
    }

    @JvmStatic
    fun loadFullScreenVideoAd() {
        sdkManager?.dispatchAdCallback(AdType.INTERSTITIAL)
    }

    @JvmStatic
    fun loadFeedAd() {
        sdkManager?.dispatchAdCallback(AdType.FEED)
    }

    @JvmStatic
    fun loadBannerAd() {
        sdkManager?.dispatchAdCallback(AdType.BANNER)
    }

    // 热启动（应用回到前台）：展示开屏广告
    @JvmStatic
    fun onAppResume() {
        if (sdkManager?.ready == true) {
            sdkManager?.dispatchAdCallback(AdType.SPLASH)
        }
    }

    @JvmStatic
    fun getAdTypeName(adFormat: AdType): String = when (adFormat) {
        AdType.SPLASH -> StringDecoder.decode("", "")
        AdType.REWARD -> StringDecoder.decode("", "")
        AdType.INTERSTITIAL -> StringDecoder.decode("", "")
        AdType.FEED -> StringDecoder.decode("", "")
        AdType.BANNER -> StringDecoder.decode("", "")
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
