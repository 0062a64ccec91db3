/*
 * Writes a ListActivityOptionInput as request JSON pairs for its disabled and listType fields,
 * omitting Absent ones; fromJson always throws, so the type can only be written.
 */
package moe.galraria.aluminium.type.adapter

import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import moe.galraria.aluminium.type.ListActivityOptionInput

object ListActivityOptionInput_InputAdapter : Adapter<ListActivityOptionInput> {
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ListActivityOptionInput,
  ) {
    // Locals let the is-checks below smart-cast each Optional to Present.
    val disabled = value.disabled
    val listType = value.listType
    // Each key is written only when its value is Optional.Present.
    if (disabled is Optional.Present) {
      writer.name("disabled")
      NullableBooleanAdapter.present().toJson(writer,
          customScalarAdapters, disabled)
    }

    if (listType is Optional.Present) {
      // listType goes out under the key "type", so this string, not the property name, sets the
      // field the server receives.
      writer.name("type")
      // present() unwraps the Optional and nullable() lets a Present(null) be written as null
      // before MediaListStatus_ResponseAdapter writes the enum.
      MediaListStatus_ResponseAdapter.nullable().present().toJson(writer,
          customScalarAdapters, listType)
    }

  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ListActivityOptionInput {
    throw IllegalStateException("Input type used in output position")
  }
}
