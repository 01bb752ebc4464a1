package com.mellador.cn.advert

import java.util.TimerTask

/** 归因上报失败后的重试：再次执行 AttributionUploadTask.upload */
class AttributionRetryTask : TimerTask() {
    override fun run() {
        AttributionUploadTask.upload()
    }
}
