/*
 * Builds the GraphQL mutation that flips the like state on one item, chosen by an integer id and a
 * LikeableType, and models the reply. A caller creates an instance and the Apollo runtime reads
 * id(), name() and document(). It writes the two variables through serializeVariables and parses
 * the response through adapter() into Data. rootField() describes the same selections in compiled
 * form. The reply is one ToggleLikeV2 carrying __typename and six nullable branches, one per type
 * the document names.
 */
package moe.galraria.aluminium

import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ObjectAdapter
import com.apollographql.apollo.api.json.JsonWriter
import moe.galraria.aluminium.adapter.ToggleLikeMutation_ResponseAdapter
import moe.galraria.aluminium.selections.ToggleLikeMutationSelections
import moe.galraria.aluminium.type.ActivityType
import moe.galraria.aluminium.type.LikeableType
import moe.galraria.aluminium.type.adapter.LikeableType_ResponseAdapter

data class ToggleLikeMutation(
  val id: Int,
  val type: LikeableType
) : Mutation<ToggleLikeMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * Writes both required variables under the same names the document declares ($id and $type), so
   * a rename on either side must be made on both.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    writer.name("id")
    IntAdapter.toJson(writer, customScalarAdapters, id)
    writer.name("type")
    // The enum goes through its own adapter so it is written as its GraphQL enum value, not as a
    // plain Kotlin string.
    LikeableType_ResponseAdapter.toJson(writer, customScalarAdapters, type)
  }

  override fun adapter(): ObjectAdapter<Data> = ToggleLikeMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
  "data",
  moe.galraria.aluminium.type.Mutation.type
).selections(ToggleLikeMutationSelections.selections).build()

  companion object {
    // Returned by id(); kept as an opaque constant and not derived at runtime from
    // OPERATION_DOCUMENT.
    const val OPERATION_ID: String =
        "e03615ab2ac5241be20c9d946aa5709ffe0b2a5c9fcff1c26f3ca8d188057e6c"

    // ${'$'} yields a literal dollar sign, since a bare $ inside a Kotlin string would start
    // interpolation and change the text sent.
    val OPERATION_DOCUMENT: String =
        "mutation ToggleLike(${'$'}id: Int!, ${'$'}type: LikeableType!) { ToggleLikeV2(id: ${'$'}id, type: ${'$'}type) { __typename ... on ThreadComment { isLiked likeCount } ... on Thread { isLiked likeCount } ... on ActivityReply { activityId isLiked likeCount } ... on ListActivity { type isLiked likeCount } ... on TextActivity { type isLiked likeCount } ... on MessageActivity { type isLiked likeCount } } }"

    const val OPERATION_NAME: String = "ToggleLike"
  }

  data class Data(
    val toggleLikeV2: ToggleLikeV2?
  ) : Mutation.Data

  /**
   * Each on* field matches one inline fragment in the document. A reply whose __typename is Thread
   * carries data only for onThread, while the other five relate to types it is not.
   */
  data class ToggleLikeV2(
    val __typename: String,
    val onThreadComment: OnThreadComment?,
    val onThread: OnThread?,
    val onActivityReply: OnActivityReply?,
    val onListActivity: OnListActivity?,
    val onTextActivity: OnTextActivity?,
    val onMessageActivity: OnMessageActivity?
  )

  data class OnThreadComment(
    val isLiked: Boolean?,
    val likeCount: Int
  )

  data class OnThread(
    val isLiked: Boolean?,
    val likeCount: Int
  )

  /**
   * Only this branch selects activityId, so the parent activity of a reply is known without
   * another request.
   */
  data class OnActivityReply(
    val activityId: Int?,
    val isLiked: Boolean?,
    val likeCount: Int
  )

  /**
   * The three activity branches add type but no activityId, matching their selections in the
   * document.
   */
  data class OnListActivity(
    val type: ActivityType?,
    val isLiked: Boolean?,
    val likeCount: Int
  )

  data class OnTextActivity(
    val type: ActivityType?,
    val isLiked: Boolean?,
    val likeCount: Int
  )

  data class OnMessageActivity(
    val type: ActivityType?,
    val isLiked: Boolean?,
    val likeCount: Int
  )
}
