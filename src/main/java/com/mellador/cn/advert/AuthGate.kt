package com.mellador.cn.advert

object AuthGate {

    @JvmStatic
    fun shouldShowAuth(): Boolean {
        val shouldAuth = (AppConfigManager.bmsConfig == null || AppConfigManager.bmsConfig?.getRnAuth() == 0)
        val isAuthed = MmkvStore.mmkv?.decodeBool(
            StringDecoder.decode("", ""),
            false
        ) ?: false
        return shouldAuth && !isAuthed && AppConfigManager.enabled
    }
}
