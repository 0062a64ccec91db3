/*
 * Converts this mutation's response between JSON and Kotlin data classes, with Data reading one
 * nullable SaveMediaListEntry object. SaveMediaListEntry reads only __typename, then rewinds and
 * hands the same object to the EntryFragmentActual adapter, which builds the entry's fragment.
 * Data wraps it with obj(true) so that the object is buffered and can be rewound. toJson writes
 * __typename and then adds the fragment's fields to the same object.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.fragment.EntryFragmentActualImpl_ResponseAdapter

object SaveEntryMutation_ResponseAdapter {
  object SaveMediaListEntry : com.apollographql.apollo.api.Adapter<moe.galraria.aluminium.SaveEntryMutation.SaveMediaListEntry> {
    override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): moe.galraria.aluminium.SaveEntryMutation.SaveMediaListEntry {
      var __typename: String? = null
      var entryFragmentActual: moe.galraria.aluminium.fragment.EntryFragmentActual? = null

      // Only __typename is kept here; every other field of the object is read by the fragment
      // adapter after the rewind.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Read the object again from its start for the fragment
      reader.rewind()
      entryFragmentActual = EntryFragmentActualImpl_ResponseAdapter.EntryFragmentActual.fromJson(reader, customScalarAdapters)

      // __typename is checked only after the fragment has been parsed, so a response without it
      // fails through missingField after the fragment adapter has consumed the object.
      return moe.galraria.aluminium.SaveEntryMutation.SaveMediaListEntry(
          typename =  __typename ?: com.apollographql.apollo.api.missingField(reader, "__typename"),
          entryFragmentActual = entryFragmentActual
      )
    }

    override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: moe.galraria.aluminium.SaveEntryMutation.SaveMediaListEntry) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
      // The fragment's fields go into the same object after __typename, not into a nested object.
      EntryFragmentActualImpl_ResponseAdapter.EntryFragmentActual.toJson(writer, customScalarAdapters, value.entryFragmentActual)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  object Data : com.apollographql.apollo.api.Adapter<moe.galraria.aluminium.SaveEntryMutation.Data> {
    override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): moe.galraria.aluminium.SaveEntryMutation.Data {
      var _saveMediaListEntry: moe.galraria.aluminium.SaveEntryMutation.SaveMediaListEntry? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the object so the rewind inside SaveMediaListEntry.fromJson works;
          // nullable() lets the mutation return null here.
          0 -> _saveMediaListEntry = SaveMediaListEntry.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return moe.galraria.aluminium.SaveEntryMutation.Data(
          saveMediaListEntry = _saveMediaListEntry
      )
    }

    override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: moe.galraria.aluminium.SaveEntryMutation.Data) {
      writer.name("SaveMediaListEntry")
      SaveMediaListEntry.obj(true).nullable().toJson(writer, customScalarAdapters, value.saveMediaListEntry)
    }

    val RESPONSE_NAMES: List<String> = listOf("SaveMediaListEntry")
  }
}
