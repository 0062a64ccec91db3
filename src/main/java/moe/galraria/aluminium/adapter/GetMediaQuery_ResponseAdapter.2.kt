@file:Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "RedundantUnitReturnType", "IMPLICIT_NULLABLE_USAGE_IN_RETURN_TYPE",
    "IMPLICIT_NULLABLE_USAGE_IN_TYPE_PARAMETER_BOUND", "UNCHECKED_CAST", "REDUNDANT_PROJECTION",
    "DEPRECATION")

package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import moe.galraria.aluminium.GetMediaQuery

object GetMediaQuery_ResponseAdapter {
  object Title1 : Adapter<GetMediaQuery.Title1> {
    val RESPONSE_NAMES: List<String> = listOf("userPreferred")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMediaQuery.Title1 {
      var userPreferred: String? = null
      
      // Fields are matched by their index in RESPONSE_NAMES. Any result other than 0 ends the
      // loop, so an absent userPreferred stays null.
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> userPreferred = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GetMediaQuery.Title1(
        userPreferred = userPreferred
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetMediaQuery.Title1
    ) {
      // The name is written before its value, and the value may be written as a JSON null.
      writer.name("userPreferred")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.userPreferred)
    }
  }
}
