/*
 * Maps the avatar object in the user details query to and from JSON. It has the same shape as the
 * mutation's avatar adapter but produces UserDetailsQuery.Avatar.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import moe.galraria.aluminium.UserDetailsQuery

object UserDetailsQuery_ResponseAdapter_Avatar: Adapter<UserDetailsQuery.Avatar> {
  val RESPONSE_NAMES: List<String> = listOf("large")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UserDetailsQuery.Avatar {
    var large: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // large stays null when the key is missing or null, and other keys are passed over by
        // selectName.
        0 -> large = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return UserDetailsQuery.Avatar(
      large = large
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UserDetailsQuery.Avatar
  ) {
    // The key is written unconditionally, so null becomes an explicit JSON null.
    writer.name("large")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.large)
  }
}
