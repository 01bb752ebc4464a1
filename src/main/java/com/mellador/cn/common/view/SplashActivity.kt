package com.mellador.cn.common.view

import android.os.Bundle
import com.mellador.cn.advert.AppConfigManager
import com.mellador.cn.advert.LoadingDialogHelper
import com.mellador.cn.advert.R
import com.mellador.cn.advert.SplashPrivacyCallback
import java.lang.ref.SoftReference

class SplashActivity : BaseActivity() {
    companion object {
        @JvmField
        var instance: SoftReference<SplashActivity?> = SoftReference(null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        instance = SoftReference(this)

        LoadingDialogHelper.showLoading(this)
        AppConfigManager.start(SplashPrivacyCallback(this))
    }

    override fun onDestroy() {
        LoadingDialogHelper.dismissLoading()
        instance.clear()
        super.onDestroy()
    }

    override fun onCloseRequested() {}
}
