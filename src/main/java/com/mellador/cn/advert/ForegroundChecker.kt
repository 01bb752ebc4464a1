package com.mellador.cn.advert

import java.util.Date

/**
 * 是否应打开更新页：有当前页面、BMS 配置的 verUpVer 比本应用版本号新，且今天未被“稍后/关闭”标记
 */
object ForegroundChecker {
    @JvmStatic
    fun isForeground(): Boolean {
        if (AppUtils.currentActivityRef.get() == null) {
            return false
        }
        val newVersion = AppConfigManager.bmsConfig?.verUpVer ?: return false
        if (newVersion <= AppUtils.getVersionCode(AppUtils.getAppContext())) {
            return false
        }
        val today = DateFormatHelper.formatDate(Date(NetworkTimeHelper.getServerTime()), StringDecoder.decode("YQuOYTU/ujV8Fg==", "GHL3GA=="))
        return !MmkvStore.decodeBool("KV_IS_TODAY_CHECK_" + today, false)
    }
}
