package moe.galraria.aluminium.featuresexp.browse.media.ui.list

/**
 * Copies the prefs with showGenres replaced.
 */
val showGenresSetter: (MediaItemPrefs, Boolean) -> MediaItemPrefs =
    { mediaItemPrefs, value -> mediaItemPrefs.copy(showGenres = value) }
