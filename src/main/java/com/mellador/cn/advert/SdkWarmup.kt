package com.mellador.cn.advert

/** 启动页阶段开始监听网络，SDK 页面在断网时可提示 */
object SdkWarmup {
    fun warmUp() {
        NetworkMonitor.registerCallback(AppUtils.getAppContext())
    }
}
