/*
 * Reads and writes the top-level result of the media query, which holds the Media and Page
 * objects. Each object goes through its own adapter wrapped with obj(false), which opens and
 * closes the nested object without buffering it. Each adapter is also wrapped with nullable(), so
 * a JSON null gives null.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.GetMediaQuery

object Data : Adapter<GetMediaQuery.Data> {
  val RESPONSE_NAMES = listOf<String>(
    "Media",
    "Page"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMediaQuery.Data {
    var media: GetMediaQuery.Media? = null
    var page: GetMediaQuery.Page? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // No field is required here. A missing key leaves the value null, just as a JSON null
        // does.
        0 -> media = GetMediaQuery_ResponseAdapter.Media.obj(false).nullable().fromJson(reader, customScalarAdapters)
        1 -> page = `GetMediaQuery_ResponseAdapter$Page`.obj(false).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetMediaQuery.Data(media, page)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMediaQuery.Data) {
    writer.name("Media")
    GetMediaQuery_ResponseAdapter.Media.obj(false).nullable().toJson(writer, customScalarAdapters, value.media)
    writer.name("Page")
    `GetMediaQuery_ResponseAdapter$Page`.obj(false).nullable().toJson(writer, customScalarAdapters, value.page)
  }
}
