/*
 * Reads and writes the avatar object of a forum comment's user as ForumCmntFragment.Avatar,
 * through Apollo's Adapter interface. The User adapter wraps it with obj(false).nullable(), so an
 * absent or null avatar stays null.
 */
package moe.galraria.aluminium.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object `ForumCmntFragmentImpl_ResponseAdapter$Avatar`: Adapter<ForumCmntFragment.Avatar> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ForumCmntFragment.Avatar {
    var large: String? = null
    var medium: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> large = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> medium = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return ForumCmntFragment.Avatar(
    large = large,
    medium = medium
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ForumCmntFragment.Avatar) {
    writer.name("large")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.large)
    writer.name("medium")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.medium)
  }

  /**
   * Positions in this list drive the when branches in fromJson: 0 is large and 1 is medium, so
   * reordering it would swap the two fields.
   */
  private val RESPONSE_NAMES = listOf("large", "medium")
}
