/*
 * Describes a GraphQL query that fetches one page of activities, at most 50 per page and sorted by
 * descending id, narrowed by up to eight optional filters. Each filter is an Optional, and
 * serializeVariables writes only the Present ones, so an Absent filter is left out of the request
 * entirely. The response is read by GetPostsQuery_ResponseAdapter into Data, which holds a Page.
 * That Page holds paging info and a list of Activity values. Each Activity keeps one nullable
 * field per inline `... on` branch of the query text.
 */
package moe.galraria.aluminium

import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.ObjectAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import moe.galraria.aluminium.adapter.GetPostsQuery_ResponseAdapter
import moe.galraria.aluminium.fragment.MessagePostFragment
import moe.galraria.aluminium.fragment.PostListFragment
import moe.galraria.aluminium.fragment.PostStatusFragment
import moe.galraria.aluminium.selections.GetPostsQuerySelections
import moe.galraria.aluminium.type.ActivityType
import moe.galraria.aluminium.type.adapter.ActivityType_ResponseAdapter

/**
 * The eight constructor values map one-to-one onto the $-variables declared in document().
 * Optional.Absent omits a filter. Optional.Present(null) sends an explicit null for it.
 */
data class GetPostsQuery(
  val page: Optional<Int?>,
  val userId: Optional<Int?>,
  val isFollowing: Optional<Boolean?>,
  val hasRepliesOrTypeText: Optional<Boolean?>,
  val id_in: Optional<List<Int?>?>,
  val type: Optional<ActivityType?>,
  val type_in: Optional<List<ActivityType?>?>,
  val createdAt_lesser: Optional<Int?>,
) : Query<GetPostsQuery.Data> {
  /**
   * Binds the selection set in GetPostsQuerySelections.__root to a field named "data" on the root
   * Query type.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    "data",
    moe.galraria.aluminium.type.Query.type
  ).selections(
    GetPostsQuerySelections.__root
  ).build()

  /**
   * page is nullable, so a response without a Page object still parses.
   */
  data class Data(
    val page: Page?,
  ) : Query.Data

  data class Page(
    val pageInfo: PageInfo?,
    val activities: List<Activity?>?,
  )

  /**
   * Wraps the PageInfo fragment, which the query text defines as hasNextPage, currentPage and
   * lastPage.
   */
  data class PageInfo(
    val __typename: String,
    val pageInfo: moe.galraria.aluminium.fragment.PageInfo,
  )

  /**
   * The three nullable fields match the MessageActivity, TextActivity and ListActivity branches of
   * the query. __typename carries the concrete type name sent by the server.
   */
  data class Activity(
    val __typename: String,
    val onMessageActivity: OnMessageActivity?,
    val onTextActivity: OnTextActivity?,
    val onListActivity: OnListActivity?,
  )

  /**
   * Each branch class pairs the activity's type with the fragment selected for that branch in
   * document().
   */
  data class OnMessageActivity(
    val __typename: String,
    val type: ActivityType?,
    val messagePostFragment: MessagePostFragment,
  )

  data class OnTextActivity(
    val __typename: String,
    val type: ActivityType?,
    val postStatusFragment: PostStatusFragment,
  )

  data class OnListActivity(
    val __typename: String,
    val type: ActivityType?,
    val postListFragment: PostListFragment,
  )

  /**
   * Parsing of the whole response starts from this adapter's Data entry.
   */
  override fun adapter(): ObjectAdapter<Data> = GetPostsQuery_ResponseAdapter.Data.obj(false)

  // Only variables that are present get written.
  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    /**
     * For example, page = Optional.Present(2) writes "page": 2. Optional.Absent writes nothing, so
     * the server sees no value for that variable.
     */
    if (page is Optional.Present) {
      writer.name("page")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, page)
    }
    if (userId is Optional.Present) {
      writer.name("userId")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, userId)
    }
    if (isFollowing is Optional.Present) {
      writer.name("isFollowing")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, isFollowing)
    }
    if (hasRepliesOrTypeText is Optional.Present) {
      writer.name("hasRepliesOrTypeText")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, hasRepliesOrTypeText)
    }
    if (id_in is Optional.Present) {
      writer.name("id_in")
      // The chain matches the declared [Int] type: nullable ints inside a nullable list. For
      // example, Present(listOf(3, null)) writes [3,null].
      NullableIntAdapter.list().nullable().present().toJson(writer, customScalarAdapters, id_in)
    }
    if (type is Optional.Present) {
      writer.name("type")
      ActivityType_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, type)
    }
    if (type_in is Optional.Present) {
      writer.name("type_in")
      // Elements are nullable ActivityType values, and the list itself may be null. This mirrors
      // the [ActivityType] declaration in the query text.
      ActivityType_ResponseAdapter.nullable().list().nullable().present()
          .toJson(writer, customScalarAdapters, type_in)
    }
    if (createdAt_lesser is Optional.Present) {
      writer.name("createdAt_lesser")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, createdAt_lesser)
    }
  }

  /**
   * Fixed identifier string returned for this operation.
   */
  override fun id(): String = "6335f9e4661a8bd85e2ee5298ea00b4a41548c70fb85c015825c699675cc88ed"

  /**
   * perPage (50) and sort (ID_DESC) are fixed in the text and cannot be set from Kotlin. Every
   * variable name here must match a key written by serializeVariables. Fragments used by other
   * fragments, such as UserViewBasicFragment and PostReplyFragment, are appended so the text is
   * complete on its own.
   */
  override fun document(): String =
      "query GetPosts(${'$'}page: Int, ${'$'}userId: Int, ${'$'}isFollowing: Boolean, ${'$'}hasRepliesOrTypeText: Boolean, ${'$'}id_in: [Int], ${'$'}type: ActivityType, ${'$'}type_in: [ActivityType], ${'$'}createdAt_lesser: Int) { Page(page: ${'$'}page, perPage: 50) { pageInfo { __typename ...PageInfo } activities(userId: ${'$'}userId, sort: ID_DESC, isFollowing: ${'$'}isFollowing, hasRepliesOrTypeText: ${'$'}hasRepliesOrTypeText, id_in: ${'$'}id_in, type: ${'$'}type, type_in: ${'$'}type_in, createdAt_lesser: ${'$'}createdAt_lesser) { __typename ... on MessageActivity { __typename type ...MessagePostFragment } ... on TextActivity { __typename type ...PostStatusFragment } ... on ListActivity { __typename type ...PostListFragment } } } }  fragment PageInfo on PageInfo { hasNextPage currentPage lastPage }  fragment UserViewBasicFragment on User { id name avatar { large medium } isFollower isFollowing isBlocked moderatorRoles donatorTier donatorBadge __typename }  fragment PostReplyFragment on ActivityReply { id activityId createdAt isLiked likeCount text user { __typename ...UserViewBasicFragment id } }  fragment MessagePostFragment on MessageActivity { id type createdAt isLiked isLocked isSubscribed likeCount replyCount replies { __typename ...PostReplyFragment } messenger { __typename ...UserViewBasicFragment id } isPrivate message recipientId }  fragment PostStatusFragment on TextActivity { id type createdAt isLiked isLocked isSubscribed likeCount replyCount replies { __typename ...PostReplyFragment } user { __typename ...UserViewBasicFragment id } isPinned text }  fragment PostListFragment on ListActivity { id type createdAt isLiked isLocked isSubscribed likeCount replyCount replies { __typename ...PostReplyFragment } user { __typename ...UserViewBasicFragment id } isPinned status progress media { id coverImage { medium large extraLarge } title { userPreferred } isAdult type __typename } }"

  /**
   * Matches the operation name GetPosts in document().
   */
  override fun name(): String = "GetPosts"

  companion object
}
