package moe.galraria.aluminium.featuresexp.browse.media.ui.list

// Reads showStudio from the prefs
val showStudioGetter: (MediaItemPrefs) -> Boolean = { mediaItemPrefs -> mediaItemPrefs.showStudio }
