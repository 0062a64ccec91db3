package moe.galraria.aluminium

/**
 * Every set defaults to empty, so AniListCollections() is a valid empty instance.
 */
data class AniListCollections constructor(
    val genres: Set<String> = emptySet(),
    val tags: Set<String> = emptySet(),
    val animeLicensors: Set<String> = emptySet(),
    val mangaLicensors: Set<String> = emptySet()
)
