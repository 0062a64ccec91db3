package moe.galraria.aluminium.featuresexp.browse.media.ui.list

/**
 * Copies the prefs with showSynopsis replaced.
 */
val showSynopsisSetter: (MediaItemPrefs, Boolean) -> MediaItemPrefs =
    { mediaItemPrefs, value -> mediaItemPrefs.copy(showSynopsis = value) }
