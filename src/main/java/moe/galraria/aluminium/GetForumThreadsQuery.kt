/*
 * Describes a GraphQL query that lists forum threads one page at a time, filtered by optional
 * user, category, media category, subscription flag, search text, sort order and id list. Each
 * filter is an Optional: serializeVariables writes a variable only when it is Present, so Absent
 * filters are left out, while Present(null) is sent as an explicit null. perPage is typed as
 * Present and is always written. The reply is decoded through adapter() into Data, whose Page
 * carries paging info and a list of Thread wrappers around ThreadFragment. Equality and hashing
 * cover all nine inputs, so queries that differ in any one of them are distinct.
 */
package moe.galraria.aluminium

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import moe.galraria.aluminium.adapter.GetForumThreadsQuery_ResponseAdapter
import moe.galraria.aluminium.fragment.ThreadFragment
import moe.galraria.aluminium.selections.GetForumThreadsQuerySelections
import moe.galraria.aluminium.type.ThreadSort
import moe.galraria.aluminium.type.adapter.ThreadSort_ResponseAdapter

/**
 * Every input defaults to Absent except perPage, which has no default and must be given as
 * Optional.Present, for example Optional.Present(20).
 */
class GetForumThreadsQuery(
  val userId: Optional<Int?> = Optional.Absent,
  val categoryId: Optional<Int?> = Optional.Absent,
  val mediaCategoryId: Optional<Int?> = Optional.Absent,
  val subscribed: Optional<Boolean?> = Optional.Absent,
  val search: Optional<String?> = Optional.Absent,
  val sort: Optional<List<ThreadSort?>?> = Optional.Absent,
  val page: Optional<Int?> = Optional.Absent,
  val perPage: Optional.Present<Int?>,
  val id_in: Optional<List<Int?>?> = Optional.Absent,
) : Query<GetForumThreadsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<Data> = GetForumThreadsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField {
    return CompiledField.Builder(
      name = "data",
      type = moe.galraria.aluminium.type.Query.type
    ).selections(GetForumThreadsQuerySelections.selections)
        .build()
  }

  /**
   * Keys are written in declaration order. Each present() adapter unwraps Optional.Present and
   * hands the inner value to a nullable adapter, which writes a JSON null when that value is null.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    if (userId is Optional.Present) {
      writer.name("userId")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, userId)
    }
    if (categoryId is Optional.Present) {
      writer.name("categoryId")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, categoryId)
    }
    if (mediaCategoryId is Optional.Present) {
      writer.name("mediaCategoryId")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, mediaCategoryId)
    }
    if (subscribed is Optional.Present) {
      writer.name("subscribed")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, subscribed)
    }
    if (search is Optional.Present) {
      writer.name("search")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, search)
    }
    if (sort is Optional.Present) {
      writer.name("sort")
      // Read the chain from the outside in: present() unwraps the Optional, the outer nullable()
      // allows a null list, list() writes a JSON array, and the inner nullable() lets each
      // ThreadSort element be null, matching the [ThreadSort] type.
      ThreadSort_ResponseAdapter.nullable().list().nullable().present().toJson(writer, customScalarAdapters, sort)
    }
    if (page is Optional.Present) {
      writer.name("page")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, page)
    }
    // No Present check is needed because the declared type already guarantees Present; the inner
    // value may still be null and is then written as null.
    writer.name("perPage")
    NullableIntAdapter.present().toJson(writer, customScalarAdapters, perPage)
    if (id_in is Optional.Present) {
      writer.name("id_in")
      // This is the same chain as for sort, with Int elements: a null list is allowed, and so are
      // null ids inside it.
      NullableIntAdapter.list().nullable().present().toJson(writer, customScalarAdapters, id_in)
    }
  }

  /**
   * Optional values compare structurally, so Absent differs from Present(null), and a query with
   * page Absent is not equal to one with page Present(1).
   */
  override fun equals(other: kotlin.Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as GetForumThreadsQuery

    if (userId != other.userId) return false
    if (categoryId != other.categoryId) return false
    if (mediaCategoryId != other.mediaCategoryId) return false
    if (subscribed != other.subscribed) return false
    if (search != other.search) return false
    if (sort != other.sort) return false
    if (page != other.page) return false
    if (perPage != other.perPage) return false
    if (id_in != other.id_in) return false

    return true
  }

  /**
   * The nine inputs are combined with the 31-multiplier chain in the same order in which equals
   * checks them, so equal queries give equal hashes.
   */
  override fun hashCode(): kotlin.Int {
    var result = userId.hashCode()
    result = 31 * result + categoryId.hashCode()
    result = 31 * result + mediaCategoryId.hashCode()
    result = 31 * result + subscribed.hashCode()
    result = 31 * result + search.hashCode()
    result = 31 * result + sort.hashCode()
    result = 31 * result + page.hashCode()
    result = 31 * result + perPage.hashCode()
    result = 31 * result + id_in.hashCode()
    return result
  }

  override fun toString(): String =
      "GetForumThreadsQuery(userId=$userId, categoryId=$categoryId, mediaCategoryId=$mediaCategoryId, subscribed=$subscribed, search=$search, sort=$sort, page=$page, perPage=$perPage, id_in=$id_in)"

  /**
   * This is the root of the decoded reply; page is null if the server returns null for Page.
   */
  data class Data(
    val page: Page?,
  ) : Query.Data {
    override fun equals(other: kotlin.Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as Data

      if (page != other.page) return false

      return true
    }

    override fun hashCode(): kotlin.Int {
      var result = page?.hashCode() ?: 0
      return result
    }
  }

  /**
   * Both threads and each of its entries are nullable, so code that walks the list has to handle
   * null threads.
   */
  data class Page(
    val pageInfo: PageInfo?,
    val threads: List<Thread?>?,
  ) {
    override fun equals(other: kotlin.Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as Page

      if (pageInfo != other.pageInfo) return false
      if (threads != other.threads) return false

      return true
    }

    override fun hashCode(): kotlin.Int {
      var result = pageInfo?.hashCode() ?: 0
      result = 31 * result + (threads?.hashCode() ?: 0)
      return result
    }
  }

  /**
   * Both fields are nullable, and Kotlin's nullable hashCode maps null to 0, so with both null the
   * hash is 31*0 + 0 = 0.
   */
  data class PageInfo(
    val currentPage: Int?,
    val hasNextPage: Boolean?,
  ) {
    override fun equals(other: kotlin.Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as PageInfo

      if (currentPage != other.currentPage) return false
      if (hasNextPage != other.hasNextPage) return false

      return true
    }

    override fun hashCode(): kotlin.Int {
      var result = currentPage.hashCode()
      result = 31 * result + hasNextPage.hashCode()
      return result
    }
  }

  /**
   * This has the same shape as the Thread in GetForumThreadQuery, but it is a separate class, so
   * this::class check keeps values from the two queries from ever comparing equal.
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

  companion object {
    const val OPERATION_ID: kotlin.String =
        "23f14d1e6cb78dd21e4ecaccba034085b72fcca8be4fe4fd81123317fe32b221"

    const val OPERATION_NAME: kotlin.String = "GetForumThreads"

    /**
     * The getter returns the query text for document(). Every variable is optional in the text,
     * yet perPage is still always sent. The filters are arguments of threads, while page and
     * perPage are arguments of Page.
     */
    val OPERATION_DOCUMENT: kotlin.String
      get() = "query GetForumThreads(${'$'}userId: Int, ${'$'}categoryId: Int, ${'$'}mediaCategoryId: Int, ${'$'}subscribed: Boolean, ${'$'}search: String, ${'$'}sort: [ThreadSort], ${'$'}page: Int, ${'$'}perPage: Int, ${'$'}id_in: [Int]) { Page(page: ${'$'}page, perPage: ${'$'}perPage) { pageInfo { currentPage hasNextPage } threads(userId: ${'$'}userId, categoryId: ${'$'}categoryId, mediaCategoryId: ${'$'}mediaCategoryId, subscribed: ${'$'}subscribed, search: ${'$'}search, sort: ${'$'}sort, id_in: ${'$'}id_in) { __typename ...ThreadFragment } } }  fragment ThreadFragment on Thread { id title body user { name avatar { medium large } id moderatorRoles donatorTier donatorBadge __typename } isSticky userId replyCommentId replyUserId replyCount likeCount isLiked viewCount isLocked replyUser { id name avatar { large medium } __typename } categories { name id } mediaCategories { id title { userPreferred } __typename } createdAt repliedAt isSubscribed }"
  }
}
