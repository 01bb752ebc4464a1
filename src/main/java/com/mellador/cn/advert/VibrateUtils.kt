package com.mellador.cn.advert

import android.content.Context
import android.os.Build
import android.os.Vibrator
import android.os.VibratorManager

object VibrateUtils {
    fun vibrate(context: Context, milliseconds: Long) {
        val vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager = context.getSystemService(StringDecoder.decode("X3JtD0hvYA92dm4TSHxqDw==", "KRsPfQ==")) as VibratorManager
            vibratorManager.defaultVibrator
        } else {
            @Suppress("DEPRECATION")
            context.getSystemService(StringDecoder.decode("bQvNpnoWwKY=", "G2Kv1A==")) as Vibrator
        }
        @Suppress("DEPRECATION")
        vibrator!!.vibrate(milliseconds)
    }

    fun vibratePattern(context: Context, pattern: LongArray, repeat: Int) {
        val vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager = context.getSystemService(StringDecoder.decode("4ABE4PcdSeDJBEf89w5D4A==", "lmkmkg==")) as VibratorManager
            vibratorManager.defaultVibrator
        } else {
            @Suppress("DEPRECATION")
            context.getSystemService(StringDecoder.decode("GQveJw4W0yc=", "b2K8VQ==")) as Vibrator
        }
        @Suppress("DEPRECATION")
        vibrator!!.vibrate(pattern, repeat)
    }

    fun cancelVibration(context: Context) {
        val vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager = context.getSystemService(StringDecoder.decode("Yy5bAnQzVgJKKlgedCBcAg==", "FUc5cA==")) as VibratorManager
            vibratorManager.defaultVibrator
        } else {
            @Suppress("DEPRECATION")
            context.getSystemService(StringDecoder.decode("ATdfuhYqUro=", "d149yA==")) as Vibrator
        }
        try {
            @Suppress("DEPRECATION")
            vibrator!!.cancel()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
