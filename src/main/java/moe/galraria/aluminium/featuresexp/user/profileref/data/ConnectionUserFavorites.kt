package moe.galraria.aluminium.featuresexp.user.profileref.data

/**
 * Favorites split by kind, one typed list per kind.
 */
data class ConnectionUserFavorites(
    val anime: ArrayList<TitledMedia>,
    val manga: ArrayList<TitledMedia>,
    val characters: ArrayList<Character>,
    val staff: ArrayList<Staff>,
    val studios: ArrayList<Studio>,
)
