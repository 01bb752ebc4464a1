package com.mellador.cn.advert

/** 第三方 SDK 的初始化状态（友盟只初始化一次） */
object SdkInitializer {
    @JvmField
    var umengInitialized: Boolean = false
}
