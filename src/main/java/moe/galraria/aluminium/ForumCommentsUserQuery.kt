/*
 * Defines a GraphQL query that reads one page of a user's forum comments, sorted by descending id,
 * together with the thread each comment belongs to. The page size is fixed at 15 inside the
 * document, and only the page number and the user id are variables. The reply maps to Data.page,
 * which holds the paging fields inline and a list of ThreadComment. Each ThreadComment wraps the
 * ForumCmntFragment data plus a Thread carrying the ThreadFragment data. equals, hashCode and
 * toString depend only on the two variables.
 */
package moe.galraria.aluminium

import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.ObjectAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import moe.galraria.aluminium.adapter.ForumCommentsUserQuery_ResponseAdapter
import moe.galraria.aluminium.fragment.ForumCmntFragment
import moe.galraria.aluminium.fragment.ThreadFragment
import moe.galraria.aluminium.selections.ForumCommentsUserQuerySelections

/**
 * page follows Optional semantics: Absent omits the variable, while Present(null) sends null.
 * userId is always required.
 */
public class ForumCommentsUserQuery(
  public val page: Optional<Int?>,
  public val userId: Int,
) : Query<ForumCommentsUserQuery.Data> {
  // Root "data" field with this query's selections
  public override fun rootField(): CompiledField = CompiledField.Builder(
    "data", 
    moe.galraria.aluminium.type.Query.type).selections(ForumCommentsUserQuerySelections.selections).build()

  // Adapter that parses the response data
  public override fun adapter(): ObjectAdapter<Data> = ForumCommentsUserQuery_ResponseAdapter.Data.obj(false)

  // Writes the variables; "page" only when present
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    // When page is Absent, nothing is written, and the server chooses the page.
    if (page is Optional.Present) {
      writer.name("page")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, page)
    }
    // userId is non-null in the document, so it is always written after the optional page.
    writer.name("userId")
    IntAdapter.toJson(writer, customScalarAdapters, userId)
  }

  // Hash identifying this operation
  public override fun id(): String = "1281e5fb11419c77df9c053a2a81e4060faeb2697377df63bef60784806828c2"

  // GraphQL document of this operation
  public override fun document(): String = "query ForumCommentsUserQuery(\$page: Int, \$userId: Int!) { Page(page: \$page, perPage: 15) { pageInfo { lastPage hasNextPage currentPage } threadComments(userId: \$userId, sort: ID_DESC) { __typename ...ForumCmntFragment thread { __typename ...ThreadFragment } } } }  fragment ForumCmntFragment on ThreadComment { id comment user { id avatar { large medium } name moderatorRoles donatorTier donatorBadge __typename } likeCount isLiked isLocked createdAt childComments }  fragment ThreadFragment on Thread { id title body user { name avatar { medium large } id moderatorRoles donatorTier donatorBadge __typename } isSticky userId replyCommentId replyUserId replyCount likeCount isLiked viewCount isLocked replyUser { id name avatar { large medium } __typename } categories { name id } mediaCategories { id title { userPreferred } __typename } createdAt repliedAt isSubscribed }"

  /**
   * This is the same string as the operation name declared in document().
   */
  public override fun name(): String = "ForumCommentsUserQuery"

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ForumCommentsUserQuery) return false

    return page == other.page &&
        userId == other.userId
  }

  /**
   * The hash is 31 * hash(page) + hash(userId), matching the fields that equals compares.
   */
  public override fun hashCode(): Int {
    var result = page.hashCode()
    result = 31 * result + userId.hashCode()
    return result
  }

  public override fun toString(): String = "ForumCommentsUserQuery(page=$page, userId=$userId)"

  public companion object

  public data class Data(
    public val page: Page?,
  ) : Query.Data

  /**
   * Both the list and its items are nullable, so a page can hold null entries next to real
   * comments.
   */
  public data class Page(
    public val pageInfo: PageInfo?,
    public val threadComments: List<ThreadComment?>?,
  )

  /**
   * Unlike in FavoriteStudiosQuery, these fields are selected inline rather than through a
   * fragment. To page forward, take currentPage = 2 with hasNextPage = true, build the next query
   * with Optional.Present(3), and stop once hasNextPage is false.
   */
  public data class PageInfo(
    public val lastPage: Int?,
    public val hasNextPage: Boolean?,
    public val currentPage: Int?,
  )

  /**
   * forumCmntFragment is non-null, but the enclosing thread may be null.
   */
  public data class ThreadComment(
    public val typename: String,
    public val thread: Thread?,
    public val forumCmntFragment: ForumCmntFragment,
  )

  /**
   * Thread exists only to pair the typename with the ThreadFragment data for the comment's parent
   * thread.
   */
  public data class Thread(
    public val typename: String,
    public val threadFragment: ThreadFragment,
  )
}
