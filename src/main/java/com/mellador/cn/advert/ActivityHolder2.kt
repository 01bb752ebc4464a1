package com.mellador.cn.advert

import android.app.Activity
import android.app.Dialog
import android.content.Context
import kotlinx.coroutines.Job
import java.lang.ref.WeakReference

/** The loading dialog LoadingDialogHelper builds; its companion holds the shared state. */
class ActivityHolder2(context: Context, themeResId: Int) : Dialog(context, themeResId) {

    fun dismissDialog() {
        try {
            if (isShowing) dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        @JvmField
        var isShowing: Boolean = false

        @JvmField
        var activityRef: WeakReference<Activity>? = null

        @JvmField
        var job: Job? = null

        @JvmField
        var dialog: ActivityHolder2? = null
    }
}
