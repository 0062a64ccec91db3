/*
 * Converts a cover image object that carries only the optional extraLarge string. Neither method
 * opens or closes the object; the obj() wrapper placed around this adapter does that.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import moe.galraria.aluminium.GetMediaQuery

object CoverImage1 : Adapter<GetMediaQuery.CoverImage1> {
  val RESPONSE_NAMES = listOf<String>(
    "extraLarge"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMediaQuery.CoverImage1 {
    var extraLarge: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> extraLarge = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If extraLarge is missing or JSON null, the result holds null and no error is raised.
    return GetMediaQuery.CoverImage1(extraLarge)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMediaQuery.CoverImage1) {
    writer.name("extraLarge")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.extraLarge)
  }
}
