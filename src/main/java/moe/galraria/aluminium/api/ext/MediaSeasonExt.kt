/*
 * Maps a MediaSeason to a string resource id, its resolved name, or a 24-size drawable id.
 */
package moe.galraria.aluminium.api.ext

import android.content.res.Resources
import moe.galraria.aluminium.R
import moe.galraria.aluminium.type.MediaSeason

object MediaSeasonExt {
    fun MediaSeason.getSeasonName(resources: Resources): String {
        // Delegating to getSeasonNameRes means UNKNOWN__ throws here too.
        val stringRes = getSeasonNameRes()

        return resources.getString(stringRes)
    }

    fun MediaSeason.getSeasonNameRes() = when (this) {
        MediaSeason.WINTER -> R.string.MediaSeason_Winter
        MediaSeason.SPRING -> R.string.MediaSeason_Spring
        MediaSeason.SUMMER -> R.string.MediaSeason_Summer
        MediaSeason.FALL -> R.string.MediaSeason_Fall
        MediaSeason.UNKNOWN__ -> error("Invalid season $this")
    }

    fun MediaSeason.getSeasonIcon() = when (this) {
        MediaSeason.WINTER -> R.drawable.ic_season_winter_24
        MediaSeason.SPRING -> R.drawable.ic_season_spring_24
        // Unlike the name mapping, the icon mapping never throws: UNKNOWN__ falls back to the
        // summer icon.
        MediaSeason.SUMMER, MediaSeason.UNKNOWN__ -> R.drawable.ic_season_summer_24
        MediaSeason.FALL -> R.drawable.ic_season_fall_24
    }
}
