package com.mellador.cn.advert

object AuthGate {

    @JvmStatic
    fun shouldShowAuth(): Boolean {
        val shouldAuth = (AppConfigManager.bmsConfig == null || AppConfigManager.bmsConfig?.rnAuth == 0)
        val isAuthed = MmkvStore.mmkv?.decodeBool(
            StringDecoder.decode("t9S9NqnWqii9waEyrNY=", "/ILidw=="),
            false
        ) ?: false
        return shouldAuth && !isAuthed && AppConfigManager.enabled
    }
}
