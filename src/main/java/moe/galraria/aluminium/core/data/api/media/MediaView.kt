/*
 * Builds MediaView, a Serializable summary of one media entry, from one of two sources. One is a
 * cached MediaEntity, copied field by field. The other is a GraphQL fragment, where missing
 * optional values are replaced with defaults. Both factories fill the same sixteen constructor
 * fields.
 */
package moe.galraria.aluminium.core.data.api.media

import java.io.Serializable
import moe.galraria.aluminium.api.media.CoverImage
import moe.galraria.aluminium.api.media.OriginCountry
import moe.galraria.aluminium.core.data.networking.error.IncompleteDataException
import moe.galraria.aluminium.core.domain.FuzzyDate
import moe.galraria.aluminium.data.db.cache.room.MediaEntity
import moe.galraria.aluminium.type.MediaFormat
import moe.galraria.aluminium.type.MediaStatus
import moe.galraria.aluminium.type.MediaType

/**
 * A basic viewable media scheme.
 */
data class MediaView(
    val id: Int,
    val type: MediaType,
    val title: MediaTitle,
    val coverImage: CoverImage,
    val bannerImage: String?,
    val episodes: Int?,
    val chapters: Int?,
    val volumes: Int?,
    val format: MediaFormat?,
    val status: MediaStatus?,
    val genres: List<String>,
    val country: OriginCountry,
    val seasonYear: Int?,
    val averageScore: Int?,
    val popularity: Int,
    val startDate: FuzzyDate?
) : Serializable {
    /**
     * fromEntity takes the cached row as it stands, while fromFragment checks only type. Neither
     * checks id, because both sources already supply it as a non-null Int.
     */
    companion object {
        /**
         * Arguments are positional, so their order must match the constructor exactly. Episodes,
         * chapters, volumes, seasonYear and averageScore are neighbouring Int? fields that would
         * swap silently if reordered. Nullable entity values pass through without defaults.
         */
        fun fromEntity(e: MediaEntity) = MediaView(
            e.mediaId,
            e.type,
            e.title,
            e.coverImage,
            e.bannerImage,
            e.episodes,
            e.chapters,
            e.volumes,
            e.format,
            e.status,
            e.genres,
            e.country,
            e.seasonYear,
            e.averageScore,
            e.popularity,
            e.startDate
        )

        /**
         * Only a missing type throws IncompleteDataException. Other gaps get defaults: isAdult
         * false, no genres, popularity 0, country JP. Null genre entries are dropped.
         */
        fun fromFragment(
            media: moe.galraria.aluminium.fragment.MediaView
        ): MediaView {
            // country is looked up by the name of countryOfOrigin; a null value (the string
            // "null") or a code that OriginCountry doesn't list gives JP, which the media page
            // leaves unnamed.
            return MediaView(
                id = media.id,
                type = media.type ?: throw IncompleteDataException("Anime or Manga"),
                title = MediaTitle.create(
                    media.title?.userPreferred,
                    media.title?.nativeTitle,
                    media.title?.romaji,
                    media.title?.english
                ),
                coverImage = CoverImage(media.coverImage?.large, media.isAdult ?: false),
                bannerImage = media.bannerImage,
                episodes = media.episodes,
                chapters = media.chapters,
                volumes = media.volumes,
                format = media.format,
                status = media.status,
                genres = media.genres?.filterNotNull() ?: listOf(),
                country = OriginCountry.safeValueOf(media.countryOfOrigin.toString()) ?: OriginCountry.JP,
                averageScore = media.averageScore,
                startDate = media.startDate?.let {
                    // Runs only when the fragment has a startDate. It passes year, month and day
                    // unchanged, so FuzzyDate.create decides how a partial date, such as a year
                    // with no month or day, is handled.
                    FuzzyDate.create(it.year, it.month, it.day)
                },
                seasonYear = media.seasonYear,
                popularity = media.popularity ?: 0
            )
        }

    }
}
