package moe.galraria.aluminium.featuresexp.browse.media.ui.list

// Reads showGenres from the prefs
val showGenresGetter: (MediaItemPrefs) -> Boolean = { mediaItemPrefs -> mediaItemPrefs.showGenres }
