/*
 * Room row caching one list entry, keyed by its entry id and linked to a cached media row through
 * belongsTo. fromView builds it from an EntryView plus the media id that the caller passes in.
 */
package moe.galraria.aluminium.data.db.cache.room

import androidx.room.Entity
import androidx.room.PrimaryKey
import moe.galraria.aluminium.core.data.api.medialist.EntryView
import moe.galraria.aluminium.core.domain.FullDate
import moe.galraria.aluminium.type.MediaListStatus

@Entity(tableName = "EntryEntity")
data class EntryEntity(
    @PrimaryKey val entryId: MediaListId,
    val belongsTo: MediaId,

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
) {
    companion object {
        /**
         * Arguments are positional, so their order must follow the constructor's; view.isPrivate
         * fills the backtick-quoted private column.
         */
        fun fromView(view: EntryView, belongsTo: MediaId) =
            EntryEntity(
                view.id, belongsTo,
                view.status, view.progress, view.progressVolumes, view.score, view.advancedScores,
                view.startedAt, view.completedAt, view.repeat, view.notes, view.customLists,
                view.hidden, view.isPrivate, view.createdAt, view.updatedAt
            )
    }
}
