/*
 * Converts CharacterSort to and from JSON by its rawValue string. Writing emits value.rawValue;
 * reading gets a string from DimensionConverter.readString, then scans entries for the first entry
 * with a matching rawValue.
 */
package moe.galraria.aluminium.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import moe.galraria.aluminium.type.CharacterSort
import app.compose.runtime.DimensionConverter

object CharacterSort_ResponseAdapter : Adapter<CharacterSort> {
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CharacterSort,
  ) {
    writer.value(value.rawValue)
  }

  override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): CharacterSort {
    val rawValue = DimensionConverter.readString(reader, "reader", customScalarAdapters, "customScalarAdapters")
    // A string with no matching entry yields UNKNOWN__, so the result is never null.
    return CharacterSort.entries.find { it.rawValue == rawValue
      } ?: CharacterSort.UNKNOWN__
  }
}
