/*
 * Maps the relations object to GetMediaQuery.Relations, whose one list is read from and written to
 * the JSON key "RelationEdge". Each element goes through
 * GetMediaQuery_ResponseAdapter_RelationEdge, wrapped so that the list itself and each entry may
 * be null.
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

object GetMediaQuery_ResponseAdapter_Relations : Adapter<GetMediaQuery.Relations> {
  val RESPONSE_NAMES: List<String> = listOf(
    "RelationEdge"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMediaQuery.Relations {
    var relationEdges: List<GetMediaQuery.RelationEdge?>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(false) reads each element without buffering, since the RelationEdge adapter reads
        // straight through and never rewinds.
        0 -> relationEdges =
            GetMediaQuery_ResponseAdapter_RelationEdge.obj(false).nullable().list().nullable()
            .fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetMediaQuery.Relations(
      relationEdges = relationEdges
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetMediaQuery.Relations) {
    // This key must match RESPONSE_NAMES, or a written object would not read back into
    // relationEdges.
    writer.name("RelationEdge")
    GetMediaQuery_ResponseAdapter_RelationEdge.obj(false).nullable().list().nullable()
        .toJson(writer, customScalarAdapters, value.relationEdges)
  }
}
