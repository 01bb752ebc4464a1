package com.mellador.cn.advert

/** 首次启动展示隐私页时，上传此前缓存在本地的事件 */
object SdkStarter {
    fun start() {
        EventReporter.uploadEvents()
    }
}
