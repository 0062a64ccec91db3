package moe.galraria.aluminium.featuresexp.browse.media.ui.list

/**
 * Copies the prefs with showRank replaced.
 */
val showRankSetter: (MediaItemPrefs, Boolean) -> MediaItemPrefs =
    { mediaItemPrefs, value -> mediaItemPrefs.copy(showRank = value) }
