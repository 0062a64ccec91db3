/*
 * Defines the entries a media filter picker can show, as one sealed hierarchy. Group and
 * NumericGroup are headers: they carry only a label and an icon and build no filter. Every
 * Applicable option turns its choice into a MediaFilter through `filter`. Options that set `group`
 * belong to that FilterGroup, while the top-level toggles and the headers leave it null. Each
 * label is either a string resource id or ready-made text, so callers must handle both sides.
 */
package moe.galraria.aluminium.featuresexp.exploremedia.data.choices

import arrow.core.Either
import java.util.Locale
import arrow.core.left
import arrow.core.right
import moe.galraria.aluminium.R
import moe.galraria.aluminium.api.ext.MediaFormatExt
import moe.galraria.aluminium.api.ext.MediaSeasonExt
import moe.galraria.aluminium.api.ext.MediaSourceExt
import moe.galraria.aluminium.api.ext.MediaStatusExt
import moe.galraria.aluminium.api.media.MediaTag
import moe.galraria.aluminium.api.media.OriginCountry
import moe.galraria.aluminium.featuresexp.browse.media.domain.filters.Equality2
import moe.galraria.aluminium.featuresexp.browse.media.domain.filters.Include
import moe.galraria.aluminium.featuresexp.browse.media.domain.filters.MediaFilter
import moe.galraria.aluminium.featuresexp.browse.picker.data.FilterGroup
import moe.galraria.aluminium.featuresexp.browse.picker.data.FilterNumericGroup
import moe.galraria.aluminium.type.MediaFormat
import moe.galraria.aluminium.type.MediaSeason
import moe.galraria.aluminium.type.MediaSource
import moe.galraria.aluminium.type.MediaStatus

sealed interface FilterOption {
    /**
     * Left holds a string resource id that must be resolved before display. Right holds text that
     * is shown exactly as stored.
     */
    val label: Either<Int, String>
    val group: FilterGroup?
    val iconRes: Int

    /**
     * Every implementation computes `filter` in a getter, so each read returns the current filter
     * for the option's fields and stores nothing.
     */
    sealed interface Applicable<T : MediaFilter> : FilterOption {
        val filter: T
    }

    /**
     * Only a marker: it adds no members to Applicable, so code that tells option kinds apart does
     * so by type alone.
     */
    sealed interface MultiApplicable<T : MediaFilter> : Applicable<T>

    data class Group(
        val filterGroup: FilterGroup
    ) : FilterOption {
        override val label = filterGroup.labelRes.left()
        override val group = null
        override val iconRes = filterGroup.iconRes

        override fun toString(): String = "Group(group=$filterGroup)"
    }

    data class NumericGroup(
        val numericGroup: FilterNumericGroup
    ) : FilterOption {
        /**
         * This `when` is used as an expression and has no else branch. It compiles only while it
         * covers every FilterNumericGroup case, so adding a group forces a label to be added here.
         */
        override val label: Either<Int, String> = when(numericGroup) {
            FilterNumericGroup.Episodes -> R.string.explore_group_episodes
            FilterNumericGroup.Duration -> R.string.explore_group_duration
            FilterNumericGroup.Chapters -> R.string.explore_group_chapters
            FilterNumericGroup.Volumes -> R.string.explore_group_volumes
            FilterNumericGroup.Popularity -> R.string.explore_group_popularity
            FilterNumericGroup.Score -> R.string.explore_group_score
            FilterNumericGroup.StartYear -> R.string.explore_start_year
            FilterNumericGroup.EndYear -> R.string.explore_end_year
            FilterNumericGroup.MinTagRank -> R.string.explore_min_tag_rank
        }.left()
        override val group = null
        override val iconRes = numericGroup.iconRes

        override fun toString(): String = "NumericGroup(group=$numericGroup)"
    }

    /**
     * As a data object, equality and hashing are by identity, and `filter` hands back the single
     * MediaFilter.IsDoujin object.
     */
    data object IsDoujin : Applicable<MediaFilter.IsDoujin> {
        override val label: Either<Int, String> = "Doujin".right()
        override val group = null
        override val iconRes = R.drawable.ic_ink_pen_24

        override val filter: MediaFilter.IsDoujin
            get() = MediaFilter.IsDoujin
    }

    data object IsAdult : Applicable<MediaFilter.IsAdult> {
        override val label: Either<Int, String> = "Adult".right()
        override val group = null
        override val iconRes = R.drawable.ic_18_up_rating_24

        override val filter: MediaFilter.IsAdult
            get() = MediaFilter.IsAdult
    }

    data object OnList : Applicable<MediaFilter.OnList> {
        override val label: Either<Int, String> = "On my list".right()
        override val group = null
        override val iconRes = R.drawable.ic_list_check_24

        /**
         * The getter always passes true, so this option can only request titles on the list, never
         * exclude them.
         */
        override val filter: MediaFilter.OnList
            get() = MediaFilter.OnList(true)
    }

    data class Season(val choice: MediaSeason) : Applicable<MediaFilter.Season> {
        override val label: Either<Int, String> = with(MediaSeasonExt) { choice.getSeasonNameRes() }.left()
        override val group = FilterGroup.Season
        override val iconRes = FilterGroup.Country.iconRes

        override val filter: MediaFilter.Season
            get() = MediaFilter.Season(choice, null)
    }

    data class Country(val choice: OriginCountry) : Applicable<MediaFilter.Country> {
        /**
         * Uses a Locale with an empty language and the enum constant's name as the country.
         * displayCountry then names that country in the default locale. The label is fixed when
         * the option is built, so a later change of the default locale does not update it.
         */
        override val label: Either<Int, String> = Locale("", choice.name).displayCountry.right()
        override val group = FilterGroup.Country
        override val iconRes = group.iconRes

        override val filter: MediaFilter.Country
            get() = MediaFilter.Country(choice)
    }

    data class Source(val choice: MediaSource) : MultiApplicable<MediaFilter.Source> {
        override val label: Either<Int, String> = with(MediaSourceExt) { choice.getSourceNameRes() }.left()
        override val group = FilterGroup.Source
        override val iconRes = group.iconRes

        override val filter: MediaFilter.Source
            get() = MediaFilter.Source(choice)
    }

    data class Format(val choice: MediaFormat) : MultiApplicable<MediaFilter.Format> {
        override val label: Either<Int, String> = MediaFormatExt.stringResourceOf(choice).left()
        override val group: FilterGroup = FilterGroup.Format
        override val iconRes = group.iconRes

        override val filter: MediaFilter.Format
            get() = MediaFilter.Format(choice, Include.In)
    }

    data class Status(val choice: MediaStatus) : MultiApplicable<MediaFilter.Status> {
        override val label: Either<Int, String> = with(MediaStatusExt) { choice.getStatusNameRes() }.left()
        override val group: FilterGroup = FilterGroup.Status
        override val iconRes = group.iconRes

        override val filter: MediaFilter.Status
            get() = MediaFilter.Status(choice, Include.In)
    }

    data class Licensor(val choice: String, val id: Int) : MultiApplicable<MediaFilter.Licensor> {
        override val label: Either<Int, String> = choice.right()
        override val group: FilterGroup = FilterGroup.Licensors
        override val iconRes = group.iconRes

        override val filter: MediaFilter.Licensor
            get() = MediaFilter.Licensor(choice, id)

        /**
         * Mixes both fields, for example id 2 gives 62 plus the hash of choice. Equals from the
         * data class also compares both fields, so equal licensors always hash alike.
         */
        override fun hashCode(): Int = id.hashCode() * 31 + choice.hashCode()

        override fun toString(): String = "Licensor(id=$id, choice=$choice)"
    }

    data class Genre(val choice: String) : MultiApplicable<MediaFilter.Genre> {
        override val label: Either<Int, String> = choice.right()
        override val group: FilterGroup = FilterGroup.Genres
        override val iconRes = group.iconRes

        override val filter: MediaFilter.Genre
            get() = MediaFilter.Genre(choice, Include.In)
    }

    data class Tag(val choice: MediaTag) : MultiApplicable<MediaFilter.Tag> {
        /**
         * Both the label and the filter use only the tag's name. Equality still compares the whole
         * MediaTag, so two tags with the same name but other differing fields are distinct
         * options.
         */
        override val label: Either<Int, String> = choice.name.right()
        override val group: FilterGroup = FilterGroup.Tags
        override val iconRes = group.iconRes

        override val filter: MediaFilter.Tag
            get() = MediaFilter.Tag(choice.name, Include.In)
    }

    /**
     * The lambdas take part in data-class equals and hashCode by reference. Two Numeric values
     * with the same count and equality but separately created lambdas are therefore not equal.
     */
    data class Numeric(
        val count: Int,
        val equality: Equality2,
        val format: (Any?) -> Any?,
        val producer: (Any?, Any?) -> Any,
        val belongsToNumericGroup: FilterNumericGroup
    ) : Applicable<MediaFilter> {
        /**
         * The label is the equality value's toString, then a space, then count. With count 5 it
         * ends in " 5".
         */
        override val label: Either<Int, String> = "$equality $count".right()
        override val group = null
        override val iconRes = R.drawable.ic_lorem_24
        /**
         * Calls producer with count and equality on every read, then casts the result. If producer
         * returns something that is not a MediaFilter, each read throws ClassCastException.
         */
        override val filter: MediaFilter
            get() = producer(count, equality) as MediaFilter
    }
}
