/*
 * Maps one entry of the disabled-activity list between JSON and ListOptions.DisabledListActivity,
 * holding a list status under "type" and a "disabled" flag. Both fields are optional, and toJson
 * writes only the two name/value pairs, leaving the object braces to the obj(false) wrapper used
 * by the Options adapter.
 */
package moe.galraria.aluminium.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import moe.galraria.aluminium.type.MediaListStatus
import moe.galraria.aluminium.type.adapter.MediaListStatus_ResponseAdapter

public object `ListOptionsImpl_ResponseAdapter$DisabledListActivity` : Adapter<ListOptions.DisabledListActivity>
    {
  public val disabledListActivityFieldNames = listOf("type", "disabled")

  override fun toJson(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters, value: ListOptions.DisabledListActivity) {
    writer.name("type")
    // The status enum goes through its own response adapter; nullable() writes JSON null when type
    // is null.
    MediaListStatus_ResponseAdapter.nullable().toJson(writer,
        customScalarAdapters, value.type)
    writer.name("disabled")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters,
        value.disabled)
  }

  override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): ListOptions.DisabledListActivity {
    var type: MediaListStatus? = null
    var disabled: Boolean? = null
    // The loop ends when selectName gives an index other than 0 or 1; a key that never appeared
    // leaves its variable null.
    while (true) {
      when (reader.selectName(disabledListActivityFieldNames)) {
        0 -> type =
            MediaListStatus_ResponseAdapter.nullable().fromJson(reader,
                customScalarAdapters)
        1 -> disabled = NullableBooleanAdapter.fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return ListOptions.DisabledListActivity(
      type = type,
      disabled = disabled
    )
  }
}
