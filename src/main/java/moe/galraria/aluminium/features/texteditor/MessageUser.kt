/*
 * Reply reason aimed at a message recipient, identified only by recipientId.
 */
package moe.galraria.aluminium.features.texteditor

data class MessageUser(
    val recipientId: Int
) : ReplyReason
