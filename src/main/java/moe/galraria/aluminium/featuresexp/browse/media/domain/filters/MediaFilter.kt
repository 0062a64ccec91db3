/*
 * Models a media search as MediaFilter values, each an immutable data class or data object.
 * Excludable kinds pair a value with Include. Numeric2 kinds share count, equality and a group,
 * and are changed through copyWithCount and copyWithEquality, which return new filters of the same
 * kind. Code holding a Numeric2 can therefore edit it without knowing which kind it is. Year nests
 * its own start or end choice and its spanning shape.
 */
package moe.galraria.aluminium.featuresexp.browse.media.domain.filters

import java.io.Serializable
import moe.galraria.aluminium.api.media.OriginCountry
import moe.galraria.aluminium.featuresexp.browse.picker.data.FilterNumericGroup
import moe.galraria.aluminium.type.MediaFormat
import moe.galraria.aluminium.type.MediaSeason
import moe.galraria.aluminium.type.MediaSource
import moe.galraria.aluminium.type.MediaStatus

/**
 * One constraint on a media search. Filters travel in intents and saved state, so every kind is
 * Serializable.
 */
sealed interface MediaFilter : Serializable {

    /**
     * A filter that asks either for media with the value (In) or for media without it (NotIn).
     */
    sealed interface Excludable : MediaFilter {
        /**
         * The value being included or excluded lives in the implementing class; this property
         * holds only the direction.
         */
        val include: Include
    }

    /**
     * A filter on an amount: count compared by equality, belonging to one numeric group.
     */
    sealed interface Numeric2 : MediaFilter {
        /**
         * This is a plain Int with no bounds checked here, and the copies keep whatever is passed.
         */
        val count: Int
        val equality: Equality2
        /**
         * The group comes from a getter in each class body, not the constructor, so it takes no
         * part in data class equality or copy.
         */
        val group: FilterNumericGroup

        fun copyWithCount(count: Int): Numeric2
        /**
         * Episodes(12, e).copyWithEquality(f) gives Episodes(12, f), and the receiver is left as
         * it was.
         */
        fun copyWithEquality(equality: Equality2): Numeric2
    }

    /**
     * Data class equality makes Genre("Action", In) and Genre("Action", NotIn) different filters,
     * so a set can hold both.
     */
    data class Genre(val value: String, override val include: Include) : Excludable

    data class Tag(val value: String, override val include: Include) : Excludable

    data class Status(val status: MediaStatus, override val include: Include) : Excludable

    data class Format(val format: MediaFormat, override val include: Include) : Excludable

    /**
     * A null season or year leaves that part unconstrained.
     */
    data class Season(val season: MediaSeason?, val year: Int?) : MediaFilter

    /**
     * A start or end year, either alone or spanning before, after or up to another year.
     */
    data class Year(val year: Int, val which: Which, val spanning: Spanning) : MediaFilter {
        enum class Which { Start, End }

        /**
         * Spanning is Serializable too, since it is a field of the Serializable Year.
         */
        sealed interface Spanning : Serializable {
            data object Self : Spanning
            data object AndBefore : Spanning
            data object AndAfter : Spanning
            /**
             * end is a second year alongside the Year's own year.
             */
            data class Ranged(val end: Int) : Spanning
        }

        /**
         * Keeps year and which and replaces only the span: Year(2020, Start, Self) becomes
         * Year(2020, Start, AndAfter).
         */
        fun withSpanning(spanning: Spanning): Year = copy(spanning = spanning)
    }

    data class Country(val country: OriginCountry?) : MediaFilter

    data class Source(val source: MediaSource) : MediaFilter

    /**
     * Equality compares both name and id, so one id under two names gives two different filters.
     */
    data class Licensor(val name: String, val id: Int) : MediaFilter

    /**
     * Has no fields, so every use is the same instance.
     */
    data object IsDoujin : MediaFilter

    data object IsAdult : MediaFilter

    /**
     * Holds a Boolean rather than being a bare object like IsAdult, so either true or false can be
     * asked for.
     */
    data class OnList(val value: Boolean) : MediaFilter

    data class MinTagRank(val value: Int) : MediaFilter

    /**
     * The five Numeric2 kinds below repeat this shape, each fixing its own group and copying
     * through the data class copy.
     */
    data class Episodes(override val count: Int, override val equality: Equality2) : Numeric2 {
        override val group get() = FilterNumericGroup.Episodes
        override fun copyWithCount(count: Int) = copy(count = count)
        override fun copyWithEquality(equality: Equality2) = copy(equality = equality)
    }

    data class Duration(override val count: Int, override val equality: Equality2) : Numeric2 {
        override val group get() = FilterNumericGroup.Duration
        override fun copyWithCount(count: Int) = copy(count = count)
        override fun copyWithEquality(equality: Equality2) = copy(equality = equality)
    }

    data class Chapters(override val count: Int, override val equality: Equality2) : Numeric2 {
        override val group get() = FilterNumericGroup.Chapters
        override fun copyWithCount(count: Int) = copy(count = count)
        override fun copyWithEquality(equality: Equality2) = copy(equality = equality)
    }

    data class Volumes(override val count: Int, override val equality: Equality2) : Numeric2 {
        override val group get() = FilterNumericGroup.Volumes
        override fun copyWithCount(count: Int) = copy(count = count)
        override fun copyWithEquality(equality: Equality2) = copy(equality = equality)
    }

    data class Popularity(override val count: Int, override val equality: Equality2) : Numeric2 {
        override val group get() = FilterNumericGroup.Popularity
        override fun copyWithCount(count: Int) = copy(count = count)
        override fun copyWithEquality(equality: Equality2) = copy(equality = equality)
    }

    data class Score(override val count: Int, override val equality: Equality2) : Numeric2 {
        override val group get() = FilterNumericGroup.Score
        override fun copyWithCount(count: Int) = copy(count = count)
        override fun copyWithEquality(equality: Equality2) = copy(equality = equality)
    }
}
