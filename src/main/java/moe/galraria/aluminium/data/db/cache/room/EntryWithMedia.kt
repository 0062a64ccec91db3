package moe.galraria.aluminium.data.db.cache.room

import androidx.room.Embedded
import androidx.room.Relation

/**
 * An entry with the media row whose mediaId equals its belongsTo.
 */
data class EntryWithMedia(
    @Embedded
    val entry: EntryEntity,
    @Relation(
        parentColumn = "belongsTo",
        entityColumn = "mediaId"
    )
    val media: MediaEntity,
)
