package com.mellador.cn.advert

import android.os.Build
import com.mellador.cn.common.bean.DeviceInfo
import com.mellador.cn.common.bean.EventType

suspend fun deviceInfoUploadJob() {
    val deviceinfoList = mutableListOf<DeviceInfo>()
    val info = DeviceInfo(
        eventType = EventType.userInfo,
        ts = NetworkTimeHelper.getServerTime() / 1000
    ).apply {
        platform = StringDecoder.decode("/KcQefKgEA==", "ncl0Cw==")
        os = "Android ${android.os.Build.VERSION.RELEASE}"
        imei = DeviceIdentifier.getImei(AppUtils.getAppContext())
        android_id = DeviceIdentifier.getAndroidId(AppUtils.getAppContext())
        mac = DeviceIdentifier.getMacAddress2(AppUtils.getAppContext())
        d_m = "${Build.BRAND}/${Build.MODEL}"
        oaid = DeviceIdentifier.getCachedLastId()   // 获取OAID
        ct = AppUtils.getCountryCode(AppUtils.getAppContext())
    }
    deviceinfoList.add(info)
    EventReporter2.reportDeviceInfos(deviceinfoList)
}
