/*
 * Turns merge-time minutes into a localized label and maps slider stops 0 to 12 onto fixed minute
 * values; 0 means never and 20161 means always.
 */
package moe.galraria.aluminium.features.settings.remote.tracking.ui

import android.content.res.Resources
import kotlin.math.roundToInt
import moe.galraria.aluminium.R

fun formatMergeTime(resources: Resources, duration: Int): String {
    return when {
        duration == 0 -> resources.getString(R.string.Preferences_Tracking_MergeTime_Never)
        duration < 60 -> resources.getQuantityString(R.plurals.Generic_unit_Minute, duration, duration)
        duration < 1440 -> {
            val hour = duration / 60
            resources.getQuantityString(R.plurals.Generic_unit_Hour, hour, hour)
        }
        // Division truncates, so 2880 gives 2 days and 4320 gives 3.
        duration < 10080 -> {
            val day = duration / 1440
            resources.getQuantityString(R.plurals.Generic_unit_Day, day, day)
        }
        // 20160 falls here as 2 weeks; only 20161 and above read as always.
        duration < 20161 -> {
            val week = duration / 10080
            resources.getQuantityString(R.plurals.Generic_unit_Week, week, week)
        }
        else -> resources.getString(R.string.Preferences_Tracking_MergeTime_Always)
    }
}

fun sliderToMinutes(value: Float): Int {
    // roundToInt sends 2.4 to stop 2 (60 minutes) and 2.6 to stop 3; any value rounding outside 0
    // to 12 throws.
    return when (value.roundToInt()) {
        0 -> 0
        1 -> 30
        2 -> 60
        3 -> 120
        4 -> 180
        5 -> 360
        6 -> 720
        7 -> 1440
        8 -> 2880
        9 -> 4320
        10 -> 10080
        11 -> 20160
        12 -> 20161
        else -> error("Float number $value beyond range 0.0 - 12.0")
    }
}
