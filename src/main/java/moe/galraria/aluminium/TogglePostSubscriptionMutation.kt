/*
 * Builds the GraphQL mutation that subscribes to or unsubscribes from one activity, given its id
 * and a boolean, and models the returned activity. The Apollo runtime writes the variables with
 * serializeVariables and sends OPERATION_DOCUMENT. It parses the reply with adapter() into Data,
 * whose ToggleActivitySubscription holds a typename and one nullable branch for each of three
 * activity types. Each branch wraps a shared fragment: MessagePostFragment, PostStatusFragment or
 * PostListFragment. Those fragments in turn pull in reply and user fragments.
 */
package moe.galraria.aluminium

import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ObjectAdapter
import com.apollographql.apollo.api.json.JsonWriter
import moe.galraria.aluminium.adapter.TogglePostSubscriptionMutation_ResponseAdapter
import moe.galraria.aluminium.fragment.MessagePostFragment
import moe.galraria.aluminium.fragment.PostListFragment
import moe.galraria.aluminium.fragment.PostStatusFragment
import moe.galraria.aluminium.selections.TogglePostSubscriptionMutationSelections
import moe.galraria.aluminium.type.ActivityType

data class TogglePostSubscriptionMutation(
  val id: Int,
  val subscribe: Boolean
) : Mutation<TogglePostSubscriptionMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * The Kotlin field and variable are named id, but the document passes $id to the server argument
   * activityId.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    writer.name("id")
    IntAdapter.toJson(writer, customScalarAdapters, id)
    writer.name("subscribe")
    BooleanAdapter.toJson(writer, customScalarAdapters, subscribe)
  }

  override fun adapter(): ObjectAdapter<Data> = TogglePostSubscriptionMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
  "data",
  moe.galraria.aluminium.type.Mutation.type
).selections(TogglePostSubscriptionMutationSelections.selections).build()

  companion object {
    const val OPERATION_ID: String =
        "1e8d347ee197180df615749a96dfb99f4769ed256e2876670740ca960a021010"

    // The operation text is followed by all five fragment definitions it uses, directly or nested.
    // The three post fragments spread PostReplyFragment and UserViewBasicFragment, so dropping any
    // definition would leave an undefined spread. The text must stay in step with
    // TogglePostSubscriptionMutation_ResponseAdapter and TogglePostSubscriptionMutationSelections,
    // which parse and describe the same shape.
    val OPERATION_DOCUMENT: String =
        "mutation TogglePostSubscription(${'$'}id: Int!, ${'$'}subscribe: Boolean!) { ToggleActivitySubscription(activityId: ${'$'}id, subscribe: ${'$'}subscribe) { __typename ... on MessageActivity { __typename type ...MessagePostFragment } ... on TextActivity { __typename type ...PostStatusFragment } ... on ListActivity { __typename type ...PostListFragment } } }  fragment UserViewBasicFragment on User { id name avatar { large medium } isFollower isFollowing isBlocked moderatorRoles donatorTier donatorBadge __typename }  fragment PostReplyFragment on ActivityReply { id activityId createdAt isLiked likeCount text user { __typename ...UserViewBasicFragment id } }  fragment MessagePostFragment on MessageActivity { id type createdAt isLiked isLocked isSubscribed likeCount replyCount replies { __typename ...PostReplyFragment } messenger { __typename ...UserViewBasicFragment id } isPrivate message recipientId }  fragment PostStatusFragment on TextActivity { id type createdAt isLiked isLocked isSubscribed likeCount replyCount replies { __typename ...PostReplyFragment } user { __typename ...UserViewBasicFragment id } isPinned text }  fragment PostListFragment on ListActivity { id type createdAt isLiked isLocked isSubscribed likeCount replyCount replies { __typename ...PostReplyFragment } user { __typename ...UserViewBasicFragment id } isPinned status progress media { id coverImage { medium large extraLarge } title { userPreferred } isAdult type __typename } }"

    const val OPERATION_NAME: String = "TogglePostSubscription"
  }

  data class Data(
    val toggleActivitySubscription: ToggleActivitySubscription?
  ) : Mutation.Data

  /**
   * This type uses typename, whereas ToggleLikeMutation uses __typename, for the same server
   * field.
   */
  data class ToggleActivitySubscription(
    val typename: String,
    val onMessageActivity: OnMessageActivity?,
    val onTextActivity: OnTextActivity?,
    val onListActivity: OnListActivity?
  )

  /**
   * The fragment field is non-null, so whenever this branch is present it holds the full post
   * data. The same rule applies to the other two branches with their own fragments.
   */
  data class OnMessageActivity(
    val typename: String,
    val type: ActivityType?,
    val messagePostFragment: MessagePostFragment
  )

  data class OnTextActivity(
    val typename: String,
    val type: ActivityType?,
    val postStatusFragment: PostStatusFragment
  )

  data class OnListActivity(
    val typename: String,
    val type: ActivityType?,
    val postListFragment: PostListFragment
  )
}
