/*
 * Pairs a season with its year and renders a label made of the localized season name followed by
 * the year.
 */
package moe.galraria.aluminium.featuresexp.explore

import android.content.res.Resources
import moe.galraria.aluminium.api.ext.MediaSeasonExt
import moe.galraria.aluminium.type.MediaSeason

data class SeasonWithYear(
    val season: MediaSeason,
    val year: Int,
) {
    fun formatLabel(resources: Resources): String {
        return "${with(MediaSeasonExt) { season.getSeasonName(resources) }} $year"
    }
}
