package moe.galraria.aluminium.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import moe.galraria.aluminium.type.MediaListOptionsInput
import app.compose.runtime.DimensionConverter

object MediaListOptionsInput_InputAdapter : Adapter<MediaListOptionsInput> {
  override fun a(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MediaListOptionsInput,
  ) {
    val theme = value.theme
    val advancedScoringEnabled = value.advancedScoringEnabled
    val advancedScoring = value.advancedScoring
    val customLists = value.customLists
    val splitCompletedSectionByFormat = value.splitCompletedSectionByFormat
    // Keys are written in the reverse of the order read here; JSON object key order carries no
    // meaning.
    val sectionOrder = value.sectionOrder
    // Each field is written only when it is Optional.Present; an absent field emits no key at all,
    // so the server sees it as unset.
    if (sectionOrder is Optional.Present) {
      writer.C0("sectionOrder")
      DimensionConverter.listAdapter(Adapters.f).a(writer, customScalarAdapters, sectionOrder)
    }

    if (splitCompletedSectionByFormat is Optional.Present) {
      writer.C0("splitCompletedSectionByFormat")
      Adapters.d(Adapters.i).a(writer, customScalarAdapters, splitCompletedSectionByFormat)
    }

    if (customLists is Optional.Present) {
      writer.C0("customLists")
      DimensionConverter.listAdapter(Adapters.f).a(writer, customScalarAdapters, customLists)
    }

    if (advancedScoring is Optional.Present) {
      writer.C0("advancedScoring")
      DimensionConverter.listAdapter(Adapters.f).a(writer, customScalarAdapters, advancedScoring)
    }

    if (advancedScoringEnabled is Optional.Present) {
      writer.C0("advancedScoringEnabled")
      Adapters.d(Adapters.i).a(writer, customScalarAdapters, advancedScoringEnabled)
    }

    if (theme is Optional.Present) {
      writer.C0("theme")
      Adapters.d(Adapters.f).a(writer, customScalarAdapters, theme)
    }

  }

  override fun b(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      MediaListOptionsInput {
    // Input-only type: reading one back always throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }
}
