package com.mellador.cn.ad.sdk

/**
 * 广告回调，由游戏实现并通过 WonderAdSdk.setAdListener 设置
 */
interface WonderAdSdkListener {
    /** 激励视频开始展示 */
    fun onRewardVideoAdShow()

    /** 激励视频关闭；rewarded 为 true 表示已获得奖励 */
    fun onRewardVideoAdClose(rewarded: Boolean)

    /** 激励视频展示失败 */
    fun onRewardVideoAdShowFail(code: Int, msg: String)

    /** 全屏视频开始展示 */
    fun onFullScreenVideoAdShow()

    /** 全屏视频关闭 */
    fun onFullScreenVideoClose()

    /** 全屏视频展示失败 */
    fun onFullScreenVideoAdShowFail(code: Int, msg: String)

    /** Banner 展示失败 */
    fun onBannerAdShowFail(code: Int, msg: String)

    /** Banner 已移除 */
    fun onBannerAdRemoved()

    /** 信息流展示失败 */
    fun onFeedAdShowFail(code: Int, msg: String)

    /** 信息流已移除 */
    fun onFeedAdRemoved()
}
