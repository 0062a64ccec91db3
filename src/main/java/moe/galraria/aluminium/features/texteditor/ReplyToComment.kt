/*
 * Reply reason naming a comment by commentId, alongside a threadId.
 */
package moe.galraria.aluminium.features.texteditor

data class ReplyToComment(
    val commentId: Int,
    val threadId: Int
) : ReplyReason
