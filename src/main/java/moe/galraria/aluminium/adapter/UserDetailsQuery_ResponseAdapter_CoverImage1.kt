/*
 * Converts the second cover image object of the user details query. Its reading and writing match
 * CoverImage's but build the separate CoverImage1 type.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import moe.galraria.aluminium.UserDetailsQuery

object UserDetailsQuery_ResponseAdapter_CoverImage1: Adapter<UserDetailsQuery.CoverImage1> {
  val RESPONSE_NAMES: List<String> = listOf("extraLarge")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UserDetailsQuery.CoverImage1 {
    var extraLarge: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // selectName returns 0 only for extraLarge and -1 once the object runs out of listed keys,
        // which ends the loop.
        0 -> extraLarge = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return UserDetailsQuery.CoverImage1(
      extraLarge = extraLarge
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UserDetailsQuery.CoverImage1
  ) {
    // The key is written even for a null value, keeping the output symmetric with fromJson.
    writer.name("extraLarge")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.extraLarge)
  }
}
