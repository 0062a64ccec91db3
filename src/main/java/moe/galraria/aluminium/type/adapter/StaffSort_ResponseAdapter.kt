/*
 * Converts StaffSort to and from a JSON string. toJson writes rawValue. fromJson reads a string
 * and searches the constants for one whose rawValue equals it.
 */
package moe.galraria.aluminium.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import moe.galraria.aluminium.type.StaffSort
import app.compose.runtime.DimensionConverter

public object StaffSort_ResponseAdapter : Adapter<StaffSort> {
  public override fun toJson(
    writer: JsonWriter,
    adapters: CustomScalarAdapters,
    `value`: StaffSort,
  ) {
    writer.value(value.rawValue)
  }

  public override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): StaffSort {
    val s = DimensionConverter.readString(reader, "reader", adapters, "customScalarAdapters")
    // values() is scanned in declaration order and the first equal rawValue wins. A string with no
    // match returns UNKNOWN__, so decoding does not throw.
    return StaffSort.values().find { it.rawValue == s } ?: StaffSort.UNKNOWN__
  }
}
