package moe.galraria.aluminium.core.data.api.media

import moe.galraria.aluminium.api.media.CoverImage
import moe.galraria.aluminium.api.media.OriginCountry
import moe.galraria.aluminium.api.studio.Studio
import moe.galraria.aluminium.core.domain.FuzzyDate
import moe.galraria.aluminium.fragment.NextAiringEpisode
import moe.galraria.aluminium.type.MediaFormat
import moe.galraria.aluminium.type.MediaSeason
import moe.galraria.aluminium.type.MediaSource
import moe.galraria.aluminium.type.MediaStatus
import moe.galraria.aluminium.type.MediaType

/**
 * A more detailed MediaView for viewing media entries in detail.
 */
data class MediaViewDetailed(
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
    val meanScore: Int?,
    val popularity: Int,
    val startDate: FuzzyDate?,
    val duration: Int?,
    val description: String?,
    val synonyms: List<String>,
    val season: MediaSeason?,
    val endDate: FuzzyDate?,
    val favorites: Int,
    val source: MediaSource?,
    val studios: List<Studio>,
    val nextAiringEpisode: NextAiringEpisode?
)
