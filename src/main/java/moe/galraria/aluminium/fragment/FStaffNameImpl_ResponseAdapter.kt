/*
 * Converts JSON to FStaffName and back. fromJson matches each key against RESPONSE_NAMES, stores
 * its value in a local, then builds the object, while toJson writes the seven fields in the same
 * key order. Neither method opens or closes a JSON object, so the caller must begin the object
 * before either call and end it afterwards.
 */
package moe.galraria.aluminium.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable

object FStaffNameImpl_ResponseAdapter {
  // FStaffName
  object FStaffName : Adapter<moe.galraria.aluminium.fragment.FStaffName> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        moe.galraria.aluminium.fragment.FStaffName {
      // Every field starts null, so a key missing from the response leaves its field null, and a
      // key seen twice keeps the last value read.
      var userPreferred: String? = null
      var first: String? = null
      var middle: String? = null
      var last: String? = null
      var full: String? = null
      var nativeName: String? = null
      var alternative: List<String?>? = null

      while (true) {
        // Each branch number is a position in RESPONSE_NAMES, so reordering that list remaps
        // values; for example, the key "native" yields 5 and lands in nativeName. Any other index
        // ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> userPreferred = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> first = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> middle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> last = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> full = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> nativeName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // list() reads a JSON array of nullable strings, and nullable() lets the whole array be
          // null as well.
          6 -> alternative = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return moe.galraria.aluminium.fragment.FStaffName(
        userPreferred = userPreferred,
        first = first,
        middle = middle,
        last = last,
        full = full,
        native = nativeName,
        alternative = alternative
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: moe.galraria.aluminium.fragment.FStaffName
    ) {
      // Keys are written in RESPONSE_NAMES order, and null values are still written, so every key
      // is present in the output.
      writer.name("userPreferred")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.userPreferred)
      writer.name("first")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.first)
      writer.name("middle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.middle)
      writer.name("last")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.last)
      writer.name("full")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.full)
      // The JSON key is "native" and so is the property, and this key must match index 5
      // in RESPONSE_NAMES.
      writer.name("native")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.native)
      writer.name("alternative")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.alternative)
    }

    @JvmField
    val RESPONSE_NAMES = listOf("userPreferred", "first", "middle", "last", "full",
        "native", "alternative")
  }
}
