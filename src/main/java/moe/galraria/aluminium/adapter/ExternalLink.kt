/*
 * Converts an external link object of ten keys, of which only id and site are required. fromJson
 * loops over the keys in whatever order they arrive and stores each one by its index in
 * RESPONSE_NAMES. It then checks the two required keys. toJson writes all ten keys in list order.
 * The type key goes through the ExternalLinkType enum adapter wrapped with nullable(), so a JSON
 * null gives null.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import moe.galraria.aluminium.GetMediaQuery
import moe.galraria.aluminium.type.ExternalLinkType
import moe.galraria.aluminium.type.adapter.ExternalLinkType_ResponseAdapter

object ExternalLink : Adapter<GetMediaQuery.ExternalLink> {
  /**
   * Positions in this list are the indices matched by the when branches below. Adding, removing or
   * reordering a name means renumbering those branches to match.
   */
  val RESPONSE_NAMES = listOf<String>(
    "id",
    "url",
    "site",
    "siteId",
    "type",
    "language",
    "color",
    "icon",
    "notes",
    "isDisabled"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMediaQuery.ExternalLink {
    var id: Int? = null
    var url: String? = null
    var site: String? = null
    var siteId: Int? = null
    var type: ExternalLinkType? = null
    var language: String? = null
    var color: String? = null
    var icon: String? = null
    var notes: String? = null
    var isDisabled: Boolean? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // id and site use the non-null Int and String adapters, while the other eight keys use
        // nullable adapters or nullable().
        0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
        1 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> site = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> siteId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        4 -> type = ExternalLinkType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
        5 -> language = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        6 -> color = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        7 -> icon = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        8 -> notes = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        9 -> isDisabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // missingField throws for a required key that never appeared. id is checked before site, so
    // when both are absent the error names id. For input holding just id 7 and site "a", the
    // result is ExternalLink(7, null, "a", null, null, null, null, null, null, null).
    if (id == null) {
      missingField(reader, "id")
    }
    if (site == null) {
      missingField(reader, "site")
    }
    return GetMediaQuery.ExternalLink(id, url, site, siteId, type, language, color, icon, notes, isDisabled)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMediaQuery.ExternalLink) {
    // Every key is written, so a link read with notes absent is written back with notes set to
    // JSON null.
    writer.name("id")
    IntAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("url")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    writer.name("site")
    StringAdapter.toJson(writer, customScalarAdapters, value.site)
    writer.name("siteId")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.siteId)
    writer.name("type")
    ExternalLinkType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.type)
    writer.name("language")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.language)
    writer.name("color")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.color)
    writer.name("icon")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.icon)
    writer.name("notes")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.notes)
    writer.name("isDisabled")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isDisabled)
  }
}
