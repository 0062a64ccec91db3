/*
 * Names a query parameter separately for anime and manga URLs; construction fails if both names
 * are null.
 */
package moe.galraria.aluminium.featuresexp.exploremedia.data.url

internal data class QueryKey(
    val anime: String? = null,
    val manga: String? = null,
) {
    init {
        require(anime != null || manga != null) { "At least one query key must be present" }
    }
}
