package com.mellador.cn.advert

import android.app.Activity
import android.view.View
import android.view.ViewGroup

object ScreenUtils {

    fun dpToPx(activity: Activity, dp: Float): Int {
        val density: Float = activity.getResources().getDisplayMetrics().density
        return (dp * density + 0.5f).toInt()
    }

    fun pxToDp(activity: Activity, px: Float): Int {
        var density: Float = activity.getResources().getDisplayMetrics().density
        if (density <= 0) {
            density = 1f
        }
        return (px / density + 0.5f).toInt()
    }

    fun getScreenHeight(activity: Activity): Int {
        return activity.applicationContext.resources.displayMetrics.heightPixels
    }

    fun getScreenWidth(activity: Activity): Int {
        return activity.applicationContext.resources.displayMetrics.widthPixels
    }

    fun removeFromParent(view: View?) {
        val parent = view?.parent
        if (parent is ViewGroup) {
            parent.removeView(view)
        }
    }
}
