/*
 * Converts the progress-update mutation's JSON response to and from its Kotlin types. Data reads
 * the single top-level field through the SaveMediaListEntry adapter, wrapped so the nested object
 * is buffered and may be null. SaveMediaListEntry first scans the object for its type name. It
 * then rewinds and passes the same object to the fragment adapter, so both values come from one
 * JSON object. Writing follows the same order.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.UpdateProgressMutation
import moe.galraria.aluminium.fragment.EntryFragmentActualImpl_ResponseAdapter

public object UpdateProgressMutation_ResponseAdapter {
  @Suppress(
    "RemoveRedundantQualifierName",
    "UNCHECKED_CAST"
  )
  public object Data : Adapter<UpdateProgressMutation.Data> {
    public val responseNames: List<String> = listOf(
      "SaveMediaListEntry"
    )

    override public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateProgressMutation.Data {
      // Stays null when the field is absent or JSON null, and Data accepts that.
      var _saveMediaListEntry: UpdateProgressMutation.SaveMediaListEntry? = null

      while (true) {
        when (reader.selectName(responseNames)) {
          // obj(true) buffers the nested object, which lets the rewind in
          // SaveMediaListEntry.fromJson reread it. Any index other than 0 ends the loop.
          0 -> _saveMediaListEntry =
              UpdateProgressMutation_ResponseAdapter.SaveMediaListEntry.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UpdateProgressMutation.Data(
        saveMediaListEntry = _saveMediaListEntry
      )
    }

    override public fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateProgressMutation.Data
    ) {
      writer.name("SaveMediaListEntry")
      UpdateProgressMutation_ResponseAdapter.SaveMediaListEntry.obj(true).nullable().toJson(writer, customScalarAdapters, value.saveMediaListEntry)
    }
  }

  @Suppress(
    "RemoveRedundantQualifierName",
    "UNCHECKED_CAST"
  )
  public object SaveMediaListEntry :
      Adapter<UpdateProgressMutation.SaveMediaListEntry> {
    public val responseNames: List<String> = listOf(
      "__typename"
    )

    override public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateProgressMutation.SaveMediaListEntry {
      var _typename: String? = null

      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Read the same object again for the fragment's fields
      reader.rewind()
      // Starts from the rewound position, so the fragment adapter reads the whole object again
      // from its first field.
      val entryFragmentActual =
          EntryFragmentActualImpl_ResponseAdapter.EntryFragmentActual.fromJson(reader, customScalarAdapters)

      // If __typename never appeared, missingField reports the error instead of an entry being
      // built.
      return UpdateProgressMutation.SaveMediaListEntry(
        typename = _typename ?: missingField(reader, "__typename"),
        entryFragmentActual = entryFragmentActual
      )
    }

    override public fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateProgressMutation.SaveMediaListEntry
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
      // Writes the fragment's fields into the same object as the type name, not into a nested
      // object.
      EntryFragmentActualImpl_ResponseAdapter.EntryFragmentActual.toJson(writer, customScalarAdapters, value.entryFragmentActual)
    }
  }
}
