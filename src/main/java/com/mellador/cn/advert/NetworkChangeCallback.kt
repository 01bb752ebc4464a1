package com.mellador.cn.advert

import android.net.ConnectivityManager
import android.net.Network
import com.mellador.cn.common.sdk.WonderCommonSdk

class NetworkChangeCallback : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        AdLog.logDebug("" + network)
        if (!NetworkMonitor.networkState.value!!) {
            NetworkMonitor.networkState.postValue(true)
            NetworkMonitor.notifyListeners()
            if (WonderCommonSdk.isPrivacyAccept()){
                AppConfigManager.start(){
                    true
                }
                if (UserInfo.getUserId().isBlank()) {
                    UserInfo.requestUuid(UuidCallback())
                }
            }
        }
    }

    override fun onLost(network: Network) {
        NetworkMonitor.isNetworkAvailable()
    }
}
