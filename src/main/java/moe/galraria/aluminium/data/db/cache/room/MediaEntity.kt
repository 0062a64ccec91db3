/*
 * Room row caching one media item, built from either of two source shapes. fromView copies a core
 * MediaView field by field. fromFragmentView converts the nullable fragment model: it rebuilds the
 * title, cover and start date as domain types and rejects inputs it cannot store.
 */
package moe.galraria.aluminium.data.db.cache.room

import androidx.room.Entity
import androidx.room.PrimaryKey
import moe.galraria.aluminium.api.media.CoverImage
import moe.galraria.aluminium.api.media.OriginCountry
import moe.galraria.aluminium.core.data.api.media.MediaTitle
import moe.galraria.aluminium.core.data.api.media.MediaView
import moe.galraria.aluminium.core.domain.FuzzyDate
import moe.galraria.aluminium.type.MediaFormat
import moe.galraria.aluminium.type.MediaStatus
import moe.galraria.aluminium.type.MediaType

/**
 * mediaId is the key that EntryEntity.belongsTo points at in both relation classes.
 */
@Entity(tableName = "MediaEntity")
data class MediaEntity(
    @PrimaryKey
    val mediaId: MediaId,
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
    val startDate: FuzzyDate?,
) {
    companion object {
        /**
         * Arguments are positional, so their order must match the constructor's parameter order,
         * starting with id and then type.
         */
        fun fromView(it: MediaView) = MediaEntity(
            it.id, it.type, it.title, it.coverImage, it.bannerImage, it.episodes, it.chapters,
            it.volumes, it.format, it.status, it.genres, it.country, it.seasonYear, it.averageScore,
            it.popularity, it.startDate
        )

        /**
         * Returns null rather than a partial row when the view, its type or its title is absent,
         * so callers must handle a skipped item.
         */
        fun fromFragmentView(view: moe.galraria.aluminium.fragment.MediaView?): MediaEntity? {
            view ?: return null
            // type and title are non-null columns, so no default is made up for them, unlike
            // genres, country or popularity below.
            val type = view.type ?: return null
            val title = view.title ?: return null
            // Missing genres become an empty list, missing popularity becomes 0 and a missing or
            // unlisted country becomes JP, so none of these columns is ever null.
            return MediaEntity(
                view.id,
                type,
                MediaTitle.create(
                    title.userPreferred, title.nativeTitle, title.romaji, title.english
                ),
                CoverImage(view.coverImage?.large, view.isAdult),
                view.bannerImage,
                view.episodes,
                view.chapters,
                view.volumes,
                view.format,
                view.status,
                view.genres.orEmpty().mapNotNull { it?.toString() },
                OriginCountry.safeValueOf(view.countryOfOrigin.toString()) ?: OriginCountry.JP,
                view.seasonYear,
                view.averageScore,
                view.popularity ?: 0,
                view.startDate?.let { FuzzyDate.create(it.year, it.month, it.day) }
            )
        }
    }
}
