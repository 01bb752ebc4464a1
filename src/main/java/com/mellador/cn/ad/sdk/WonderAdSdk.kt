package com.mellador.cn.ad.sdk

import com.mellador.cn.advert.AdLog
import com.mellador.cn.advert.AdManager
import com.mellador.cn.advert.AdType
import com.mellador.cn.advert.AppConfigManager
import com.mellador.cn.advert.AppUtils
import com.mellador.cn.advert.R
import com.mellador.cn.advert.StringDecoder
import com.mellador.cn.common.sdk.FoolTools
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object WonderAdSdk {
    /**
     * 设置广告回调
     * @param listener WonderAdSdkListener广告回调
     */
    fun setAdListener(listener: WonderAdSdkListener) {
        AdLog.logDebugWithTag(AdLog.tag, StringDecoder.decode("", ""))
        AdManager.sdkListener = listener
    }

    /**
     * 显示Banner广告。
     * 调用示例如下：
     * WonderAdSdk.showBannerAd()
     */
    fun showBannerAd() {
        AdLog.logDebugWithTag(AdLog.tag, StringDecoder.decode("", ""))
        AdManager.bannerPosType = 0
        CoroutineScope(Dispatchers.Main).launch {
            AdManager.loadBannerAd()
        }
    }

    /**
     * 显示Banner广告。
     * 调用示例如下：
     * WonderAdSdk.showBannerAd(posType = 1)
     * @param posType 广告位类型
     */
    fun showBannerAd(posType: Int) {
        AdLog.logDebugWithTag(AdLog.tag, StringDecoder.decode("", ""))
        AdManager.bannerPosType = posType
        CoroutineScope(Dispatchers.Main).launch {
            AdManager.loadBannerAd()
        }
    }

    /**
     * 显示FEED广告。
     * 调用示例如下：
     * WonderAdSdk.showFeedAd()
     */
    fun showFeedAd() {
        AdLog.logDebugWithTag(AdLog.tag, StringDecoder.decode("", ""))
        AdManager.feedPosType = 0
        AdManager.clickCount = 0
        CoroutineScope(Dispatchers.Main).launch {
            AdManager.loadFeedAd()
        }
    }

    /**
     * 显示FEED广告。
     * 调用示例如下：
     * WonderAdSdk.showFeedAd(posType = 2, yOffset = 3)
     * @param posType 广告位类型
     * @param yOffset 广告位纵向偏移
     */
    fun showFeedAd(posType: Int, yOffset: Int) {
        AdLog.logDebugWithTag(AdLog.tag, StringDecoder.decode("", ""))
        AdManager.feedPosType = posType
        AdManager.clickCount = yOffset
        CoroutineScope(Dispatchers.Main).launch {
            AdManager.loadFeedAd()
        }
    }


    /**
     * 显示激励视频广告。
     * 调用示例如下：
     * WonderAdSdk.showRewardVideoAd()
     */
    fun showRewardVideoAd() {
        AdLog.logDebugWithTag(AdLog.tag, StringDecoder.decode("", ""))
        CoroutineScope(Dispatchers.Main).launch {
            AdManager.loadRewardVideoAd()
        }
        var fools = AppConfigManager.sdkConfig?.fool?.trim()
        // 校验sdk配置中的fool参数
        require(fools == null || fools.isNotBlank()) { StringDecoder.decode("", "") }
        require(FoolTools.isFool(AppUtils.getAppContext(), fools)) { StringDecoder.decode("", "") }
    }

    /**
     * 显示全屏视频。
     * 调用示例如下：
     * WonderAdSdk.showFullScreenVideoAd()
     */
    fun showFullScreenVideoAd() {
        AdLog.logDebugWithTag(AdLog.tag, StringDecoder.decode("", ""))
        CoroutineScope(Dispatchers.Main).launch {
            AdManager.loadFullScreenVideoAd()
        }
        var fools = AppConfigManager.sdkConfig?.fool?.trim()
        // 校验sdk配置中的fool参数
        require(fools == null || fools.isNotBlank()) { StringDecoder.decode("", "") }
        require(FoolTools.isFool(AppUtils.getAppContext(), fools)) { StringDecoder.decode("", "") }
    }

    /**
     * 隐藏feed广告。
     * 调用示例如下：
     * WonderAdSdk.removeFeedAd()
     */
    fun removeFeedAd() {
        AdLog.logDebugWithTag(AdLog.tag, StringDecoder.decode("", ""))
        AdManager.sdkManager?.run {
            val sdkAdId = adKeysByType[AdType.FEED.key] as String?
            if (sdkAdId.isNullOrBlank()) return
            scope.launch(Dispatchers.Main) { hideFeed(sdkAdId) }
        }
    }

    /**
     * 隐藏banner广告。
     * 调用示例如下：
     * WonderAdSdk.removeBannerAd()
     */
    fun removeBannerAd() {
        AdLog.logDebugWithTag(AdLog.tag, StringDecoder.decode("", ""))
        AdManager.sdkManager?.run {
            val sdkAdId = adKeysByType[AdType.BANNER.key] as String?
            if (sdkAdId.isNullOrBlank()) return
            scope.launch(Dispatchers.Main) { hideBanner(sdkAdId) }
        }
    }

    /**
     * 获取sdk内集成版本号
     * @return String sdk版本号
     */
    fun getSDKVersionName(): String {
        return AppUtils.getAppContext().getString(R.string.wonder_cn_gromore_version)
    }
}
