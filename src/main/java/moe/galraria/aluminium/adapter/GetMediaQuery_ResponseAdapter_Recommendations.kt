/*
 * Converts the recommendations object of the media query between JSON and
 * GetMediaQuery.Recommendations, which holds one optional list under the key "nodes". Reading and
 * writing use the same adapter chain, so a change to one side must be made on the other.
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

object GetMediaQuery_ResponseAdapter_Recommendations : Adapter<GetMediaQuery.Recommendations> {
  val RESPONSE_NAMES: List<String> = listOf(
    "nodes"
  )

  /**
   * Keys are read until selectName gives a result with no case; if "nodes" never appears, nodes
   * stays null rather than becoming an empty list.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMediaQuery.Recommendations {
    var nodes: List<GetMediaQuery.Node4?>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The chain accepts null or an array whose entries may be null, and obj(true) buffers each
        // entry so the Node4 adapter can rewind over it.
        0 -> nodes = `GetMediaQuery_ResponseAdapter$Node4`.obj(true).nullable().list().nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return GetMediaQuery.Recommendations(
      nodes = nodes
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetMediaQuery.Recommendations) {
    writer.name("nodes")
    `GetMediaQuery_ResponseAdapter$Node4`.obj(true).nullable().list().nullable().toJson(writer,
        customScalarAdapters, value.nodes)
  }
}
