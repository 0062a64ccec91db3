/*
 * Holds one media-list entry as an immutable, serializable value. It is built in one of three
 * ways: a blank entry for something not yet on a list, a field-by-field copy of a cached database
 * entity, or a normalised copy of an API fragment in which missing values become defaults. The
 * getter and setter objects in this package read single fields and produce changed copies through
 * the data class copy.
 */
package moe.galraria.aluminium.core.data.api.medialist

import java.io.Serializable

import moe.galraria.aluminium.core.domain.FullDate
import moe.galraria.aluminium.data.db.cache.room.EntryEntity
import moe.galraria.aluminium.fragment.EntryFragmentActual
import moe.galraria.aluminium.type.MediaListStatus

data class EntryView(
    val id: Int,
    val status: MediaListStatus?,
    val progress: Int,
    val progressVolumes: Int?,
    val score: Double,
    val advancedScores: Map<String, Double>,
    val startedAt: FullDate?,
    val completedAt: FullDate?,
    val repeat: Int,
    val notes: String,
    val customLists: Map<String, Boolean>,
    val hidden: Boolean,
    val `private`: Boolean,
    val createdAt: Int?,
    val updatedAt: Int?
) : Serializable {
    /**
     * Exposes the backticked field under a name that needs no backticks at call sites.
     */
    val isPrivate: Boolean get() = `private`

    companion object {
        /**
         * Builds a blank entry: no status, zero progress and score, no dates, empty notes, not
         * hidden or private; only the id, score keys, custom lists and volume count come from the
         * caller.
         */
        fun create(
            id: Int,
            advancedScores: Map<String, Double>,
            customLists: Map<String, Boolean>,
            progressVolumes: Int?
        ): EntryView = EntryView(
            id = id,
            status = null,
            progress = 0,
            progressVolumes = progressVolumes,
            score = 0.0,
            advancedScores = advancedScores,
            startedAt = null,
            completedAt = null,
            repeat = 0,
            notes = "",
            customLists = customLists,
            hidden = false,
            `private` = false,
            createdAt = null,
            updatedAt = null
        )

        /**
         * Arguments are positional, so their order must match the constructor; several neighbours
         * share a type (createdAt and updatedAt are both Int?), so swapping two of them would
         * still compile.
         */
        fun fromEntity(
            entity: EntryEntity
        ): EntryView = EntryView(
            entity.entryId,
            entity.status,
            entity.progress,
            entity.progressVolumes,
            entity.score,
            entity.advancedScores,
            entity.startedAt,
            entity.completedAt,
            entity.repeat,
            entity.notes,
            entity.customLists,
            entity.hidden,
            entity.`private`,
            entity.createdAt,
            entity.updatedAt
        )

        fun fromFragment(
            entry: EntryFragmentActual
        ): EntryView {
            val id = entry.id
            val status = entry.status
            // A missing progress or score becomes zero, not null.
            val progress = entry.progress ?: 0
            val progressVolumes = entry.progressVolumes
            val score = entry.score ?: 0.0
            // The scores arrive untyped; each key is stringified (a null key becomes ""), and each
            // value is parsed from its string form. For example "7.5" gives 7.5, while "abc" or
            // null gives 0.0. If two keys stringify alike, toMap keeps the later one.
            val advancedScores = (entry.advancedScores as? Map<*, *>).orEmpty().map { (k, v) ->
                (k?.toString() ?: "") to (v?.toString()?.toDoubleOrNull() ?: 0.0)
            }.toMap()
            // A date is kept only when year, month and day are all present, so a year-only date
            // becomes null. The locals let the null check smart-cast the properties.
            val startedAt = entry.startedAt?.run {
                val year = year
                val month = month
                val day = day
                if (year == null || month == null || day == null) {
                    null
                } else {
                    FullDate(year, month, day)
                }
            }
            // Same all-or-nothing rule as startedAt.
            val completedAt = entry.completedAt?.run {
                val year = year
                val month = month
                val day = day
                if (year == null || month == null || day == null) {
                    null
                } else {
                    FullDate(year, month, day)
                }
            }
            val repeat = entry.repeat ?: 0
            val notes = entry.notes.orEmpty()
            // A null map gives an empty map; entries whose key is not a String or whose value is
            // not a Boolean are dropped, so the casts below cannot fail.
            val customLists = (entry.customLists as Map<*, *>?).orEmpty()
                .filterKeys { it is String }
                .filterValues { it is Boolean }
                .mapKeys { it.key as String }
                .mapValues { it.value as Boolean }
            // A missing flag counts as not hidden.
            val hidden = entry.hiddenFromStatusLists ?: false
            val isPrivate = entry.`private` ?: false

            // createdAt and updatedAt pass through unchanged and may stay null.
            return EntryView(
                id,
                status,
                progress,
                progressVolumes,
                score,
                advancedScores,
                startedAt,
                completedAt,
                repeat,
                notes,
                customLists,
                hidden,
                isPrivate,
                entry.createdAt,
                entry.updatedAt
            )
        }
    }
}
