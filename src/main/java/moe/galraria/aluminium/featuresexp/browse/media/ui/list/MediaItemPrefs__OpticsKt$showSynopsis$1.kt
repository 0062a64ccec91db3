package moe.galraria.aluminium.featuresexp.browse.media.ui.list

// Reads showSynopsis from the prefs
val showSynopsisGetter: (MediaItemPrefs) -> Boolean = { mediaItemPrefs -> mediaItemPrefs.showSynopsis }
