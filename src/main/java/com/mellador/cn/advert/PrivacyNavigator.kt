package com.mellador.cn.advert

import android.app.Activity
import android.content.Intent
import com.mellador.cn.common.view.PrivacyActivity

object PrivacyNavigator {

    /**
     * Launch privacy policy activity.
     * @param activity Activity context
     */
    fun launchPrivacy(activity: Activity) {
        val intent: Intent = Intent(activity, PrivacyActivity::class.java)
        activity.startActivity(intent)
    }
}
