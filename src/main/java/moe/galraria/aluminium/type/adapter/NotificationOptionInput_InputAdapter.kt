/*
 * Writes a NotificationOptionInput as named fields into a JSON object the caller has already
 * opened, since no beginObject or endObject is called. Each field is written only when its
 * Optional is Present, so Absent fields leave no trace. Reading this type back is refused.
 */
package moe.galraria.aluminium.type.adapter

import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import moe.galraria.aluminium.type.NotificationOptionInput

public object NotificationOptionInput_InputAdapter : Adapter<NotificationOptionInput> {
  public override fun toJson(
    writer: JsonWriter,
    adapters: CustomScalarAdapters,
    `value`: NotificationOptionInput,
  ) {
    val type = value.type
        val enabled = value.enabled

    // A field that is Absent is skipped, name included. This keeps "not sent" distinct from a
    // Present value that holds null.
    if (type is Optional.Present) {
      writer.name("type")
      // nullable().present() lets this adapter accept the Optional directly. A Present null writes
      // JSON null, and a Present constant writes its rawValue through
      // NotificationType_ResponseAdapter.
      NotificationType_ResponseAdapter.nullable().present().toJson(writer, adapters, type)
    }
    if (enabled is Optional.Present) {
      writer.name("enabled")
      NullableBooleanAdapter.present().toJson(writer, adapters, enabled)
    }
  }

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      NotificationOptionInput {
    // Input objects are only meant to be serialised, so any attempt to parse one always fails with
    // IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }
}
