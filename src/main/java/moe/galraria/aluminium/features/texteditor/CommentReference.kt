/*
 * Serializable data pairing an author's name with a comment body.
 */
package moe.galraria.aluminium.features.texteditor

import java.io.Serializable

data class CommentReference(
    val authorName: String,
    val body: String
) : Serializable {
    companion object
}
