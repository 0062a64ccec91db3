package moe.galraria.aluminium.featuresexp.browse.media.ui.list

/**
 * Copies the prefs with showStudio replaced.
 */
val showStudioSetter: (MediaItemPrefs, Boolean) -> MediaItemPrefs =
    { mediaItemPrefs, value -> mediaItemPrefs.copy(showStudio = value) }
