/*
 * Maps the JSON response of DeleteEntryMutation onto its model and back, with Data wrapping a
 * single DeleteMediaListEntry object whose only field is deleted. Reading goes from Data.fromJson
 * into DeleteMediaListEntry.fromJson through obj().nullable(). Writing mirrors that path with the
 * same "DeleteMediaListEntry" and "deleted" keys, so written output parses back.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.DeleteEntryMutation

object DeleteEntryMutation_ResponseAdapter {
  object Data : Adapter<DeleteEntryMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DeleteEntryMutation.Data {
      var _deleteMediaListEntry: DeleteEntryMutation.DeleteMediaListEntry? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null or an absent "DeleteMediaListEntry" key leaves deleteMediaListEntry null;
          // only an object value reaches the nested adapter.
          0 -> _deleteMediaListEntry = DeleteMediaListEntry.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return DeleteEntryMutation.Data(deleteMediaListEntry = _deleteMediaListEntry,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `data`: DeleteEntryMutation.Data
    ) {
      writer.name("DeleteMediaListEntry")
      DeleteMediaListEntry.obj().nullable().toJson(writer, customScalarAdapters,
          data.deleteMediaListEntry)
    }

    private val RESPONSE_NAMES: List<String> = listOf("DeleteMediaListEntry")
  }

  object DeleteMediaListEntry : Adapter<DeleteEntryMutation.DeleteMediaListEntry> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DeleteEntryMutation.DeleteMediaListEntry {
      var _deleted: Boolean? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Only "deleted" is matched, and any other selectName result ends the loop, so deleted
          // keeps null when the key is absent, and NullableBooleanAdapter also maps a JSON null to
          // null.
          0 -> _deleted = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return DeleteEntryMutation.DeleteMediaListEntry(deleted = _deleted,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DeleteEntryMutation.DeleteMediaListEntry
    ) {
      writer.name("deleted")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.deleted)
    }

    private val RESPONSE_NAMES: List<String> = listOf("deleted")
  }
}
