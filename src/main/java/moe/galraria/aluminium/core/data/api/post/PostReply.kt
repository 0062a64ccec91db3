/*
 * Builds a reply from a PostReplyFragment, defaulting its nullable fields.
 */
package moe.galraria.aluminium.core.data.api.post

import moe.galraria.aluminium.core.data.api.ForumUser
import moe.galraria.aluminium.fragment.PostReplyFragment
import java.io.Serializable

data class PostReply(
	val id: Int,
	val postId: Int?,
	val createdAt: Int,

	val isLiked: Boolean,
	val likeCount: Int,
	val text: String,
	val user: ForumUser?
) : Serializable {
	/**
	 * The fragment's activityId becomes postId. A null text becomes an empty string, and a null
	 * user stays null.
	 */
	constructor(fragment: PostReplyFragment) : this(
		id = fragment.id,
		postId = fragment.activityId,
		createdAt = fragment.createdAt,

		isLiked = fragment.isLiked ?: false,
		likeCount = fragment.likeCount,
		text = fragment.text ?: "",
		user = fragment.user?.let { ForumUser.fromFragment(it.userViewBasicFragment) }
	)
}
