/*
 * Maps the general options object between JSON and ListOptions.Options, holding an optional merge
 * time integer and an optional list of disabled-activity entries. The list is handled by one
 * chained adapter, so toJson and fromJson apply the same nesting rules to it.
 */
package moe.galraria.aluminium.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

public object `ListOptionsImpl_ResponseAdapter$Options` : Adapter<ListOptions.Options> {
  public val optionsFieldNames = listOf("activityMergeTime", "disabledListActivity")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ListOptions.Options) {
    writer.name("activityMergeTime")
    NullableIntAdapter.toJson(writer, customScalarAdapters,
        value.activityMergeTime)
    writer.name("disabledListActivity")
    // Read the chain from the inside out: each entry is an object (obj), an entry may be null, the
    // entries form a list, and the whole list may be null. For example, [{"disabled":true}, null]
    // gives a list of two, the first with type null and disabled true, the second null.
    `ListOptionsImpl_ResponseAdapter$DisabledListActivity`.obj(false).nullable().list().nullable().toJson(writer,
        customScalarAdapters, value.disabledListActivity)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ListOptions.Options {
    var activityMergeTime: Int? = null
    var disabledListActivity: List<ListOptions.DisabledListActivity?>? = null
    while (true) {
      when (reader.selectName(optionsFieldNames)) {
        0 -> activityMergeTime =
            NullableIntAdapter.fromJson(reader, customScalarAdapters)
        1 -> disabledListActivity =
            `ListOptionsImpl_ResponseAdapter$DisabledListActivity`.obj(false).nullable().list().nullable().fromJson(reader,
                customScalarAdapters)
        else -> break
      }
    }
    return ListOptions.Options(
      activityMergeTime = activityMergeTime,
      disabledListActivity = disabledListActivity
    )
  }
}
