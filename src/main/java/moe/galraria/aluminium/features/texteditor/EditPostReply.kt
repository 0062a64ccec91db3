/*
 * Edit reason naming a post reply by replyId, carrying body text.
 */
package moe.galraria.aluminium.features.texteditor

data class EditPostReply(
    override val body: String,
    val replyId: Int
) : EditReason
