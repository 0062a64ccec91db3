/*
 * Holds one parsed activity reply, with id, createdAt and likeCount required and the other fields
 * optional, including an author that carries the basic user view fragment.
 */
package moe.galraria.aluminium.fragment

import com.apollographql.apollo.api.Fragment

public data class PostReplyFragment(
  public val id: Int,
  public val activityId: Int?,
  public val createdAt: Int,
  public val isLiked: Boolean?,
  public val likeCount: Int,
  public val text: String?,
  public val user: User?,
) : Fragment.Data {
  /**
   * User who wrote the activity reply
   */
  public data class User(
    public val __typename: String,
    public val id: Int,
    public val userViewBasicFragment: UserViewBasicFragment,
  )
}
