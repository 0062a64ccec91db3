/*
 * Converts the JSON response of SaveNotificationOptionsMutation to and from Kotlin objects. Data
 * holds one nullable UpdateUser object, passed through obj(true).nullable() so that a JSON null
 * gives null. UpdateUser first collects __typename and id in a loop. It then rewinds the object so
 * that NotificationOptionsFragment's adapter can read the whole object again. Writing emits
 * __typename, then id, then the fragment's fields, all into one object.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.SaveNotificationOptionsMutation
import moe.galraria.aluminium.fragment.NotificationOptionsFragmentImpl_ResponseAdapter

object SaveNotificationOptionsMutation_ResponseAdapter {

  object Data : Adapter<SaveNotificationOptionsMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SaveNotificationOptionsMutation.Data {
      var _updateUser: SaveNotificationOptionsMutation.UpdateUser? = null
      while (true) {
        // Index 0 is the only key kept. Any other selectName result returns the Data at once, with
        // a null updateUser if the key was never seen.
        when (reader.selectName(possibleTypeNames)) {
          0 -> _updateUser = UpdateUser.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> {
            return SaveNotificationOptionsMutation.Data(
          _updateUser
        )
          }
        }
      }
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SaveNotificationOptionsMutation.Data
    ) {
      // Must equal the entry in possibleTypeNames so that written output reads back into the same
      // field.
      writer.name("UpdateUser")
      UpdateUser.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.updateUser)
    }

    /**
     * Despite its name, this list holds the single response key that fromJson looks for.
     */
    val possibleTypeNames: List<String> = listOf(
      "UpdateUser"
    )
  }

  object UpdateUser : Adapter<SaveNotificationOptionsMutation.UpdateUser> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SaveNotificationOptionsMutation.UpdateUser {
      var __typename: String? = null
      var id: Int? = null
      while (true) {
        // Index 0 is __typename and index 1 is id, in the order of RESPONSE_NAMES. The first other
        // result ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // For example, an object containing "id": 7 leaves id = 7 here. An object without "id"
          // keeps null and fails below.
          1 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // the fragment adapter reads the same object again from its start
      reader.rewind()
      // Because of the rewind, the fragment adapter reads from the first field and may pick up
      // __typename and id again for its own fields.
      val notificationOptionsFragment = NotificationOptionsFragmentImpl_ResponseAdapter.NotificationOptionsFragment.fromJson(reader, customScalarAdapters)
      // Both scalar fields are required. Either one missing fails through missingField, whatever
      // the fragment read returned.
      return SaveNotificationOptionsMutation.UpdateUser(
        __typename = __typename ?: missingField(reader, "__typename"),
        id = id ?: missingField(reader, "id"),
        notificationOptionsFragment = notificationOptionsFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SaveNotificationOptionsMutation.UpdateUser
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Scalars are written in RESPONSE_NAMES order, and the fragment's fields follow in the same
      // object.
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      NotificationOptionsFragmentImpl_ResponseAdapter.NotificationOptionsFragment.toJson(writer,
          customScalarAdapters, value.notificationOptionsFragment)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename", "id")
  }
}
