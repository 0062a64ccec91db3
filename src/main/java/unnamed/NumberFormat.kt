/*
 * Formats an Int with grouping separators, and a millisecond count as days, hours and minutes
 * taken from plural resources.
 */
package unnamed

import android.content.Context
import java.text.NumberFormat
import moe.galraria.aluminium.R

/**
 * The number with the default locale's grouping separators, e.g. 12,345.
 */
fun Int.commaNumber(): String = NumberFormat.getInstance().format(this)

/**
 * These milliseconds in whole days, hours and minutes, written out and joined by spaces, e.g.
 * "2 days 3 hours 5 minutes". Units that come to zero are left out; under a minute gives
 * "0 minutes".
 */
fun Long.formatFullDuration(context: Context): String {
    // Example: 183,900,000 ms is 3,065 minutes, which gives 2 days (2,880 minutes), 3 hours (180)
    // and 5 minutes. Seconds are truncated, so 59,999 ms counts as 0 minutes.
    val totalMinutes = this / 60_000L
    val days = (totalMinutes / (24 * 60)).toInt()
    val hours = (totalMinutes / 60 % 24).toInt()
    val minutes = (totalMinutes % 60).toInt()
    val res = context.resources
    val parts = buildList {
        if (days > 0) add(res.getQuantityString(R.plurals.Generic_unit_Day, days, days))
        if (hours > 0) add(res.getQuantityString(R.plurals.Generic_unit_Hour, hours, hours))
        // isEmpty here checks the list being built. Minutes are added when nonzero, or when no day
        // or hour part came before, so exactly 86,400,000 ms gives only the day part.
        if (minutes > 0 || isEmpty()) add(res.getQuantityString(R.plurals.Generic_unit_Minute, minutes, minutes))
    }
    return parts.joinToString(" ")
}
