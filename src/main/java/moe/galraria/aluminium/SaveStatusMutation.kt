/*
 * Describes one GraphQL mutation for the Apollo runtime, which takes the operation id, document
 * and name from the companion constants, writes the id and text variables through
 * serializeVariables, and reads the reply into Data through the response adapter. Data holds a
 * nullable saveTextActivity, whose fields sit in a PostStatusFragment next to its __typename.
 */
package moe.galraria.aluminium

import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ObjectAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import moe.galraria.aluminium.adapter.SaveStatusMutation_ResponseAdapter
import moe.galraria.aluminium.fragment.PostStatusFragment
import moe.galraria.aluminium.selections.SaveStatusMutationSelections

data class SaveStatusMutation(
        val id: Optional<Int?>,
        val text: Optional.Present<String>
) : Mutation<SaveStatusMutation.Data> {
  // Operation id
  override fun id(): String = OPERATION_ID

  // Operation document
  override fun document(): String = QUERY_DOCUMENT

  override fun name(): String = OPERATION_NAME

  // Writes the variables; an absent id is skipped
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    // Optional.Absent leaves the id key out entirely, while Optional.Present(null) still writes
    // the key with a JSON null, so the two reach the server differently.
    if (id is Optional.Present) {
      writer.name("id")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, id)
    }
    // text is typed Optional.Present, so it is written on every call, and the present() adapter
    // unwraps it to a plain string.
    writer.name("text")
    StringAdapter.present().toJson(writer, customScalarAdapters, text)
  }

  // Adapter that reads the response data
  override fun adapter(): ObjectAdapter<Data> = SaveStatusMutation_ResponseAdapter.Data.obj(false)

  // Root field with its selections
  override fun rootField(): CompiledField = CompiledField.Builder(
    "data",
    moe.galraria.aluminium.type.Mutation.type
  ).selections(SaveStatusMutationSelections.__root).build()

  /**
   * Nullable because the response may hold null for the saved activity.
   */
  data class Data(
    val saveTextActivity: SaveTextActivity?
  ) : Mutation.Data

  data class SaveTextActivity(
    val __typename: String,
    val postStatusFragment: PostStatusFragment
  )

  companion object {
    const val OPERATION_ID: String =
        "0f123338cfddc8c9c2a62cef0dc75fd7a890b4d599183d21c22053e9f16bdce0"

    /**
     * ${'$'} yields a literal dollar sign, so Kotlin does not read $id as a template. The two
     * fragment definitions after the mutation are needed because PostStatusFragment spreads
     * UserViewBasicFragment and PostReplyFragment, and GraphQL needs every spread fragment defined
     * in the same document.
     */
    val QUERY_DOCUMENT: String =
        "mutation SaveStatus(${'$'}id: Int, ${'$'}text: String) { SaveTextActivity(id: ${'$'}id, text: ${'$'}text) { __typename ...PostStatusFragment } }  fragment UserViewBasicFragment on User { id name avatar { large medium } isFollower isFollowing isBlocked moderatorRoles donatorTier donatorBadge __typename }  fragment PostReplyFragment on ActivityReply { id activityId createdAt isLiked likeCount text user { __typename ...UserViewBasicFragment id } }  fragment PostStatusFragment on TextActivity { id type createdAt isLiked isLocked isSubscribed likeCount replyCount replies { __typename ...PostReplyFragment } user { __typename ...UserViewBasicFragment id } isPinned text }"

    const val OPERATION_NAME: String = "SaveStatus"
  }
}
