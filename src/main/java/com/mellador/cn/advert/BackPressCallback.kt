package com.mellador.cn.advert

import androidx.activity.OnBackPressedCallback
import com.mellador.cn.common.view.BaseActivity

/** Back press on an SDK screen: the screen decides in onCloseRequested. */
class BackPressCallback(private val activity: BaseActivity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        activity.onCloseRequested()
    }
}
