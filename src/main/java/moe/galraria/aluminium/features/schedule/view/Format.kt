package moe.galraria.aluminium.features.schedule.view

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.time.temporal.ChronoUnit
import java.util.Locale

/**
 * Attempts to format the date, omitting the year.
 *
 * If an error occurs, falls back to the "d MMM" pattern.
 */
fun LocalDate.formatDate(style: Int = DateFormat.LONG): String {
    // The cast throws if the platform format is not a SimpleDateFormat, which also falls back.
    val formatter =  try {
        val formatter = DateFormat.getDateInstance(style, Locale.getDefault()) as SimpleDateFormat
        // Removes every 'y', then trims edge characters outside 'A'..'z', e.g. "MMMM d, y" becomes
        // "MMMM d".
        DateTimeFormatter.ofPattern(formatter.toLocalizedPattern().replace("y", "").trim { it !in 'A'..'z' })
    } catch (t: Throwable) {
        DateTimeFormatter.ofPattern("d MMM")
    }

    return this.format(formatter)
}

/**
 * Returns the day of the week for today or tomorrow, null for dates within the next week,
 * and otherwise calls [LocalDate.formatDate] with [DateFormat.LONG].
 */
fun LocalDate.relativeDayName(): String? {
    return when (this) {
        LocalDate.now(),
        LocalDate.now().plusDays(1) -> dayOfWeek.getDisplayName(TextStyle.FULL, Locale.getDefault())
        else -> {
            // Past dates give a negative difference and return null.
            val diff = ChronoUnit.DAYS.between(LocalDate.now(), this)

            if (diff > 7)
                formatDate(DateFormat.LONG)
            else
                null
        }
    }?.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
}

/**
 * Returns "Today" or "Tomorrow" if the LocalDate is the same as today or tomorrow,
 * otherwise the day of the week.
 */
fun LocalDate.friendlyDayName(): String {
    return when (this) {
        LocalDate.now() -> "Today"
        LocalDate.now().plusDays(1) -> "Tomorrow"
        else -> this.dayOfWeek.getDisplayName(TextStyle.FULL, Locale.getDefault())
    }.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
}
