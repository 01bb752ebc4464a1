package com.mellador.cn.advert

import android.view.View
import android.widget.ImageView
import kotlinx.coroutines.delay

suspend fun showCloseButtonAfterDelay() {
    delay(5000)
    ActivityHolder2.dialog?.findViewById<ImageView>(R.id.iv_close)?.visibility = View.VISIBLE
}
