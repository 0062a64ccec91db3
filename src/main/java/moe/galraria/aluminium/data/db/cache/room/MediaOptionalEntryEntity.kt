/*
 * Pairs a cached media row with the entry whose belongsTo matches its mediaId, or null.
 */
package moe.galraria.aluminium.data.db.cache.room

import androidx.room.Embedded
import androidx.room.Relation

data class MediaOptionalEntryEntity(

    @Embedded
    val media: MediaEntity,
    @Relation(
        parentColumn = "mediaId",
        entityColumn = "belongsTo"
    )
    val entry: EntryEntity?,
)
