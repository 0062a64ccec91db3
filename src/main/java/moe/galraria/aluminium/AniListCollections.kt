/*
 * Holds the AniList genre, tag and anime and manga licensor sets, each defaulting to empty.
 */
package moe.galraria.aluminium

import moe.galraria.aluminium.api.link.ExternalLink
import moe.galraria.aluminium.api.media.MediaTag

data class AniListCollections constructor(
    val genres: Set<String> = emptySet(),
    val tags: Set<MediaTag> = emptySet(),
    val animeLicensors: Set<ExternalLink> = emptySet(),
    val mangaLicensors: Set<ExternalLink> = emptySet()
)
