package com.mellador.cn.advert

/**
 * 广告管理器回调：AdManager2 通过它加载、展示、销毁每种类型的广告
 */
interface AdCallback {
    fun loadAd()

    fun showAd()

    fun onDestroy()

    /** 游戏请求展示时调用（在展示之前） */
    fun onDispatch()
}
