package com.mellador.cn.common.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.mellador.cn.advert.AdTimeChecker
import com.mellador.cn.advert.LaunchManager
import com.mellador.cn.advert.R
import com.mellador.cn.common.AppLifecycleObserver

/**
 * Shows the minor tips screen.
 */
class MinorTipsActivity : BaseActivity() {
    companion object {
        const val requestCode = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_minor_tips)

        AppLifecycleObserver.isReady = false

        findViewById<TextView>(R.id.tv_sure)!!.setOnClickListener(::onConfirmClick)
    }

    /**
     * Handles a click on the confirm button. When [AdTimeChecker.isRestrictedTime] holds it closes
     * this activity and continues with [LaunchManager]; otherwise it opens [ExitActivity].
     */
    private fun onConfirmClick(v: View) {
        if (AdTimeChecker.isRestrictedTime()) {
            finish()
            LaunchManager.showUpdateOrConsent()
        } else {
            startActivity(
                Intent(
                    this,
                    ExitActivity::class.java,
                ).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                },
            )
        }
    }

    override fun onCloseRequested() {}
}
