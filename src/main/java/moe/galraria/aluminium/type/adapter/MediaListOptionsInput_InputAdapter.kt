/*
 * Writes a MediaListOptionsInput as request JSON pairs, emitting sectionOrder,
 * splitCompletedSectionByFormat, customLists, advancedScoring, advancedScoringEnabled and theme in
 * that order, the reverse of the order they are read into locals. A field whose Optional is Absent
 * is skipped; fromJson always throws, so this type can only be written.
 */
package moe.galraria.aluminium.type.adapter

import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import moe.galraria.aluminium.type.MediaListOptionsInput
import app.compose.runtime.DimensionConverter

object MediaListOptionsInput_InputAdapter : Adapter<MediaListOptionsInput> {
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MediaListOptionsInput,
  ) {
    // Locals are needed so each is-check below can smart-cast its Optional to Present.
    val theme = value.theme
    val advancedScoringEnabled = value.advancedScoringEnabled
    val advancedScoring = value.advancedScoring
    val customLists = value.customLists
    val splitCompletedSectionByFormat = value.splitCompletedSectionByFormat
    val sectionOrder = value.sectionOrder
    if (sectionOrder is Optional.Present) {
      writer.name("sectionOrder")
      // The three list fields go through DimensionConverter.listAdapter with NullableStringAdapter
      // passed in, while the booleans and theme use present()-wrapped nullable adapters.
      DimensionConverter.listAdapter(NullableStringAdapter).toJson(writer, customScalarAdapters, sectionOrder)
    }

    if (splitCompletedSectionByFormat is Optional.Present) {
      writer.name("splitCompletedSectionByFormat")
      // Present(false) still writes the key with false; only Absent leaves the key out.
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, splitCompletedSectionByFormat)
    }

    if (customLists is Optional.Present) {
      writer.name("customLists")
      DimensionConverter.listAdapter(NullableStringAdapter).toJson(writer, customScalarAdapters, customLists)
    }

    if (advancedScoring is Optional.Present) {
      writer.name("advancedScoring")
      DimensionConverter.listAdapter(NullableStringAdapter).toJson(writer, customScalarAdapters, advancedScoring)
    }

    if (advancedScoringEnabled is Optional.Present) {
      writer.name("advancedScoringEnabled")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, advancedScoringEnabled)
    }

    if (theme is Optional.Present) {
      writer.name("theme")
      // A Present(null) theme is written as an explicit null rather than being omitted.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, theme)
    }

  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      MediaListOptionsInput {
    throw IllegalStateException("Input type used in output position")
  }
}
