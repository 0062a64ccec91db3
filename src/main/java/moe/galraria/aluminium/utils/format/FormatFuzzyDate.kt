/*
 * Turns a date that may be missing its year, month or day into a short, locale-aware string.
 * First, whichever parts are present are packed into one domain date type. Then each type is
 * formatted in its own way. When no part is present, the result is null.
 */
package moe.galraria.aluminium.utils.format

import android.text.format.DateFormat
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.time.format.TextStyle
import java.util.Locale
import moe.galraria.aluminium.AluminiumApp
import moe.galraria.aluminium.core.domain.AbstractDate
import moe.galraria.aluminium.core.domain.Day
import moe.galraria.aluminium.core.domain.FullDate
import moe.galraria.aluminium.core.domain.MonthDay

fun formatPartialDate(year: Int?, month: Int?, day: Int?): String? {
    // Year takes precedence. A year plus a day with no month becomes a plain Year, so the day is
    // dropped.
    val date = when {
        year != null && month != null && day != null -> FullDate(year, month, day)
        year != null && month != null -> moe.galraria.aluminium.core.domain.YearMonth(year, month)
        year != null -> moe.galraria.aluminium.core.domain.Year(year)
        month != null && day != null -> MonthDay(month, day)
        month != null -> moe.galraria.aluminium.core.domain.Month(month)
        day != null -> Day(day)
        else -> null
    }

    return when (date) {
        is FullDate -> LocalDate.of(date.year, date.month, date.day)
            .format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM))
        is MonthDay -> {
            val monthDay = java.time.MonthDay.of(date.month, date.day)
            val format = DateFormat.getMediumDateFormat(AluminiumApp.instance)
            // Builds a month-day skeleton from the device's medium date pattern. Quoted literals
            // are removed, then only 'd' and 'M' letters are kept. For example, "MMM d, y" becomes
            // "MMMd", and getBestDateTimePattern then orders and punctuates it for the locale.
            val pattern = if (format is SimpleDateFormat) {
                format.toPattern().replace(Regex("'.*?'"), "")
                    .filter { it == 'd' || it == 'M' }
            } else {
                "MMM d"
            }
            val formatter = DateTimeFormatter
                .ofPattern(DateFormat.getBestDateTimePattern(Locale.getDefault(), pattern))
            return monthDay.format(formatter)
        }
        is moe.galraria.aluminium.core.domain.YearMonth -> {
            val yearMonth = java.time.YearMonth.of(date.year, date.month)
            // A fixed pattern, so the order is the same in every locale. Only the month
            // abbreviation follows the default locale.
            return yearMonth.format(DateTimeFormatter.ofPattern("MMM yyyy"))
        }
        is moe.galraria.aluminium.core.domain.Month -> {
            val month = java.time.Month.of(date.month)
            month.getDisplayName(TextStyle.SHORT, Locale.getDefault())
        }
        is moe.galraria.aluminium.core.domain.Year -> {
            val year = java.time.Year.of(date.year)
            year.format(DateTimeFormatter.ofPattern("yyyy"))
        }
        is Day -> {
            // The day is formatted by placing it in January 2000, so it must be 1 to 31. Otherwise
            // LocalDate.of throws.
            DateTimeFormatter.ofPattern(DateFormat.getBestDateTimePattern(Locale.getDefault(), "d"))
                .format(LocalDate.of(2000, 1, date.day))
        }
        else -> null
    }
}

/**
 * A null date passes three nulls, which yields null.
 */
fun formatDate(date: AbstractDate?): String? {
    return formatPartialDate(date?.year, date?.month, date?.day)
}
