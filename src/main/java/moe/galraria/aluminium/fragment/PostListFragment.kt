/*
 * Holds one activity as an immutable value whose equality, hash and text form cover every
 * constructor property. The nested Media, Title, CoverImage, User and Reply classes are built the
 * same way. Comparisons cascade: equals on the activity compares media, user and replies, which
 * call the nested classes' equals, and User and Reply go on into UserViewBasicFragment and
 * PostReplyFragment. Each hashCode folds the same fields as its equals, in the same order, using
 * the 31-multiplier pattern with null counted as 0.
 */
package moe.galraria.aluminium.fragment

import com.apollographql.apollo.api.Fragment
import moe.galraria.aluminium.type.ActivityType
import moe.galraria.aluminium.type.MediaType

/**
 * An activity
 */
public class PostListFragment(
  public val id: Int,
  public val type: ActivityType?,
  public val createdAt: Int,
  public val isLiked: Boolean?,
  public val isLocked: Boolean?,
  public val isSubscribed: Boolean?,
  public val likeCount: Int,
  public val replyCount: Int,
  public val replies: List<Reply?>?,
  public val user: User?,
  public val isPinned: Boolean?,
  public val status: String?,
  public val progress: String?,
  public val media: Media?,
) : Fragment.Data {
  /**
   * Checks identity first, then type, then each of the 14 properties in declaration order,
   * returning false at the first difference.
   */
  override fun equals(o: Any?): Boolean {
    if (this === o) return true
    // The is-check also rejects null, so equals(null) returns false.
    if (o !is PostListFragment) return false
    if (id != o.id) return false
    if (this.type != o.type) return false
    if (createdAt != o.createdAt) return false
    if (isLiked != o.isLiked) return false
    if (isLocked != o.isLocked) return false
    if (isSubscribed != o.isSubscribed) return false
    if (likeCount != o.likeCount) return false
    if (replyCount != o.replyCount) return false
    // List equality compares element by element, so reply lists match only when they hold equal
    // Reply values in the same order, and a null list equals only null.
    if (replies != o.replies) return false
    if (user != o.user) return false
    if (isPinned != o.isPinned) return false
    if (status != o.status) return false
    if (progress != o.progress) return false
    if (media != o.media) return false
    return true
  }

  /**
   * Each step multiplies the running total by 31 and adds one field's hash, so field order changes
   * the result. Int overflow simply wraps around.
   */
  override fun hashCode(): Int {
    var __result = 0
    __result = 31 * __result + id.hashCode()
    // A null type adds 0, the same as any other null field below.
    __result = 31 * __result + (type?.hashCode() ?: 0)
    __result = 31 * __result + createdAt.hashCode()
    __result = 31 * __result + if (isLiked == null) 0 else isLiked.hashCode()
    __result = 31 * __result + if (isLocked == null) 0 else isLocked.hashCode()
    __result = 31 * __result + if (isSubscribed == null) 0 else isSubscribed.hashCode()
    __result = 31 * __result + likeCount.hashCode()
    __result = 31 * __result + replyCount.hashCode()
    __result = 31 * __result + (replies?.hashCode() ?: 0)
    __result = 31 * __result + (user?.hashCode() ?: 0)
    __result = 31 * __result + if (isPinned == null) 0 else isPinned.hashCode()
    __result = 31 * __result + if (status == null) 0 else status.hashCode()
    __result = 31 * __result + if (progress == null) 0 else progress.hashCode()
    __result = 31 * __result + if (media == null) 0 else media.hashCode()
    return __result
  }

  /**
   * Every property is printed in declaration order, and nested values appear through their own
   * toString.
   */
  public override fun toString(): String =
      """PostListFragment(id=$id, type=$type, createdAt=$createdAt, isLiked=$isLiked, isLocked=$isLocked, isSubscribed=$isSubscribed, likeCount=$likeCount, replyCount=$replyCount, replies=$replies, user=$user, isPinned=$isPinned, status=$status, progress=$progress, media=$media)"""

  /**
   * Media linked to the activity
   */
  public class Media(
    public val id: Int,
    public val coverImage: CoverImage?,
    public val title: Title?,
    public val isAdult: Boolean?,
    public val type: MediaType?,
    public val __typename: String,
  ) {
    /**
     * __typename takes part in equality, so two Media that differ only in __typename are not equal.
     */
    override fun equals(o: Any?): Boolean {
      // An identity short-circuit comes before any field comparison.
      if (this === o) return true
      if (o !is Media) return false
      if (id != o.id) return false
      if (coverImage != o.coverImage) return false
      if (title != o.title) return false
      if (isAdult != o.isAdult) return false
      if (this.type != o.type) return false
      if (__typename != o.__typename) return false
      return true
    }

    /**
     * Uses the same six fields as equals, with a null coverImage, title, isAdult or type adding 0.
     */
    override fun hashCode(): Int {
      var __result = 0
      __result = 31 * __result + id.hashCode()
      __result = 31 * __result + (coverImage?.hashCode() ?: 0)
      __result = 31 * __result + (title?.hashCode() ?: 0)
      __result = 31 * __result + if (isAdult == null) 0 else isAdult.hashCode()
      __result = 31 * __result + (type?.hashCode() ?: 0)
      __result = 31 * __result + __typename.hashCode()
      return __result
    }

    /**
     * The label prints __typename as __typename, the GraphQL field name it holds, not the property
     * name.
     */
    public override fun toString(): String =
        """Media(id=$id, coverImage=$coverImage, title=$title, isAdult=$isAdult, type=$type, __typename=$__typename)"""
  }

  /**
   * Title of the media
   */
  public class Title(
    public val userPreferred: String?,
  ) {
    override fun equals(o: Any?): Boolean {
      if (this === o) return true
      if (o !is Title) return false
      if (userPreferred != o.userPreferred) return false
      return true
    }

    /**
     * With a single field the result is just that field's hash. Title(null) hashes to 0, and
     * Title("a") hashes to 31 * 0 + "a".hashCode(), which is 97.
     */
    override fun hashCode(): Int {
      var __result = 0
      __result = 31 * __result + if (userPreferred == null) 0 else userPreferred.hashCode()
      return __result
    }

    public override fun toString(): String = """Title(userPreferred=$userPreferred)"""
  }

  /**
   * Three independent nullable strings, each compared and hashed on its own.
   */
  public class CoverImage(
    public val medium: String?,
    public val large: String?,
    public val extraLarge: String?,
  ) {
    override fun equals(o: Any?): Boolean {
      if (this === o) return true
      if (o !is CoverImage) return false
      if (medium != o.medium) return false
      if (large != o.large) return false
      if (extraLarge != o.extraLarge) return false
      return true
    }

    /**
     * For example, CoverImage(null, null, null) hashes to 0, because every step is 31 * 0 + 0.
     */
    override fun hashCode(): Int {
      var __result = 0
      __result = 31 * __result + (medium?.hashCode() ?: 0)
      __result = 31 * __result + (large?.hashCode() ?: 0)
      __result = 31 * __result + (extraLarge?.hashCode() ?: 0)
      return __result
    }

    public override fun toString(): String =
        """CoverImage(medium=$medium, large=$large, extraLarge=$extraLarge)"""
  }

  /**
   * The user who sent the activity
   */
  public class User(
    public val __typename: String,
    public val id: Int,
    public val userViewBasicFragment: UserViewBasicFragment,
  ) {
    /**
     * Equality covers __typename, id and the whole nested UserViewBasicFragment.
     */
    override fun equals(o: Any?): Boolean {
      // id is compared separately from the nested fragment, so both must match.
      if (this === o) return true
      if (o !is User) return false
      if (__typename != o.__typename) return false
      if (id != o.id) return false
      if (userViewBasicFragment != o.userViewBasicFragment) return false
      return true
    }

    /**
     * The nested part delegates to UserViewBasicFragment.hashCode, so equal Users hash alike only
     * as far as that class keeps its own equals and hashCode consistent.
     */
    override fun hashCode(): Int {
      var __result = 0
      __result = 31 * __result + __typename.hashCode()
      __result = 31 * __result + id.hashCode()
      __result = 31 * __result + userViewBasicFragment.hashCode()
      return __result
    }

    public override fun toString(): String =
        """User(__typename=$__typename, id=$id, userViewBasicFragment=$userViewBasicFragment)"""
  }

  /**
   * Activity reply
   */
  public class Reply(
    public val __typename: String,
    public val postReplyFragment: PostReplyFragment,
  ) {
    /**
     * Two replies are equal only when both __typename and the full nested PostReplyFragment are
     * equal.
     */
    override fun equals(o: Any?): Boolean {
      if (this === o) return true
      if (o !is Reply) return false
      if (__typename != o.__typename) return false
      if (postReplyFragment != o.postReplyFragment) return false
      return true
    }

    /**
     * __typename is hashed first, then the nested fragment, matching the order in which equals
     * checks them.
     */
    override fun hashCode(): Int {
      var __result = 0
      __result = 31 * __result + __typename.hashCode()
      __result = 31 * __result + postReplyFragment.hashCode()
      return __result
    }

    /**
     * The nested fragment prints through its own toString.
     */
    public override fun toString(): String =
        """Reply(__typename=$__typename, postReplyFragment=$postReplyFragment)"""
  }
}
