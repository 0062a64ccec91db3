/*
 * Maps the staff object to GetMediaQuery.Staff, whose one list sits under the JSON key
 * "StaffEdge". Elements are handled by GetMediaQuery_ResponseAdapter_StaffEdge, and nulls are
 * allowed both for the whole list and for each entry.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.GetMediaQuery

object GetMediaQuery_ResponseAdapter_Staff : Adapter<GetMediaQuery.Staff> {
  val RESPONSE_NAMES: List<String> = listOf(
    "StaffEdge"
  )

  /**
   * Keys are read until selectName gives no matching case; a missing "StaffEdge" key yields a
   * staffEdges of null, not an empty list.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMediaQuery.Staff {
    var staffEdges: List<GetMediaQuery.StaffEdge?>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(false) skips buffering because the StaffEdge adapter reads each object once without
        // rewinding.
        0 -> staffEdges =
            GetMediaQuery_ResponseAdapter_StaffEdge.obj(false).nullable().list().nullable()
            .fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetMediaQuery.Staff(
      staffEdges = staffEdges
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetMediaQuery.Staff) {
    writer.name("StaffEdge")
    GetMediaQuery_ResponseAdapter_StaffEdge.obj(false).nullable().list().nullable()
        .toJson(writer, customScalarAdapters, value.staffEdges)
  }
}
