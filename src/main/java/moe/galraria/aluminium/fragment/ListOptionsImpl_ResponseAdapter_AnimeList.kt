/*
 * Maps the anime list settings object between JSON and ListOptions.AnimeList, with five fields
 * that may each be null. toJson writes the name/value pairs in the same order as
 * animeListFieldNames but opens no object itself, so the caller supplies the braces, as the
 * MediaListOptions adapter does through obj(false). fromJson collects values into local variables
 * while keys keep matching, then builds the result once.
 */
package moe.galraria.aluminium.fragment

import app.compose.runtime.DimensionConverter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable

public object `ListOptionsImpl_ResponseAdapter$AnimeList` : Adapter<ListOptions.AnimeList> {
  /**
   * Each name's position is the number its when branch in fromJson tests for, so reordering this
   * list changes which branch reads which value.
   */
  public val animeListFieldNames = listOf("splitCompletedSectionByFormat", "advancedScoringEnabled",
      "customLists", "sectionOrder", "theme")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: ListOptions.AnimeList) {
    writer.name("splitCompletedSectionByFormat")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters,
        value.splitCompletedSectionByFormat)
    writer.name("advancedScoringEnabled")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters,
        value.advancedScoringEnabled)
    writer.name("customLists")
    // A null list is written as JSON null, and each element of a present list may itself be null.
    NullableStringAdapter.list().nullable().toJson(writer,
        customScalarAdapters, value.customLists)
    writer.name("sectionOrder")
    NullableStringAdapter.list().nullable().toJson(writer,
        customScalarAdapters, value.sectionOrder)
    writer.name("theme")
    NullableAnyAdapter.toJson(writer, customScalarAdapters, value.theme)
  }

  override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): ListOptions.AnimeList {
    var splitCompletedSectionByFormat: Boolean? = null
    var advancedScoringEnabled: Boolean? = null
    var customLists: List<String?>? = null
    var sectionOrder: List<String?>? = null
    var theme: Any? = null
    // Keys may come in any order; a repeated key keeps its last value, and a name never read
    // leaves its variable null.
    while (true) {
      when (reader.selectName(animeListFieldNames)) {
        0 -> splitCompletedSectionByFormat =
            NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        1 -> advancedScoringEnabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        2 -> customLists =
            DimensionConverter.readNullableList(NullableStringAdapter, reader,
                customScalarAdapters)
        3 -> sectionOrder =
            DimensionConverter.readNullableList(NullableStringAdapter, reader,
                customScalarAdapters)
        // theme is read with NullableAnyAdapter, so its value is not tied to one JSON type.
        4 -> theme = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ListOptions.AnimeList(
      splitCompletedSectionByFormat = splitCompletedSectionByFormat,
      advancedScoringEnabled = advancedScoringEnabled,
      customLists = customLists,
      sectionOrder = sectionOrder,
      theme = theme
    )
  }
}
