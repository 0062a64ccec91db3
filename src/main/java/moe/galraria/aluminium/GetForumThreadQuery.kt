/*
 * Describes one GraphQL query that fetches a single forum thread together with the first page of
 * its comments, for an Apollo client. The client takes the query text from document() and the
 * operation name and id from name() and id(). It writes the variables through serializeVariables
 * and decodes the JSON reply with adapter() into the nested Data, Thread, Page and PageInfo
 * classes, while rootField() supplies the selection tree for the root. Only threadId varies
 * between instances, because the page variable is fixed at 1, so equality, hashing and toString
 * depend on threadId alone.
 */
package moe.galraria.aluminium

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.adapter.GetForumThreadQuery_ResponseAdapter
import moe.galraria.aluminium.fragment.PageThrdCommentsFragment
import moe.galraria.aluminium.fragment.ThreadFragment
import moe.galraria.aluminium.selections.GetForumThreadQuerySelections

/**
 * threadId is the only input; it is sent as the non-null Int! variable that selects both the
 * Thread and the threadComments list in the document below.
 */
class GetForumThreadQuery(
  val threadId: Int,
) : Query<GetForumThreadQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Decoding goes through the response adapter's Data object, which obj() adapts so that the JSON
   * object at the root is read into a Data.
   */
  override fun adapter(): Adapter<Data> = GetForumThreadQuery_ResponseAdapter.Data.obj()

  /**
   * The root field is named data and typed as the schema's Query type, and its child selections
   * are taken from GetForumThreadQuerySelections.
   */
  override fun rootField(): CompiledField {
    return CompiledField.Builder(
      name = "data",
      type = moe.galraria.aluminium.type.Query.type
    ).selections(GetForumThreadQuerySelections.selections)
        .build()
  }

  /**
   * Both variables are declared Int! in the document, so both are always written, whatever
   * withDefaultValues says.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    writer.name("threadId")
    IntAdapter.toJson(writer, customScalarAdapters, threadId)
    // The page variable is always sent as 1.
    writer.name("page")
    IntAdapter.toJson(writer, customScalarAdapters, 1)
  }

  /**
   * Equality compares threadId only, since page is the same constant for every instance.
   */
  override fun equals(other: kotlin.Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as GetForumThreadQuery

    if (threadId != other.threadId) return false

    return true
  }

  /**
   * The hash starts from threadId and folds in the constant page with the usual 31 multiplier; for
   * threadId 5 it is 31*5 + 1 = 156, so two queries for the same thread hash alike, in step with
   * equals.
   */
  override fun hashCode(): kotlin.Int {
    var result = threadId.hashCode()
    result = 31 * result + 1.hashCode()
    return result
  }

  override fun toString(): String = "GetForumThreadQuery(threadId=$threadId, page=1)"

  /**
   * This is the root of the decoded reply; either field is null when the server returns null for
   * Thread or Page.
   */
  data class Data(
    val thread: Thread?,
    val page: Page?,
  ) : Query.Data {
    override fun equals(other: kotlin.Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as Data

      if (thread != other.thread) return false
      if (page != other.page) return false

      return true
    }

    override fun hashCode(): kotlin.Int {
      // A null field counts as 0, so a reply with both fields null hashes to 0.
      var result = thread?.hashCode() ?: 0
      result = 31 * result + (page?.hashCode() ?: 0)
      return result
    }
  }

  /**
   * __typename is kept beside a ThreadFragment that holds the thread's selected fields, such as
   * title, body, author and counters.
   */
  data class Thread(
    val __typename: String,
    val threadFragment: ThreadFragment,
  ) {
    override fun equals(other: kotlin.Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as Thread

      if (__typename != other.__typename) return false
      if (threadFragment != other.threadFragment) return false

      return true
    }

    override fun hashCode(): kotlin.Int {
      var result = __typename.hashCode()
      result = 31 * result + threadFragment.hashCode()
      return result
    }
  }

  /**
   * pageInfo.lastPage is paired with the comments from PageThrdCommentsFragment, which are sorted
   * by ID and limited to 15 on page 1, because the document fixes perPage at 15 and page is always
   * 1.
   */
  data class Page(
    val __typename: String,
    val pageInfo: PageInfo?,
    val pageThrdCommentsFragment: PageThrdCommentsFragment,
  ) {
    override fun equals(other: kotlin.Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as Page

      if (__typename != other.__typename) return false
      if (pageInfo != other.pageInfo) return false
      if (pageThrdCommentsFragment != other.pageThrdCommentsFragment) return false

      return true
    }

    override fun hashCode(): kotlin.Int {
      var result = __typename.hashCode()
      result = 31 * result + (pageInfo?.hashCode() ?: 0)
      result = 31 * result + pageThrdCommentsFragment.hashCode()
      return result
    }
  }

  data class PageInfo(
    val lastPage: Int?,
  ) {
    override fun equals(other: kotlin.Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as PageInfo

      if (lastPage != other.lastPage) return false

      return true
    }

    override fun hashCode(): kotlin.Int {
      // lastPage may be null; Kotlin's hashCode on a nullable value returns 0 for null.
      var result = lastPage.hashCode()
      return result
    }
  }

  companion object {
    const val OPERATION_ID: kotlin.String =
        "8d26a5fd2f95767441ebf3c3a36bcd78b05099db7a132ef28b1d52554595333c"

    const val OPERATION_NAME: kotlin.String = "GetForumThread"

    /**
     * The getter returns the full query text for document(). Each ${'$'} puts a literal dollar
     * sign in the Kotlin string, so the server sees $threadId and $page. The two fragments used by
     * the selections are appended after the operation.
     */
    val OPERATION_DOCUMENT: kotlin.String
      get() = "query GetForumThread(${'$'}threadId: Int!, ${'$'}page: Int!) { Thread(id: ${'$'}threadId) { __typename ...ThreadFragment } Page(page: ${'$'}page, perPage: 15) { __typename pageInfo { lastPage } ...PageThrdCommentsFragment } }  fragment ThreadFragment on Thread { id title body user { name avatar { medium large } id moderatorRoles donatorTier donatorBadge __typename } isSticky userId replyCommentId replyUserId replyCount likeCount isLiked viewCount isLocked replyUser { id name avatar { large medium } __typename } categories { name id } mediaCategories { id title { userPreferred } __typename } createdAt repliedAt isSubscribed }  fragment PageThrdCommentsFragment on Page { threadComments(threadId: ${'$'}threadId, sort: ID) { id comment user { id avatar { large medium } name moderatorRoles donatorTier donatorBadge __typename } likeCount isLiked isLocked createdAt childComments } }"
  }
}
