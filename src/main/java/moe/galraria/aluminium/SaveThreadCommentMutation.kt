/*
 * Describes the comment-saving GraphQL mutation for the Apollo runtime, which takes the id,
 * document and name from the companion constants, writes the four variables through
 * serializeVariables, and reads the reply into Data with the response adapter. The result shape is
 * spelled out inline rather than through a fragment: SaveThreadComment holds the comment fields
 * and a nested User with an Avatar.
 */
package moe.galraria.aluminium

import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ObjectAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import moe.galraria.aluminium.adapter.SaveThreadCommentMutation_ResponseAdapter
import moe.galraria.aluminium.selections.SaveThreadCommentMutationSelections
import moe.galraria.aluminium.type.ModRole

/**
 * comment is a plain String rather than Optional because the document declares it String!, so it
 * is required. The three Int ids may be left out or sent as null.
 */
data class SaveThreadCommentMutation(
        val id: Optional<Int?>,
        val threadId: Optional<Int?>,
        val parentCommentId: Optional<Int?>,
        val comment: String
) : Mutation<SaveThreadCommentMutation.Data> {
  // Operation id
  override fun id(): String = OPERATION_ID

  // Operation document
  override fun document(): String = QUERY_DOCUMENT

  override fun name(): String = OPERATION_NAME

  // Writes the variables; absent optional ones are skipped
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    // Each optional variable follows the same rule: Absent omits the key, and Present(null) writes
    // an explicit null. A call with all three absent therefore sends only the comment key.
    if (id is Optional.Present) {
      writer.name("id")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, id)
    }
    if (threadId is Optional.Present) {
      writer.name("threadId")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, threadId)
    }
    if (parentCommentId is Optional.Present) {
      writer.name("parentCommentId")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, parentCommentId)
    }
    writer.name("comment")
    // Written with the bare StringAdapter, since comment is not wrapped in Optional.
    StringAdapter.toJson(writer, customScalarAdapters, comment)
  }

  // Adapter that reads the response data
  override fun adapter(): ObjectAdapter<Data> =
      SaveThreadCommentMutation_ResponseAdapter.Data.obj(false)

  // Root field with its selections
  override fun rootField(): CompiledField = CompiledField.Builder(
    "data",
    moe.galraria.aluminium.type.Mutation.type
  ).selections(SaveThreadCommentMutationSelections.__root).build()

  data class Data(
    val saveThreadComment: SaveThreadComment?
  ) : Mutation.Data

  /**
   * childComments is selected in the document with no sub-fields, and here it is typed Any?.
   * createdAt is a non-null Int.
   */
  data class SaveThreadComment(
    val id: Int,
    val comment: String?,
    val user: User?,
    val likeCount: Int,
    val isLiked: Boolean?,
    val isLocked: Boolean?,
    val createdAt: Int,
    val childComments: Any?
  )

  /**
   * typename holds the __typename selected inside user. moderatorRoles is a nullable list whose
   * entries may themselves be null.
   */
  data class User(
    val id: Int,
    val avatar: Avatar?,
    val name: String,
    val moderatorRoles: List<ModRole?>?,
    val donatorTier: Int?,
    val donatorBadge: String?,
    val typename: String
  )

  data class Avatar(
    val large: String?,
    val medium: String?
  )

  companion object {
    const val OPERATION_ID: String =
        "73633ba1944534d8b179dc77ff703bd5571e0a9af88fb857137d91f00e698e37"

    /**
     * No fragments are used, so every field read into SaveThreadComment and User appears inline in
     * the selection.
     */
    val QUERY_DOCUMENT: String =
        "mutation SaveThreadComment(${'$'}id: Int, ${'$'}threadId: Int, ${'$'}parentCommentId: Int, ${'$'}comment: String!) { SaveThreadComment(id: ${'$'}id, threadId: ${'$'}threadId, parentCommentId: ${'$'}parentCommentId, comment: ${'$'}comment) { id comment user { id avatar { large medium } name moderatorRoles donatorTier donatorBadge __typename } likeCount isLiked isLocked createdAt childComments } }"

    const val OPERATION_NAME: String = "SaveThreadComment"
  }
}
