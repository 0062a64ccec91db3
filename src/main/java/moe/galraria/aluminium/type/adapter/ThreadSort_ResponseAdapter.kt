/*
 * Converts ThreadSort to and from a JSON string. toJson writes the constant's rawValue. fromJson
 * reads a string and searches the constants for an equal rawValue.
 */
package moe.galraria.aluminium.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import moe.galraria.aluminium.type.ThreadSort
import app.compose.runtime.DimensionConverter

public object ThreadSort_ResponseAdapter : Adapter<ThreadSort> {
  public override fun toJson(
    writer: JsonWriter,
    adapters: CustomScalarAdapters,
    `value`: ThreadSort,
  ) {
    writer.value(value.rawValue)
  }

  public override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): ThreadSort {
    val s = DimensionConverter.readString(reader, "reader", adapters, "customScalarAdapters")
    // The comparison is exact and case-sensitive. Any string that no constant carries decodes to
    // UNKNOWN__ instead of raising an error.
    return ThreadSort.values().find { it.rawValue == s } ?: ThreadSort.UNKNOWN__
  }
}
