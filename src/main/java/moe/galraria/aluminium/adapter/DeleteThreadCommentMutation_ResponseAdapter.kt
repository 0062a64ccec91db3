/*
 * Converts the JSON response of DeleteThreadCommentMutation to its data classes and back. Data
 * handles the top-level "DeleteThreadComment" key and hands the nested object to the
 * DeleteThreadComment adapter, which handles one nullable "deleted" boolean. Reading fills one
 * local per key and builds the class once the loop stops. Writing emits each name and then its
 * value.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.DeleteThreadCommentMutation

object DeleteThreadCommentMutation_ResponseAdapter {
  object Data : Adapter<DeleteThreadCommentMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("DeleteThreadComment")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DeleteThreadCommentMutation.Data {
      // Starts null, so Data is built with a null deleteThreadComment when the key is absent or
      // its value is JSON null.
      var _deleteThreadComment: DeleteThreadCommentMutation.DeleteThreadComment? = null
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _deleteThreadComment = DeleteThreadComment.obj(false).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      return DeleteThreadCommentMutation.Data(
        deleteThreadComment = _deleteThreadComment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DeleteThreadCommentMutation.Data,
    ) {
      // The name must come before its value, and this method opens no object itself, so the caller
      // must have one open.
      writer.name("DeleteThreadComment")
      DeleteThreadComment.obj(false).nullable().toJson(writer, customScalarAdapters,
          value.deleteThreadComment)
    }
  }

  object DeleteThreadComment : Adapter<DeleteThreadCommentMutation.DeleteThreadComment> {
    val RESPONSE_NAMES: List<String> = listOf("deleted")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DeleteThreadCommentMutation.DeleteThreadComment {
      // The same rule holds one level down: without a "deleted" key the result holds deleted =
      // null.
      var _deleted: Boolean? = null
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _deleted = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return DeleteThreadCommentMutation.DeleteThreadComment(
        deleted = _deleted
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DeleteThreadCommentMutation.DeleteThreadComment,
    ) {
      // Writes a JSON null when value.deleted is null, because NullableBooleanAdapter accepts a
      // missing boolean.
      writer.name("deleted")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.deleted)
    }
  }
}
