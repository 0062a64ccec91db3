/*
 * Reads and writes ExternalLinkFragment as a flat JSON object of ten scalar and enum fields, so no
 * obj wrapping is needed. id and site use the non-null Int and String adapters and must be
 * present. The other fields go through nullable adapters, with type passed through
 * ExternalLinkType_ResponseAdapter wrapped in nullable(). toJson emits the keys in RESPONSE_KEYS
 * order, and fromJson fills one local per key before building the data class.
 */
package moe.galraria.aluminium.fragment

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
import moe.galraria.aluminium.type.ExternalLinkType
import moe.galraria.aluminium.type.adapter.ExternalLinkType_ResponseAdapter

object ExternalLinkFragmentImpl_ResponseAdapter_ExternalLinkFragment:
    Adapter<ExternalLinkFragment> {
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ExternalLinkFragment
  ) {
    writer.name("id")
    IntAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("url")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    writer.name("site")
    StringAdapter.toJson(writer, customScalarAdapters, value.site)
    writer.name("siteId")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.siteId)
    writer.name("type")
    // The enum adapter is typed for a non-null ExternalLinkType, so nullable() wraps it to write a
    // JSON null when type is null.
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

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ExternalLinkFragment {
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
    // Keys may arrive in any order. selectName maps each one to its RESPONSE_KEYS index, so "site"
    // gives 2 and "isDisabled" gives 9, and any other result breaks the loop. A repeated key that
    // maps to the same index overwrites the earlier value.
    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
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
    // Only id and site are checked here. If either never got a value, missingField is called and
    // no fragment is built, while absent optional keys simply stay null.
    return ExternalLinkFragment(
        id = id ?: missingField(reader, "id"),
        url = url,
        site = site ?: missingField(reader, "site"),
        siteId = siteId,
        type = type,
        language = language,
        color = color,
        icon = icon,
        notes = notes,
        isDisabled = isDisabled
    )
  }

  /**
   * Positions in this list must stay aligned with the when branches in fromJson.
   */
  val RESPONSE_KEYS: List<String> = listOf(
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
}
