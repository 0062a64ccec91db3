/*
 * Turns epoch-second times into display text. formatTimestamp gives a localized medium date and
 * short time in the system zone, joined by a middle dot. getRelativeTimeString splits an elapsed
 * span into year, month, week, day, hour and minute counts, then takes the largest one above 1.
 * getUnitQuantityString turns that count and unit into a plural resource string.
 */
package moe.galraria.aluminium.dev

import android.content.Context
import android.icu.util.MeasureUnit
import android.icu.util.TimeUnit
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import kotlin.math.roundToInt
import moe.galraria.aluminium.R

fun formatTimestamp(epochSecond: Long): String {
    val instant = Instant.ofEpochSecond(epochSecond)
    val dateTime = ZonedDateTime.ofInstant(instant, ZoneId.systemDefault())

    val dateFormatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)
    val timeFormatter = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT) // e.g., 14:30 or 2:30 PM

    return "${dateTime.format(dateFormatter)} \u00b7 ${dateTime.format(timeFormatter)}"
}


/**
 * Maps each of six ICU time units to its narrow plural resource, passing quantity both to pick the
 * plural form and as the format argument; any other unit, such as SECOND, throws
 * IllegalStateException via error.
 */
fun getUnitQuantityString(context: Context, quantity: Int, unit: TimeUnit): String {
    val res = context.resources
    return when (unit) {
        MeasureUnit.YEAR -> res.getQuantityString(R.plurals.Generic_unit_YearNarrow, quantity, quantity)
        MeasureUnit.MONTH -> res.getQuantityString(R.plurals.Generic_unit_MonthNarrow, quantity, quantity)
        MeasureUnit.WEEK -> res.getQuantityString(R.plurals.Generic_unit_WeekNarrow, quantity, quantity)
        MeasureUnit.DAY -> res.getQuantityString(R.plurals.Generic_unit_DayNarrow, quantity, quantity)
        MeasureUnit.HOUR -> res.getQuantityString(R.plurals.Generic_unit_HourNarrow, quantity, quantity)
        MeasureUnit.MINUTE -> res.getQuantityString(R.plurals.Generic_unit_MinuteNarrow, quantity, quantity)
        else -> error("$unit is not a valid time unit")
    }
}

fun getRelativeTimeString(context: Context, time: Long, offset: Int): String {
    // The divisors below are in seconds: 31536000 is 365 days, 2628002.88 is about 30.4 days,
    // 604800 is a week and 86400 a day, so time and offset must share that unit.
    val elapsed = time - offset
    val year = elapsed / 31536000.0
    // Each smaller unit is computed from the remainder left after the larger ones, not from the
    // whole span, so month, week and so on only describe what the larger unit left over.
    var timeLeft = (elapsed % 31536000).toDouble()
    val month = timeLeft / 2628002.88
    timeLeft %= 2628002.88
    val week = timeLeft / 604800.0
    timeLeft %= 604800
    val day = timeLeft / 86400.0
    timeLeft %= 86400
    val hour = timeLeft / 3600.0
    timeLeft %= 3600
    val minute = timeLeft / 60.0
    // The strict > 1 means a unit is chosen only past one whole. With elapsed 5400, hour is 1.5
    // and rounds to 2. With exactly 3600, hour is 1.0, which is not > 1, and the remainder is 0,
    // so minute is 0 and the result is the "now" string.
    return if (year > 1) {
        getUnitQuantityString(context, year.roundToInt(), MeasureUnit.YEAR)
    } else if (month > 1) {
        getUnitQuantityString(
            context,
            month.roundToInt(),
            MeasureUnit.MONTH
        )
    } else if (week > 1) {
        getUnitQuantityString(context, week.roundToInt(), MeasureUnit.WEEK)
    } else if (day > 1) {
        getUnitQuantityString(context, day.roundToInt(), MeasureUnit.DAY)
    } else if (hour > 1) {
        getUnitQuantityString(context, hour.roundToInt(), MeasureUnit.HOUR)
    } else if (minute > 1) {
        getUnitQuantityString(context, minute.roundToInt(), MeasureUnit.MINUTE)
    } else {
        // Also reached for any negative elapsed, when offset is later than time, since every unit
        // is then below 1.
        context.getString(R.string.Generic_unit_TimeNow)
    }
}
