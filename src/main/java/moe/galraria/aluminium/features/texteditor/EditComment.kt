/*
 * Edit reason naming a comment by commentId, carrying body text.
 */
package moe.galraria.aluminium.features.texteditor

data class EditComment(
    override val body: String,
    val commentId: Int
) : EditReason
