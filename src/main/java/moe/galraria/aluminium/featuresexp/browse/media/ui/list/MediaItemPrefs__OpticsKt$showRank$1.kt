package moe.galraria.aluminium.featuresexp.browse.media.ui.list

// Reads showRank from the prefs
val showRankGetter: (MediaItemPrefs) -> Boolean = { mediaItemPrefs -> mediaItemPrefs.showRank }
