/*
 * Pairs a cached entry with the media row whose mediaId matches its belongsTo, or null.
 */
package moe.galraria.aluminium.data.db.cache.room

import androidx.room.Embedded
import androidx.room.Relation

data class MediaAndEntryEntity(
    @Embedded
    val entry: EntryEntity,
    @Relation(
        parentColumn = "belongsTo",
        entityColumn = "mediaId"
    )
    val media: MediaEntity?,
)
