/*
 * Dates whose year, month and day may each be missing, with a way to pack a fuzzy date into one
 * sortable integer.
 */
package moe.galraria.aluminium.core.domain

sealed interface AbstractDate {
    val year: Int?
    val month: Int?
    val day: Int?

    companion object {
        // Gives null unless the year has four characters; missing month or day become "00", so
        // year 1234, month 5 and no day yield 12340500.
        fun toCompactInt(date: FuzzyDate): Int? {
            val year = date.year?.toString() ?: return null
            if (year.length != 4) {
                return null
            }
            val month = date.month?.toString()?.padStart(2, '0') ?: "00"
            val day = date.day?.toString()?.padStart(2, '0') ?: "00"
            val dateString = "$year$month$day"
            return dateString.toInt()
        }
    }
}
