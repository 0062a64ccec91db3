/*
 * Holds one page of thread comments, each with its author's profile, avatar and moderator roles,
 * as nullable nested data classes.
 */
package moe.galraria.aluminium.fragment

import com.apollographql.apollo.api.Fragment
import moe.galraria.aluminium.type.ModRole

data class PageThrdCommentsFragment(
  val threadComments: List<ThreadComment?>?
) : Fragment.Data {
  data class Avatar(
    val large: String?,
    val medium: String?
  )

  /**
   * childComments is typed Any?, so callers must check its runtime type before using it.
   */
  data class ThreadComment(
    val id: Int,
    val comment: String?,
    val user: User?,
    val likeCount: Int,
    val isLiked: Boolean?,
    val isLocked: Boolean?,
    val createdAt: Int,
    val childComments: Any?
  )

  data class User(
    val id: Int,
    val avatar: Avatar?,
    val name: String,
    val moderatorRoles: List<ModRole?>?,
    val donatorTier: Int?,
    val donatorBadge: String?,
    val __typename: String
  )
}
