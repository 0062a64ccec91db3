/*
 * Formats how far a timestamp lies from the current time in seconds. splitDuration reduces the gap
 * to one rounded count of a single TimeUnit. formatRelativeTime adds an episode prefix and an ICU
 * relative phrase that keeps the direction. formatNarrowTimeUnit drops the direction and uses the
 * app's narrow plural strings.
 */
package moe.galraria.aluminium.utils.format

import android.content.Context
import android.icu.text.RelativeDateTimeFormatter
import kotlin.math.abs
import kotlin.math.sign
import moe.galraria.aluminium.R
import moe.galraria.aluminium.v1.util.currentTimeSeconds

/**
 * Result looks like "EP 3 " followed by ICU's text, for example "in 2 hours" when the timestamp is
 * two hours ahead in an English locale.
 */
fun formatRelativeTime(episode: Int, timestamp: Int): String {
    val prefix = "EP $episode "
    val now = currentTimeSeconds()

    val formatter = RelativeDateTimeFormatter.getInstance()

    val diffUnits = timestamp - now
    val (value, comp) = splitDuration(abs(diffUnits).toInt())
    // A positive difference is in the future (NEXT), a negative one in the past (LAST). Exactly
    // zero gives ICU's word for now.
    return prefix + when (diffUnits.sign) {
        0 -> formatter.format(RelativeDateTimeFormatter.Direction.PLAIN, RelativeDateTimeFormatter.AbsoluteUnit.NOW)
        else -> {
            val direction = when (diffUnits.sign) {
                1 -> RelativeDateTimeFormatter.Direction.NEXT
                else -> RelativeDateTimeFormatter.Direction.LAST
            }
            formatter.format(
                value.toDouble(), direction, when (comp) {
                    TimeUnit.Second -> RelativeDateTimeFormatter.RelativeUnit.SECONDS
                    TimeUnit.Minute -> RelativeDateTimeFormatter.RelativeUnit.MINUTES
                    TimeUnit.Hour -> RelativeDateTimeFormatter.RelativeUnit.HOURS
                    TimeUnit.Day -> RelativeDateTimeFormatter.RelativeUnit.DAYS
                    TimeUnit.Week -> RelativeDateTimeFormatter.RelativeUnit.WEEKS
                    TimeUnit.Month -> RelativeDateTimeFormatter.RelativeUnit.MONTHS
                    TimeUnit.Year -> RelativeDateTimeFormatter.RelativeUnit.YEARS
                }
            )
        }
    }
}

/**
 * Only the size of the gap counts, so past and future times read the same. The value is both the
 * plural quantity and the format argument.
 */
fun Context.formatNarrowTimeUnit(timestamp: Int): String {
    val now = currentTimeSeconds()
    val diffUnits = abs(now - timestamp).toInt()
    val (value, comp) = splitDuration(diffUnits)
    return when (comp) {
        TimeUnit.Second -> resources.getQuantityString(R.plurals.Generic_unit_SecondNarrow, value, value)
        TimeUnit.Minute -> resources.getQuantityString(R.plurals.Generic_unit_MinuteNarrow, value, value)
        TimeUnit.Hour -> resources.getQuantityString(R.plurals.Generic_unit_HourNarrow, value, value)
        TimeUnit.Day -> resources.getQuantityString(R.plurals.Generic_unit_DayNarrow, value, value)
        TimeUnit.Week -> resources.getQuantityString(R.plurals.Generic_unit_WeekNarrow, value, value)
        TimeUnit.Month -> resources.getQuantityString(R.plurals.Generic_unit_MonthNarrow, value, value)
        TimeUnit.Year -> resources.getQuantityString(R.plurals.Generic_unit_YearNarrow, value, value)
    }
}

/**
 * Zero or negative input always gives 0 seconds.
 */
fun splitDuration(duration: Int): Pair<Int, TimeUnit> {
    if (duration <= 0) {
        return 0 to TimeUnit.Second
    }

    // first unit (in the companion's order) that fits into the duration
    var comp = TimeUnit.Second
    // The loop takes the first unit in the iteration order of TimeUnit.descending whose length
    // fits. If none fits, Second is kept.
    for (unit in TimeUnit.descending) {
        if (duration >= unit.seconds) {
            comp = unit
            break
        }
    }
    // Integer division truncates, then the remainder rounds half up. For a 60-second unit, 90
    // gives 1 with fraction 0.5, so the result is 2. 89 gives 1 with fraction about 0.48, so it
    // stays 1.
    var value = duration / comp.seconds
    val frac = (duration % comp.seconds).toFloat() / comp.seconds
    if (frac >= 0.5f) {
        value++
    }
    return value to comp
}
