package com.mellador.cn.advert

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.lifecycle.MutableLiveData
import com.mellador.cn.common.view.SplashActivity
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Network connectivity monitor: manages network callbacks, availability checks,
 * live network state, and loading dialog display.
 */
object NetworkMonitor {

    // --- Network receiver state ---

    val isRegistered = AtomicBoolean(false)

    // LiveData for network state (true = connected, false = disconnected)
    private val _networkState = MutableLiveData<Boolean>()
    val networkState: MutableLiveData<Boolean>
        get() = _networkState

    // Using CopyOnWriteArraySet for thread safety when adding/removing listeners
    val listeners = CopyOnWriteArraySet<ActivityHolder>()

    private val networkCallback = NetworkChangeCallback()

    init {
        // Default to connected state
        _networkState.value = true
    }

    /**
     * Register a network callback to listen for connectivity changes.
     * @param context Any context (Activity, Service, Application)
     */
    fun registerCallback(context: Context) {
        // Skip if already registered
        if (isRegistered.get()) {
            return
        }

        try {
            val connectivityManager = context.getSystemService(StringDecoder.decode("nrSwvZi4qrqLsqqq", "/dve0w==")) as ConnectivityManager

            // Check current network state first
            val activeNetwork = connectivityManager.activeNetwork
            val capabilities =
                if (activeNetwork != null) connectivityManager.getNetworkCapabilities(activeNetwork) else null
            val isConnected =
                capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
            _networkState.postValue(isConnected)

            val networkRequest = NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
                .addTransportType(NetworkCapabilities.TRANSPORT_VPN)
                .build()

            connectivityManager.registerNetworkCallback(networkRequest, networkCallback)

            // Set flag only after successful registration
            isRegistered.set(true)
        } catch (e: Exception) {
            AdLog.logDebug("Error registering network callback: ${e.message}")
            // Do not set isRegistered to true if registration failed
        }
    }

    /**
     * Unregister the network callback.
     * @param context Any context (Activity, Service, Application)
     */
    fun unregisterCallback(context: Context) {
        // Skip if not registered
        if (!isRegistered.get()) {
            return
        }

        try {
            val connectivityManager = context.getSystemService(StringDecoder.decode("nrSwvZi4qrqLsqqq", "/dve0w==")) as ConnectivityManager
            connectivityManager.unregisterNetworkCallback(networkCallback)
            // Set flag only after successful unregistration
            isRegistered.set(false)
        } catch (e: Exception) {
            AdLog.logDebug("Error unregistering network callback: ${e.message}")
            // Keep isRegistered as true if unregistration failed
        }
    }

    /**
     * Check if network is available.
     * @return True if network is available, false otherwise
     * Note: Can be called from any context (Activity, Service, Application)
     * since it uses AppUtils.getAppContext() which provides Application context.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = AppUtils.getAppContext().getSystemService(StringDecoder.decode("HDo8DBo2JgsJPCYb", "f1VSYg==")) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        if (networkInfo != null && networkInfo.isConnected) {
            val connectivityManager2 = AppUtils.getAppContext().getSystemService(StringDecoder.decode("HDo8DBo2JgsJPCYb", "f1VSYg==")) as ConnectivityManager
            val networkInfo2 = connectivityManager2.activeNetworkInfo
            if (networkInfo2 != null && networkInfo2.isAvailable) {
                AdLog.logDebugWithTag(AdLog.tag, StringDecoder.decode("", ""))
                _networkState.postValue(true)
                return true
            }
        }
        AdLog.logDebugWithTag(AdLog.tag, StringDecoder.decode("", ""))
        _networkState.postValue(false)

        // Show loading dialog when network is not available
        for (listener in listeners) {
            val activity = listener.activity
            if (activity !is SplashActivity) {
                LoadingDialogUtils.showLoadingDialog(activity)
            }
        }

        return false
    }

    /**
     * Notify all registered listeners about network status change.
     * Should be called from main thread when updating UI.
     */
    fun notifyListeners() {
        LoadingDialogUtils.dismissStaleDialog()

        // Listeners currently need no per-listener action
        listeners.forEach { listener ->
        }
    }
}
