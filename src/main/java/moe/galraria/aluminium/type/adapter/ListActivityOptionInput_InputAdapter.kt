package moe.galraria.aluminium.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import moe.galraria.aluminium.type.ListActivityOptionInput

object ListActivityOptionInput_InputAdapter : Adapter<ListActivityOptionInput> {
  override fun a(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ListActivityOptionInput,
  ) {
    val disabled = value.disabled
    val listType = value.listType
    // Both keys are written unconditionally.
    writer.C0("disabled")
    Adapters.d(Adapters.i).a(writer,
        customScalarAdapters, disabled)

    // The JSON key is "type", not the property name listType; renaming either side breaks the
    // mapping.
    writer.C0("type")
    Adapters.d(Adapters.b(MediaListStatus_ResponseAdapter)).a(writer,
        customScalarAdapters, listType)

  }

  override fun b(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ListActivityOptionInput {
    // Input-only type: reading one back always throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }
}
