package moe.galraria.aluminium.fragment

import com.apollographql.apollo.api.Fragment
import moe.galraria.aluminium.type.ModRole

/**
 * A forum thread. Threads are containers for comments.
 */
data class ThreadFragment(
  val threadId: Int,
  /**
   * The title of the thread
   */
  val title: String?,
  /**
   * The text body of the thread (markdown)
   */
  val body: String?,
  /**
   * The user who created the thread
   */
  val user: User?,
  /**
   * If the thread is stickied and should be displayed at the top of the page
   */
  val isSticky: Boolean?,
  /**
   * The id of the user who created the thread
   */
  val userId: Int,
  /**
   * The id of the most recent comment on the thread
   */
  val replyCommentId: Int?,
  /**
   * The id of the user who most recently commented on the thread
   */
  val replyUserId: Int?,
  /**
   * The count of comments on the thread
   */
  val replyCount: Int?,
  /**
   * The amount of likes the thread has
   */
  val likeCount: Int,
  /**
   * If the currently authenticated user liked the thread
   */
  val isLiked: Boolean?,
  /**
   * The amount of views the thread has
   */
  val viewCount: Int?,
  /**
   * If the thread is locked and can't receive comments
   */
  val isLocked: Boolean?,
  /**
   * The user to last reply to the thread
   */
  val replyUser: ReplyUser?,
  /**
   * The categories of the thread
   */
  val categories: List<Category?>?,
  /**
   * The media categories of the thread
   */
  val mediaCategories: List<MediaCategory?>?,
  /**
   * The time of creation
   */
  val createdAt: Int,
  /**
   * The time of the last reply
   */
  val repliedAt: Int?,
  /**
   * If the currently authenticated user is subscribed to the thread
   */
  val isSubscribed: Boolean?
) : Fragment.Data {
  /**
   * The user who created the thread
   */
  data class User(
    /**
     * The name of the user
     */
    val name: String,
    /**
     * The user's avatar images
     */
    val avatar: Avatar?,
    val userId: Int,
    val moderatorRoles: List<ModRole?>?,
    val donatorTier: Int?,
    /**
     * User's donator badge text.
     */
    val donatorBadge: String?,
    val __typename: String
  )

  /**
   * The user's avatar images
   */
  data class Avatar(
    /**
     * The avatar of user at medium size
     */
    val medium: String?,
    /**
     * The avatar of user at large size
     */
    val large: String?
  )

  /**
   * The user to last reply to the thread
   */
  data class ReplyUser(
    val userId: Int,
    /**
     * The name of the user
     */
    val name: String,
    /**
     * The user's avatar images
     */
    val avatar: Avatar1?,
    val __typename: String
  )

  /**
   * The user's avatar images
   */
  data class Avatar1(
    /**
     * The avatar of user at large size
     */
    val large: String?,
    /**
     * The avatar of user at medium size
     */
    val medium: String?
  )

  /**
   * One entry of the thread's categories. Both the list and each entry may be null, so a null
   * entry has to be skipped before reading name or id, which are always set on a present entry.
   */
  data class Category(
    /**
     * The name of the category
     */
    val name: String,
    val categoryId: Int
  )

  /**
   * A media entry the thread is filed under. Reaching a display name takes two null checks, title
   * and then userPreferred, while id and __typename are always present.
   */
  data class MediaCategory(
    val mediaId: Int,
    val title: Title?,
    /**
     * The GraphQL type name
     */
    val __typename: String
  )

  /**
   * The titles of the media
   */
  data class Title(
    /**
     * The title in the currently authenticated user's preferred language
     */
    val userPreferred: String?
  )
}
