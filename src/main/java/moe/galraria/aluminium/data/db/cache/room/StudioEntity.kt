/*
 * Room row for a studio, keyed by a caller-supplied id, with booleans stored as 0/1 integers.
 */
package moe.galraria.aluminium.data.db.cache.room

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class StudioEntity(
    @PrimaryKey(autoGenerate = false)
    val id: Int,
    val name: String,
    val isFavorite: Boolean,
    val favorites: Int,
    val isAnimationStudio: Boolean
) {
    companion object
}
