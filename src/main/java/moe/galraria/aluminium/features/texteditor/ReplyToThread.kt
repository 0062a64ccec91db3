/*
 * Reply reason targeting a thread, identified only by its threadId.
 */
package moe.galraria.aluminium.features.texteditor

data class ReplyToThread(
    val threadId: Int
) : ReplyReason
