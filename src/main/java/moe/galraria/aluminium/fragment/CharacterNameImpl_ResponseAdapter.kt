/*
 * Converts the CharacterName fragment between JSON and its data class. fromJson collects each
 * known field into a local variable in whatever order the names arrive, and builds the object once
 * the name loop ends. toJson writes all eight fields in a fixed order, null ones included.
 */
package moe.galraria.aluminium.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import app.compose.runtime.DimensionConverter

@Suppress("NAME_SHADOWING")
object CharacterNameImpl_ResponseAdapter {
  object CharacterName : Adapter<moe.galraria.aluminium.fragment.CharacterName> {
    /**
     * Each name's index is the branch number used in fromJson, so reordering this list means
     * reordering the branches too.
     */
    private val RESPONSE_NAMES = listOf("first", "middle", "last", "full", "native", "alternative",
        "alternativeSpoiler", "userPreferred")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        moe.galraria.aluminium.fragment.CharacterName {
      var first: String? = null
      var middle: String? = null
      var last: String? = null
      var full: String? = null
      // The value is held locally as nativeName and passed to the native property when the result
      // is built.
      var nativeName: String? = null
      var userPreferred: String? = null
      var alternative: List<String?>? = null
      var alternativeSpoiler: List<String?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> first = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> middle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> last = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> full = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> nativeName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Both list fields are read through DimensionConverter.readNullableList with
          // NullableStringAdapter, while toJson writes them with
          // NullableStringAdapter.list().nullable().
          5 -> alternative = DimensionConverter.readNullableList(NullableStringAdapter, reader,
              customScalarAdapters)
          6 -> alternativeSpoiler = DimensionConverter.readNullableList(NullableStringAdapter,
              reader, customScalarAdapters)
          7 -> userPreferred = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Named arguments make the argument order irrelevant here, and any field absent from the
      // JSON stays null.
      return moe.galraria.aluminium.fragment.CharacterName(
        first = first,
        middle = middle,
        last = last,
        full = full,
        native = nativeName,
        userPreferred = userPreferred,
        alternative = alternative,
        alternativeSpoiler = alternativeSpoiler
      )
    }

    /**
     * Emits only name/value pairs, so the surrounding object must already be open, as it is under
     * an obj() wrapper.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: moe.galraria.aluminium.fragment.CharacterName,
    ) {
      writer.name("first")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.first)
      writer.name("middle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.middle)
      writer.name("last")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.last)
      writer.name("full")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.full)
      writer.name("native")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.native)
      writer.name("alternative")
      // A null list is written as JSON null, and null items inside a list are written as nulls.
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters,
          value.alternative)
      writer.name("alternativeSpoiler")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters,
          value.alternativeSpoiler)
      writer.name("userPreferred")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.userPreferred)
    }
  }
}
