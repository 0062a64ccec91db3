/*
 * Lists the picker's filter groups, each with a label and an icon resource, and picks the label to
 * show for a media type.
 */
package moe.galraria.aluminium.featuresexp.browse.picker.data

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import moe.galraria.aluminium.R
import moe.galraria.aluminium.type.MediaType

/**
 * The groups of choices the picker opens into. Ordinals are read by the picker to sort groups
 * into sections.
 */
enum class FilterGroup(@StringRes val labelRes: Int, @DrawableRes val iconRes: Int) {
    Format(R.string.explore_group_format, R.drawable.ic_lorem_24),
    Genres(R.string.explore_group_genres, R.drawable.ic_lorem_24),
    Tags(R.string.explore_group_tags, R.drawable.ic_lorem_24),
    Source(R.string.explore_group_source, R.drawable.ic_lorem_24),
    /**
     * Season is the only group with an icon of its own; every other group shares ic_lorem_24.
     */
    Season(R.string.explore_group_season, R.drawable.ic_season_spring_24),
    Country(R.string.explore_group_country, R.drawable.ic_lorem_24),
    Licensors(R.string.explore_group_licensors, R.drawable.ic_lorem_24),
    Status(R.string.explore_group_status, R.drawable.ic_lorem_24);

    /**
     * Licensors read as where anime stream and where manga are read; every other group keeps its
     * label.
     */
    @StringRes
    fun labelFor(type: MediaType?): Int = when {
        // A null type or anime falls through to labelRes.
        this == Licensors && type == MediaType.MANGA -> R.string.explore_group_licensors_manga
        else -> labelRes
    }
}
