/*
 * Builds a message post from a MessagePostFragment, filling defaults for nullable fields and
 * converting the nested replies and sender into PostReply and ForumUser values.
 */
package moe.galraria.aluminium.core.data.api.post

import moe.galraria.aluminium.core.data.api.ForumUser
import moe.galraria.aluminium.fragment.MessagePostFragment
import moe.galraria.aluminium.type.ActivityType

data class PostMessage(
	override val id: Int,
	override val type: ActivityType,
	override val createdAt: Int,
	override val isLiked: Boolean,
	override val isLocked: Boolean,
	override val isSubscribed: Boolean,
	override val likeCount: Int,
	override val replyCount: Int,
	override val replies: List<PostReply>,

	val messenger: ForumUser?,
	val isPrivate: Boolean,
	val message: String,
	val recipientId: Int?
) : Post.Text() {
	/**
	 * A missing type falls back to MESSAGE, missing flags become false and a missing message
	 * becomes an empty string, while messenger and recipientId stay null.
	 */
	constructor(post: MessagePostFragment) : this(
		id = post.id,
		type = post.type ?: ActivityType.MESSAGE,
		createdAt = post.createdAt,
		isLiked = post.isLiked ?: false,
		isLocked = post.isLocked ?: false,
		isSubscribed = post.isSubscribed ?: false,

		likeCount = post.likeCount,
		replyCount = post.replyCount,
		replies = post.replies.orEmpty().filterNotNull().map { PostReply(it.postReplyFragment) },

		messenger = post.messenger?.let { ForumUser.fromFragment(it.userViewBasicFragment) },
		isPrivate = post.isPrivate ?: false,
		message = post.message ?: "",
		recipientId = post.recipientId
	)
}
