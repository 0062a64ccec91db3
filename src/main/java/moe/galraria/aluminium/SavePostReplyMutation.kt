/*
 * Sends the SaveActivityReply GraphQL mutation and reads back the reply as PostReplyFragment
 * fields. Two optional ids and a text argument that is always present become JSON variables for
 * OPERATION_DOCUMENT. The response parses into Data through adapter(), and equality is value-based
 * over the three arguments.
 */
package moe.galraria.aluminium

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.ObjectAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import moe.galraria.aluminium.adapter.SavePostReplyMutation_ResponseAdapter
import moe.galraria.aluminium.fragment.PostReplyFragment
import moe.galraria.aluminium.selections.SavePostReplyMutationSelections

/**
 * text is typed as Optional.Present, so it can never be Absent. Its value can still be null.
 */
class SavePostReplyMutation(
  val id: Optional<Int?>,
  val postId: Optional<Int?>,
  val text: Optional.Present<String?>
) : Mutation<SavePostReplyMutation.Data> {
  override fun adapter(): ObjectAdapter<Data> = SavePostReplyMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = moe.galraria.aluminium.type.Mutation.type
  ).selections(selections = SavePostReplyMutationSelections.__root).build()

  // Optional variables are only written when present; the text is always sent.
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    // Absent ids are omitted, while Present(null) writes an explicit JSON null.
    if (id is Optional.Present) {
      writer.name("id")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, id)
    }
    if (postId is Optional.Present) {
      writer.name("postId")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, postId)
    }
    writer.name("text")
    // The Present type makes the key unconditional. For example, Present("hi") writes "text": "hi"
    // and Present(null) writes "text": null.
    NullableStringAdapter.present().toJson(writer, customScalarAdapters, text)
  }

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  /**
   * Wrappers are compared directly, so Absent and Present(null) for id or postId count as
   * different.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SavePostReplyMutation) return false

    if (id != other.id) return false
    if (postId != other.postId) return false
    if (text != other.text) return false

    return true
  }

  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + postId.hashCode()
    result = 31 * result + text.hashCode()
    return result
  }

  override fun toString(): String = "SavePostReplyMutation(id=$id, postId=$postId, text=$text)"

  data class Data(
    val saveActivityReply: SaveActivityReply?
  ) : Mutation.Data

  /**
   * Holds __typename plus the PostReplyFragment fields spread in the selection. The parent
   * saveActivityReply is null when the server returns null.
   */
  data class SaveActivityReply(
    val __typename: String,
    val postReplyFragment: PostReplyFragment
  )

  companion object {
    /**
     * The $postId variable is passed to the mutation's activityId argument, so the JSON key
     * "postId" must stay aligned with this declaration rather than with the argument name.
     */
    const val OPERATION_DOCUMENT: String = (
      "mutation SavePostReply(\$id: Int, \$postId: Int, \$text: String) { SaveActivityReply(id: \$id, activityId: \$postId, text: \$text) { __typename ...PostReplyFragment } }  fragment UserViewBasicFragment on User { id name avatar { large medium } isFollower isFollowing isBlocked moderatorRoles donatorTier donatorBadge __typename }  fragment PostReplyFragment on ActivityReply { id activityId createdAt isLiked likeCount text user { __typename ...UserViewBasicFragment id } }"
        )
    /**
     * Returned by id() as the fixed identifier for this operation.
     */
    const val OPERATION_ID: String = "773300cb78c599ceb370eacbafc839c28b0f3956de2fdd8dd578ea923853f432"
    const val OPERATION_NAME: String = "SavePostReply"
  }
}
