/*
 * Maps the local month to a three-month season and steps to the following season; winter of the
 * next year follows fall.
 */
package moe.galraria.aluminium.featuresexp.explore

import java.time.Month
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import moe.galraria.aluminium.type.MediaSeason

internal fun currentSeason(): SeasonWithYear {
    // The device's default time zone is used, so near a quarter boundary devices in different
    // zones can get different seasons.
    val time = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())

    val season = when (time.month) {
        Month.JANUARY, Month.FEBRUARY, Month.MARCH -> MediaSeason.WINTER
        Month.APRIL, Month.MAY, Month.JUNE -> MediaSeason.SPRING
        Month.JULY, Month.AUGUST, Month.SEPTEMBER -> MediaSeason.SUMMER
        Month.OCTOBER, Month.NOVEMBER, Month.DECEMBER -> MediaSeason.FALL
    }

    return SeasonWithYear(season, time.year)
}

internal fun nextSeason(current: SeasonWithYear): SeasonWithYear {
    val season = when (current.season) {
        MediaSeason.WINTER -> MediaSeason.SPRING
        MediaSeason.SPRING -> MediaSeason.SUMMER
        MediaSeason.SUMMER -> MediaSeason.FALL
        MediaSeason.FALL -> MediaSeason.WINTER
        // An unknown season maps to itself and keeps its year.
        MediaSeason.UNKNOWN__ -> MediaSeason.UNKNOWN__
    }
    return SeasonWithYear(
        season = season,
        year = if (season == MediaSeason.WINTER) current.year + 1 else current.year
    )
}
