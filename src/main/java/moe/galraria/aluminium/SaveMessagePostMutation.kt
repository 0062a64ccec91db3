/*
 * Sends the SaveMessageActivity GraphQL mutation with four optional arguments and reads back the
 * saved message as MessagePostFragment fields. serializeVariables turns the arguments into JSON
 * variables, and OPERATION_DOCUMENT is the operation text those variables fill. adapter() parses
 * the JSON "data" object into Data. Equality and hashing are value-based over the arguments.
 */
package moe.galraria.aluminium

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.ObjectAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import moe.galraria.aluminium.adapter.SaveMessagePostMutation_ResponseAdapter
import moe.galraria.aluminium.fragment.MessagePostFragment
import moe.galraria.aluminium.selections.SaveMessagePostMutationSelections

/**
 * Each argument is an Optional, so a caller can leave it out with Optional.Absent or send an
 * explicit null with Optional.Present(null). The two cases produce different JSON.
 */
class SaveMessagePostMutation(
  val id: Optional<Int?>,
  val message: Optional<String?>,
  val recipientId: Optional<Int?>,
  val `private`: Optional<Boolean?>
) : Mutation<SaveMessagePostMutation.Data> {
  /**
   * Parses the response's "data" object into Data, including the nested SaveMessageActivity and
   * its fragment fields.
   */
  override fun adapter(): ObjectAdapter<Data> = SaveMessagePostMutation_ResponseAdapter.Data.obj()

  /**
   * Pairs the root "data" field with the schema's Mutation type and this operation's compiled
   * selection set.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = moe.galraria.aluminium.type.Mutation.type
  ).selections(selections = SaveMessagePostMutationSelections.__root).build()

  // Only variables that are present get written; absent ones are left out of the request.
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    if (id is Optional.Present) {
      writer.name("id")
      // present() unwraps the Optional before the nullable Int adapter writes the value. For
      // example, Present(5) writes "id": 5 and Present(null) writes "id": null.
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, id)
    }
    if (message is Optional.Present) {
      writer.name("message")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, message)
    }
    if (recipientId is Optional.Present) {
      writer.name("recipientId")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, recipientId)
    }
    if (`private` is Optional.Present) {
      writer.name("private")
      // The Kotlin property is backquoted because private is a keyword, but the JSON key and the
      // $private variable use the bare name.
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, `private`)
    }
  }

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  /**
   * Equality compares the Optional wrappers themselves, so Absent and Present(null) for the same
   * argument make two instances unequal. hashCode folds the same four fields in the same order,
   * which keeps it consistent with equals.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SaveMessagePostMutation) return false

    if (id != other.id) return false
    if (message != other.message) return false
    if (recipientId != other.recipientId) return false
    if (`private` != other.`private`) return false

    return true
  }

  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + message.hashCode()
    result = 31 * result + recipientId.hashCode()
    result = 31 * result + `private`.hashCode()
    return result
  }

  override fun toString(): String = "SaveMessagePostMutation(id=$id, message=$message, recipientId=$recipientId, private=${`private`})"

  /**
   * saveMessageActivity is null when the server returns null for the mutation field.
   */
  data class Data(
    val saveMessageActivity: SaveMessageActivity?
  ) : Mutation.Data

  /**
   * Matches the document's `{ __typename ...MessagePostFragment }` selection, with the fragment's
   * fields grouped into one object.
   */
  data class SaveMessageActivity(
    val __typename: String,
    val messagePostFragment: MessagePostFragment
  )

  companion object {
    /**
     * Declares $id, $message, $recipientId and $private, whose names must match the keys
     * serializeVariables writes. It appends MessagePostFragment together with the
     * UserViewBasicFragment and PostReplyFragment it spreads, so the text is complete on its own.
     */
    const val OPERATION_DOCUMENT: String = (
      "mutation SaveMessagePost(\$id: Int, \$message: String, \$recipientId: Int, \$private: Boolean) { SaveMessageActivity(id: \$id, message: \$message, recipientId: \$recipientId, private: \$private) { __typename ...MessagePostFragment } }  fragment UserViewBasicFragment on User { id name avatar { large medium } isFollower isFollowing isBlocked moderatorRoles donatorTier donatorBadge __typename }  fragment PostReplyFragment on ActivityReply { id activityId createdAt isLiked likeCount text user { __typename ...UserViewBasicFragment id } }  fragment MessagePostFragment on MessageActivity { id type createdAt isLiked isLocked isSubscribed likeCount replyCount replies { __typename ...PostReplyFragment } messenger { __typename ...UserViewBasicFragment id } isPrivate message recipientId }"
        )
    const val OPERATION_ID: String = "fdb68f4f43b0788e0113a07aa7844d12daf14f85dd08955aaab3590c10696505"
    const val OPERATION_NAME: String = "SaveMessagePost"
  }
}
