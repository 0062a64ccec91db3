/*
 * A serializable pairing of a media id with its display title.
 */
package moe.galraria.aluminium.api.forum

import java.io.Serializable

data class MediaCategory(
    val id: Int,
    val title: String
) : Serializable {
}
