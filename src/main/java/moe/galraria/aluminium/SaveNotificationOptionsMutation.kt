/*
 * Sends the UpdateUser GraphQL mutation to change airing-notification and per-type notification
 * settings, then reads back the user's notification options. serializeVariables writes whichever
 * of the two optional arguments are present, including a list of input objects. The response is
 * parsed into Data, where UpdateUser carries the user id and the NotificationOptionsFragment
 * fields.
 */
package moe.galraria.aluminium

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.ObjectAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import moe.galraria.aluminium.adapter.SaveNotificationOptionsMutation_ResponseAdapter
import moe.galraria.aluminium.fragment.NotificationOptionsFragment
import moe.galraria.aluminium.selections.SaveNotificationOptionsMutationSelections
import moe.galraria.aluminium.type.NotificationOptionInput
import moe.galraria.aluminium.type.adapter.NotificationOptionInput_InputAdapter

/**
 * notificationOptions has three layers of absence: the whole argument can be Absent, the list can
 * be null, and single elements can be null.
 */
class SaveNotificationOptionsMutation(
  val airingNotifications: Optional<Boolean?>,
  val notificationOptions: Optional<List<NotificationOptionInput?>?>
) : Mutation<SaveNotificationOptionsMutation.Data> {
  override fun adapter(): ObjectAdapter<Data> = SaveNotificationOptionsMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = moe.galraria.aluminium.type.Mutation.type
  ).selections(selections = SaveNotificationOptionsMutationSelections.__root).build()

  // Only variables that are present get written; absent ones are left out of the request.
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    if (airingNotifications is Optional.Present) {
      writer.name("airingNotifications")
      // For example, Present(false) writes "airingNotifications": false and Present(null) writes
      // null.
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, airingNotifications)
    }
    if (notificationOptions is Optional.Present) {
      writer.name("notificationOptions")
      // Reading the chain from the inside out: obj() writes each NotificationOptionInput as a JSON
      // object, nullable() permits null elements, list() wraps them in an array, the second
      // nullable() permits a null list, and present() unwraps the Optional. Present(listOf(a,
      // null)) writes "notificationOptions": [{...}, null].
      NotificationOptionInput_InputAdapter.obj().nullable().list().nullable().present()
        .toJson(writer, customScalarAdapters, notificationOptions)
    }
  }

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  /**
   * The list is compared by content through the Optional's equality, so two mutations built from
   * equal lists are equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SaveNotificationOptionsMutation) return false

    if (airingNotifications != other.airingNotifications) return false
    if (notificationOptions != other.notificationOptions) return false

    return true
  }

  override fun hashCode(): Int {
    var result = airingNotifications.hashCode()
    result = 31 * result + notificationOptions.hashCode()
    return result
  }

  override fun toString(): String = "SaveNotificationOptionsMutation(airingNotifications=$airingNotifications, notificationOptions=$notificationOptions)"

  data class Data(
    val updateUser: UpdateUser?
  ) : Mutation.Data

  /**
   * id is a separate field because the document selects id beside the fragment spread.
   * NotificationOptionsFragment also selects its own id.
   */
  data class UpdateUser(
    val __typename: String,
    val id: Int,
    val notificationOptionsFragment: NotificationOptionsFragment
  )

  companion object {
    /**
     * Declares $notificationOptions as [NotificationOptionInput], a nullable list of nullable
     * elements, which matches the adapter chain in serializeVariables.
     */
    const val OPERATION_DOCUMENT: String = (
      "mutation SaveNotificationOptions(\$airingNotifications: Boolean, \$notificationOptions: [NotificationOptionInput]) { UpdateUser(airingNotifications: \$airingNotifications, notificationOptions: \$notificationOptions) { __typename ...NotificationOptionsFragment id } }  fragment NotificationOptionsFragment on User { options { notificationOptions { type enabled } airingNotifications } id __typename }"
        )
    const val OPERATION_ID: String = "368516d2bcc3580bb6414f9025cdfdf95364dfa87cb06d92acbc186b757a089d"
    const val OPERATION_NAME: String = "SaveNotificationOptions"
  }
}
