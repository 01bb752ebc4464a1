package com.mellador.cn.advert

import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** Resident ID numbers for tests: area, birth date, sequence and the check digit of GB 11643. */
object IdCards {
    private val weights = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)

    fun checkDigit(first17: String): Char =
        "10X98765432"[first17.indices.sumOf { (first17[it] - '0') * weights[it] } % 11]

    fun of(birth: LocalDate, area: String = "110101"): String {
        val first17 = area + birth.format(DateTimeFormatter.BASIC_ISO_DATE) + "123"
        return first17 + checkDigit(first17)
    }
}
