/*
 * Converts licensor data between JSON and LicensorFragment with Apollo's Adapter interface.
 * fromJson collects id, site, color and icon by their position in RESPONSE_NAMES until selectName
 * returns any other value, then requires id and site. toJson writes the four keys back in that
 * same order.
 */
package moe.galraria.aluminium.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object `LicensorFragmentImpl_ResponseAdapter$LicensorFragment`: Adapter<LicensorFragment> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LicensorFragment {
    var id: Int? = null
    var site: String? = null
    var color: String? = null
    var icon: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
        1 -> site = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> color = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> icon = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // id and site are non-null in LicensorFragment, so a response lacking either throws via
    // missingField, while a missing color or icon simply stays null.
    return LicensorFragment(
    id = id ?: missingField(reader, "id"),
    site = site ?: missingField(reader, "site"),
    color = color,
    icon = icon
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LicensorFragment) {
    writer.name("id")
    IntAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("site")
    StringAdapter.toJson(writer, customScalarAdapters, value.site)
    writer.name("color")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.color)
    writer.name("icon")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.icon)
  }

  /**
   * Must stay in step with the when indices in fromJson: 0 is id, 1 is site, 2 is color and 3 is
   * icon.
   */
  private val RESPONSE_NAMES = listOf("id", "site", "color", "icon")
}
