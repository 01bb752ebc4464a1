package com.mellador.cn.advert

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import java.lang.ref.WeakReference

object LoadingDialogUtils {

    /**
     * بستن امن دیالوگ قبلی و پاک کردن وضعیت آن
     */
    @JvmStatic
    fun dismissStaleDialog() {
        if (!FinisherHolder.isShowing || FinisherHolder.dialog == null) return

        val activity = FinisherHolder.activityRef?.get() as? Activity
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            // Activity دیگه معتبر نیست → فقط منابع رو آزاد کن
            FinisherHolder.dialog?.let { FinisherHolder.dismissSafely(it) }
            FinisherHolder.dialog = null
            FinisherHolder.activityRef = null
            FinisherHolder.isShowing = false
            return
        }

        // Activity معتبر است → دیالوگ قدیمی رو لغو کن
        FinisherHolder.dialog?.let { FinisherHolder.dismissSafely(it) }
        FinisherHolder.dialog = null
        FinisherHolder.activityRef = null
        FinisherHolder.isShowing = false
    }


    @JvmStatic
    fun showLoadingDialog(activity: Activity) {
        if (FinisherHolder.isShowing || activity.isFinishing || activity.isDestroyed) return

        FinisherHolder.activityRef = WeakReference(activity)

        val dialog = FinisherHolder(activity, R.style.loading_dialog).apply {
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            setContentView(R.layout.activity_net_error)
            window?.attributes = window?.attributes?.apply {
                gravity = Gravity.CENTER
                dimAmount = 0.5f
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
            }

            findViewById<TextView>(R.id.tv_sure)?.setOnClickListener {
                onRetryClick(activity, it)
            }
        }

        try {
            dialog.show()
            FinisherHolder.isShowing = true
        } catch (e: Exception) {
            e.printStackTrace()
            dismissStaleDialog()
        }

        FinisherHolder.dialog = dialog
    }


    /**
     * دکمه Retry
     */
    @JvmStatic
    fun onRetryClick(context: Context, view: View) {
        if (NetworkMonitor.isNetworkAvailable()) {
            dismissStaleDialog()
        } else {
            Toast.makeText(context, StringDecoder.decode("CCwYD1QNYVdxdwdNCjU4AFs0ZlRjeSZfCTIJDnA0blV+djJ0CgEHAWgcYUd6", "75GJ6A=="), Toast.LENGTH_SHORT).show()
        }
    }
}
