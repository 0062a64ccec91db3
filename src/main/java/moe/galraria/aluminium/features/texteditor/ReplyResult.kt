/*
 * Sealed, Serializable set of result variants, each wrapping exactly one object: a thread comment,
 * post reply, status or post message.
 */
package moe.galraria.aluminium.features.texteditor

import java.io.Serializable

import moe.galraria.aluminium.api.forum.ThreadComment
import moe.galraria.aluminium.core.data.api.post.Post
import moe.galraria.aluminium.core.data.api.post.PostMessage

sealed interface ReplyResult : Serializable {
    data class Comment(val comment: ThreadComment) : ReplyResult

    /**
     * The fully qualified type is needed because this nested PostReply shadows the simple name.
     */
    data class PostReply(val reply: moe.galraria.aluminium.core.data.api.post.PostReply) : ReplyResult

    data class Status(val status: Post.Status) : ReplyResult

    data class Message(val message: PostMessage) : ReplyResult
}
