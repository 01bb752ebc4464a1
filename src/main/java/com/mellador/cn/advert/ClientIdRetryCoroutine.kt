package com.mellador.cn.advert

import kotlinx.coroutines.delay

internal suspend fun retryClientId() {

    var clientId: String? = null;

    var maxRetries = 5
    var retryDelayMs = 200L

    var attempt = 0
    while (attempt < maxRetries) {
        val id = DeviceIdentifier.getCachedDeviceId();
        if (!id.isNullOrBlank()) {
            clientId = id;
            break;
        }
        delay(retryDelayMs)
        attempt++
        AdLog.logDebug("getClientId() retry times: ${attempt}");
    }

    if (!clientId.isNullOrBlank()) {
        UserInfo.saveClientId(clientId)
    } else {
        AdLog.logDebug(StringDecoder.decode("", ""));
        val mmkvValue = MmkvStore.decodeString(
            StringDecoder.decode("15ff2M+E0tLJlMnJw43Pzt2N", "nMGAjQ==")
        )
        val fallback =
            if (mmkvValue.isNullOrBlank()) UserInfo.defaultClientId() else mmkvValue
        UserInfo.cacheClientId(fallback)
    }
}
