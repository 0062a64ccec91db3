/*
 * Builds the Apollo query that loads one activity post by id, with its replies, likes and author
 * details. The post can be a message, a text status or a list update. DOCUMENT selects each of
 * these through its own inline fragment, and the response adapter from adapter() fills the On*
 * field of Activity that matches the returned type. serializeVariables writes the single required
 * postId. rootField() returns the compiled selection tree that Apollo uses to normalize the result
 * for its cache.
 */
package moe.galraria.aluminium

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.ObjectAdapter
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.adapter.GetPostDetailsQuery_ResponseAdapter
import moe.galraria.aluminium.fragment.MessagePostFragment
import moe.galraria.aluminium.fragment.PostListFragment
import moe.galraria.aluminium.fragment.PostStatusFragment
import moe.galraria.aluminium.selections.GetPostDetailsQuerySelections
import moe.galraria.aluminium.type.ActivityType

/**
 * postId maps to Int!, so it is always written and can never be left out or sent as null.
 */
data class GetPostDetailsQuery(val postId: Int) : Query<GetPostDetailsQuery.Data> {

  companion object {
    /**
     * All three activity fragments select replies through PostReplyFragment and users through
     * UserViewBasicFragment. Those two shared fragments are therefore defined once in the text and
     * reused by each.
     */
    val DOCUMENT: String =
        "query GetPostDetails(${'$'}postId: Int!) { Activity(id: ${'$'}postId) { __typename ... on MessageActivity { __typename type ...MessagePostFragment } ... on TextActivity { __typename type ...PostStatusFragment } ... on ListActivity { __typename type ...PostListFragment } } }  fragment UserViewBasicFragment on User { id name avatar { large medium } isFollower isFollowing isBlocked moderatorRoles donatorTier donatorBadge __typename }  fragment PostReplyFragment on ActivityReply { id activityId createdAt isLiked likeCount text user { __typename ...UserViewBasicFragment id } }  fragment MessagePostFragment on MessageActivity { id type createdAt isLiked isLocked isSubscribed likeCount replyCount replies { __typename ...PostReplyFragment } messenger { __typename ...UserViewBasicFragment id } isPrivate message recipientId }  fragment PostStatusFragment on TextActivity { id type createdAt isLiked isLocked isSubscribed likeCount replyCount replies { __typename ...PostReplyFragment } user { __typename ...UserViewBasicFragment id } isPinned text }  fragment PostListFragment on ListActivity { id type createdAt isLiked isLocked isSubscribed likeCount replyCount replies { __typename ...PostReplyFragment } user { __typename ...UserViewBasicFragment id } isPinned status progress media { id coverImage { medium large extraLarge } title { userPreferred } isAdult type __typename } }"

    val OPERATION_ID: String =
        "9b3996a08bdd9544a46a9cc4a9b20c2ae8a2c4a4f6b99df05703d6a5346b6a63"

    val OPERATION_NAME: String = "GetPostDetails"
  }

  override fun id(): String = OPERATION_ID

  override fun document(): String = DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean): Unit {
    writer.name("postId")
    // IntAdapter writes a non-null Int, matching the required postId argument of the Activity
    // field.
    IntAdapter.toJson(writer, customScalarAdapters, this.postId)
  }

  override fun adapter(): ObjectAdapter<Data> = GetPostDetailsQuery_ResponseAdapter.Data.obj(
      false)

  override fun rootField(): CompiledField {
    val rootType: ObjectType = moe.galraria.aluminium.type.Query.type
    val builder = CompiledField.Builder("data",rootType)
    builder.selections(GetPostDetailsQuerySelections.__root)
    return builder.build()
  }

  /**
   * activity is nullable, so callers must handle a response that carries no Activity object for
   * the id.
   */
  data class Data(
    val activity: Activity?
  ) : Query.Data

  /**
   * __typename decides which branch applies: for a MessageActivity only onMessageActivity is
   * filled, and a type other than the three leaves all of them null.
   */
  data class Activity(
    val __typename: String,
    val onMessageActivity: OnMessageActivity?,
    val onTextActivity: OnTextActivity?,
    val onListActivity: OnListActivity?
  )

  /**
   * type is selected on the inline fragment as well as inside MessagePostFragment, so it appears
   * both here and in the fragment; the same holds for the text and list branches below.
   */
  data class OnMessageActivity(
    val __typename: String,
    val type: ActivityType?,
    val messagePostFragment: MessagePostFragment
  )

  data class OnTextActivity(
    val __typename: String,
    val type: ActivityType?,
    val postStatusFragment: PostStatusFragment
  )

  data class OnListActivity(
    val __typename: String,
    val type: ActivityType?,
    val postListFragment: PostListFragment
  )

}
