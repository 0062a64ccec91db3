/*
 * Four flags MediaDetailedItem reads to show or hide its row sections.
 */
package moe.galraria.aluminium.featuresexp.browse.media.ui.list

data class MediaItemPrefs(
    val showSynopsis: Boolean,
    val showStudio: Boolean,
    val showGenres: Boolean,
    val showRank: Boolean,
) {
    companion object
}
