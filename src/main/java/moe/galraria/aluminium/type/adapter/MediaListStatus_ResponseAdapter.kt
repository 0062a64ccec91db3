/*
 * Maps MediaListStatus to and from a bare JSON string. toJson writes the constant's rawValue.
 * fromJson reads a string and compares it with the rawValue of every constant.
 */
package moe.galraria.aluminium.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import moe.galraria.aluminium.type.MediaListStatus
import app.compose.runtime.DimensionConverter

public object MediaListStatus_ResponseAdapter : Adapter<MediaListStatus> {
  public override fun toJson(
    writer: JsonWriter,
    adapters: CustomScalarAdapters,
    `value`: MediaListStatus,
  ) {
    writer.value(value.rawValue)
  }

  public override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): MediaListStatus {
    val s = DimensionConverter.readString(reader, "reader", adapters, "customScalarAdapters")
    // values() is scanned linearly and the first constant with an equal rawValue wins. A string
    // that matches no constant returns UNKNOWN__ instead of throwing.
    return MediaListStatus.values().find { it.rawValue == s } ?: MediaListStatus.UNKNOWN__
  }
}
