/*
 * Turns the JSON response of DeletePostReplyMutation into its data classes and back. Data.fromJson
 * reads the "DeleteActivityReply" key and passes its value to the DeleteActivityReply adapter,
 * which reads a nullable "deleted" boolean. Data.toJson writes the same two levels in the same
 * order. Neither adapter keeps state between calls.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.DeletePostReplyMutation

object DeletePostReplyMutation_ResponseAdapter {
  object Data : Adapter<DeletePostReplyMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("DeleteActivityReply")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DeletePostReplyMutation.Data {
      var _deleteActivityReply: DeletePostReplyMutation.DeleteActivityReply? = null
      loop@while (true) {
        // Any result other than 0 ends the loop, so a response without this key leaves the field
        // null.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj reads the nested JSON object through the DeleteActivityReply adapter, and nullable
          // turns a JSON null into a null field instead of an object.
          0 -> _deleteActivityReply = DeleteActivityReply.obj(false).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      return DeletePostReplyMutation.Data(
        deleteActivityReply = _deleteActivityReply
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DeletePostReplyMutation.Data,
    ) {
      writer.name("DeleteActivityReply")
      // obj opens and closes the nested object around DeleteActivityReply.toJson, which writes
      // only a name and its value.
      DeleteActivityReply.obj(false).nullable().toJson(writer, customScalarAdapters,
          value.deleteActivityReply)
    }
  }

  object DeleteActivityReply : Adapter<DeletePostReplyMutation.DeleteActivityReply> {
    val RESPONSE_NAMES: List<String> = listOf("deleted")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DeletePostReplyMutation.DeleteActivityReply {
      var _deleted: Boolean? = null
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _deleted = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return DeletePostReplyMutation.DeleteActivityReply(
        deleted = _deleted
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DeletePostReplyMutation.DeleteActivityReply,
    ) {
      writer.name("deleted")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.deleted)
    }
  }
}
