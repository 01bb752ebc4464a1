package com.mellador.cn.advert

import android.content.Intent
import com.mellador.cn.common.view.AuthActivity
import kotlinx.coroutines.delay

/** Waits 800 ms, then opens AuthActivity when authorization is required, otherwise runs the age check. **/
suspend fun launchAuth() {
    delay(800)
    if (AuthGate.shouldShowAuth()) {
        AppUtils.currentActivityRef.get()?.run {
            this@run.startActivity(Intent(this@run, AuthActivity::class.java))
        }
    } else {
        LaunchManager.checkAgeRestriction()
    }
}
