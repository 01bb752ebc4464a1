package com.mellador.cn.advert

import android.app.Activity
import android.app.Dialog
import android.content.Context
import java.lang.ref.WeakReference

/** The network-error dialog LoadingDialogUtils builds; its companion holds the shared state. */
class FinisherHolder(context: Context, themeResId: Int) : Dialog(context, themeResId) {

    companion object {
        @JvmField
        var isShowing: Boolean = false

        @JvmField
        var activityRef: WeakReference<Activity>? = null

        @JvmField
        var dialog: FinisherHolder? = null

        @JvmStatic
        fun dismissSafely(dialog: Dialog) {
            try {
                if (dialog.isShowing) dialog.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
