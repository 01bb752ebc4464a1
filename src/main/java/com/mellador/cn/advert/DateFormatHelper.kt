/*
 * Formats dates with a SimpleDateFormat kept in a DateFormatThreadLocal holder.
 */
package com.mellador.cn.advert

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateFormatHelper {
    init {
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
    }

    private val formatterHolder = DateFormatThreadLocal()

    fun formatDate(date: Date, dateFormat: String): String {
        var formatter: SimpleDateFormat? = formatterHolder.get() as SimpleDateFormat?

        if (formatter != null && formatter.toPattern() != dateFormat) {
            formatter = SimpleDateFormat(dateFormat, Locale.getDefault())
            formatterHolder.set(formatter)
        }

        return formatter!!.format(date)
    }
}
