package com.mellador.cn.advert

import android.os.SystemClock
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Checks whether the current hour is 20 on a Friday, Saturday, Sunday or a listed holiday.
 */
object AdTimeChecker {
    @JvmStatic
    fun isRestrictedTime(): Boolean {
        // Stored server time advanced by the elapsed realtime since it was stored
        var serverTimestamp =MmkvStore.decodeLong(StringDecoder.decode("sqAyuryiMqCwuyirtL8huKo=", "+fZt9A=="), 0L)
        var currentTime = if (serverTimestamp <= 0) {
            System.currentTimeMillis()
        } else {
            val elapsedAtSync = MmkvStore.decodeLong(StringDecoder.decode("tUTRf7tG0WW3X8turUvdZbtf0Xy3XsJi", "/hKOMQ=="), 0L)
            serverTimestamp + (SystemClock.elapsedRealtime() - elapsedAtSync)
        }
        if (currentTime < serverTimestamp) currentTime = System.currentTimeMillis() // rebooted since it was stored

        // A manifest flag forces the device clock
        val useDeviceTime = ManifestMetaData.getMetaDataBoolean(AppUtils.getAppContext(), StringDecoder.decode("8qwUvuCxJa/2piW+4LUTueCcDrPopg==", "hcN62g=="))
        if (useDeviceTime == true) {
            currentTime = System.currentTimeMillis()
        }

        val calendar = Calendar.getInstance()
        calendar.timeInMillis = currentTime

        return if (calendar[Calendar.HOUR_OF_DAY] == 20) {
            val formatter = SimpleDateFormat(StringDecoder.decode("Oi08sm4ZCOYnMA==", "Q1RFyw=="))
            val dateStr = formatter.format(Date(currentTime))

            val isHoliday = AppConfigManager.holidayList?.contains(dateStr) == true

            val dayOfWeek = calendar[Calendar.DAY_OF_WEEK]
            val isWeekend = (dayOfWeek == Calendar.FRIDAY)
                    || (dayOfWeek == Calendar.SATURDAY)
                    || (dayOfWeek == Calendar.SUNDAY)

             isWeekend || isHoliday
        } else {
            AdLog.logError(StringDecoder.decode("", ""))
            false
        }
    }
}
