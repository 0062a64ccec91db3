/*
 * Converts NotificationType to and from a JSON string. toJson writes the constant's rawValue.
 * fromJson reads a string and compares it with the rawValue of every constant.
 */
package moe.galraria.aluminium.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import moe.galraria.aluminium.type.NotificationType
import app.compose.runtime.DimensionConverter

public object NotificationType_ResponseAdapter : Adapter<NotificationType> {
  public override fun toJson(
    writer: JsonWriter,
    adapters: CustomScalarAdapters,
    `value`: NotificationType,
  ) {
    writer.value(value.rawValue)
  }

  public override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): NotificationType {
    val s = DimensionConverter.readString(reader, "reader", adapters, "customScalarAdapters")
    // values() is searched in order and the first exact match is returned. A string that matches
    // none, such as one differing only in case, returns UNKNOWN__ rather than throwing.
    return NotificationType.values().find { it.rawValue == s } ?: NotificationType.UNKNOWN__
  }
}
