package com.mellador.cn.advert

import android.content.Context
import android.os.Build
import android.os.Vibrator
import android.os.VibratorManager

object VibrateUtils {
    fun vibrate(context: Context, milliseconds: Long) {
        val vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager = context.getSystemService(StringDecoder.decode("", "")) as VibratorManager
            vibratorManager.defaultVibrator
        } else {
            @Suppress("DEPRECATION")
            context.getSystemService(StringDecoder.decode("", "")) as Vibrator
        }
        @Suppress("DEPRECATION")
        vibrator!!.vibrate(milliseconds)
    }

    fun vibratePattern(context: Context, pattern: LongArray, repeat: Int) {
        val vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager = context.getSystemService(StringDecoder.decode("", "")) as VibratorManager
            vibratorManager.defaultVibrator
        } else {
            @Suppress("DEPRECATION")
            context.getSystemService(StringDecoder.decode("", "")) as Vibrator
        }
        @Suppress("DEPRECATION")
        vibrator!!.vibrate(pattern, repeat)
    }

    fun cancelVibration(context: Context) {
        val vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager = context.getSystemService(StringDecoder.decode("", "")) as VibratorManager
            vibratorManager.defaultVibrator
        } else {
            @Suppress("DEPRECATION")
            context.getSystemService(StringDecoder.decode("", "")) as Vibrator
        }
        try {
            @Suppress("DEPRECATION")
            vibrator!!.cancel()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
