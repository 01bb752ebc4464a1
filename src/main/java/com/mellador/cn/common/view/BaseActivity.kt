package com.mellador.cn.common.view

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.mellador.cn.advert.ActivityHolder
import com.mellador.cn.advert.BackPressCallback
import com.mellador.cn.advert.LaunchManager
import com.mellador.cn.advert.LoadingDialogUtils
import com.mellador.cn.advert.NetworkMonitor

open class BaseActivity : AppCompatActivity() {

    val activityTracker = ActivityHolder(this)

    lateinit var backPressCallback: BackPressCallback

    open fun onCloseRequested() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NetworkMonitor.listeners.add(activityTracker)
        requestedOrientation = LaunchManager.launchMode

        window.setBackgroundDrawableResource(android.R.color.transparent)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(false)
            window.statusBarColor = Color.TRANSPARENT
            window.navigationBarColor = Color.TRANSPARENT
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        }

        backPressCallback = BackPressCallback(this)
        onBackPressedDispatcher.addCallback(this, backPressCallback)

        if (NetworkMonitor.networkState.value != true && this !is SplashActivity) {
            LoadingDialogUtils.showLoadingDialog(this)
        }
    }

    final override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    override fun onDestroy() {
        if (this !is SplashActivity) {
            LoadingDialogUtils.dismissStaleDialog()
        }
        NetworkMonitor.listeners.remove(activityTracker)
        super.onDestroy()
    }
}
