package moe.galraria.aluminium.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import moe.galraria.aluminium.type.NotificationOptionInput

/**
 * Write-only adapter: fields go out as "type" then "enabled".
 */
public object NotificationOptionInput_InputAdapter : Adapter<NotificationOptionInput> {
  public override fun toJson(
    writer: JsonWriter,
    adapters: CustomScalarAdapters,
    `value`: NotificationOptionInput,
  ) {
    val type = value.type
        val enabled = value.enabled

    // Each C0 name must come directly before its value; reordering these calls would pair names
    // with the wrong values.
    writer.C0("type")
    Adapters.d(Adapters.b(NotificationType_ResponseAdapter)).toJson(writer, adapters, type)
    writer.C0("enabled")
    Adapters.d(Adapters.i).toJson(writer, adapters, enabled)
  }

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      NotificationOptionInput {
    // Reading this type is never supported; every call throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }
}
