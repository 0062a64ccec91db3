/*
 * Serializable value holder for a media type and its optional episode, chapter and volume counts,
 * compared by content rather than identity.
 */
package moe.galraria.aluminium.core.domain

import moe.galraria.aluminium.type.MediaType

class EntryRelatedMediaInformation(
    val type: MediaType,
    val episodes: Int?,
    val chapters: Int?,
    val volumes: Int?,
) : java.io.Serializable {
    /**
     * Two instances are equal only when the type and all three counts match, with null equal only
     * to null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EntryRelatedMediaInformation) return false
        if (type != other.type) return false
        if (episodes != other.episodes) return false
        if (chapters != other.chapters) return false
        if (volumes != other.volumes) return false
        return true
    }

    /**
     * Follows the same fields as equals, counting a null as 0, so equal objects hash alike.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + (episodes?.hashCode() ?: 0)
        result = 31 * result + (chapters?.hashCode() ?: 0)
        result = 31 * result + (volumes?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "EntryRelatedMediaInformation(type=$type, episodes=$episodes, chapters=$chapters, volumes=$volumes)"
    }
}
