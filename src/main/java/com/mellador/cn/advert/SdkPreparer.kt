package com.mellador.cn.advert

/** 启动页通过校验后准备广告 SDK：初始化广告管理（LaunchManager.initializeSdks 再启动它） */
object SdkPreparer {
    fun prepare() {
        AdManager.init()
    }
}
