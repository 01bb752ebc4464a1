package com.mellador.cn.advert

/**
 * 广告类型：每个类型对应一个广告管理器（SplashAdManager、RewardAdManager、InterstitialAdManager（全屏视频）、
 * FeedAdManager（信息流）、BannerAdManager）
 */
enum class AdType {
    SPLASH,
    REWARD,
    INTERSTITIAL,
    FEED,
    BANNER;

    /** 该类型广告位 id 在 AdManager2.adKeysByType 中的键 */
    val key: String
        get() = name
}
