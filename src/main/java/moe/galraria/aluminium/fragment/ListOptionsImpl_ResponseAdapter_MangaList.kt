/*
 * Maps the manga list settings object between JSON and ListOptions.MangaList; its five optional
 * fields and their handling match the anime list adapter field for field. toJson emits bare
 * name/value pairs in mangaListFieldNames order and relies on an obj wrapper for the surrounding
 * object. fromJson loops over incoming keys, stores each value by index, and constructs the result
 * after the loop breaks.
 */
package moe.galraria.aluminium.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import app.compose.runtime.DimensionConverter

public object `ListOptionsImpl_ResponseAdapter$MangaList` : Adapter<ListOptions.MangaList> {
  /**
   * Order matters: fromJson matches index 0 to splitCompletedSectionByFormat through index 4 to
   * theme, so a changed position here shifts the branches.
   */
  public val mangaListFieldNames = listOf("splitCompletedSectionByFormat", "advancedScoringEnabled",
      "customLists", "sectionOrder", "theme")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: ListOptions.MangaList) {
    writer.name("splitCompletedSectionByFormat")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters,
        value.splitCompletedSectionByFormat)
    writer.name("advancedScoringEnabled")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters,
        value.advancedScoringEnabled)
    writer.name("customLists")
    // nullable() outside list() lets the whole list be null, while NullableStringAdapter lets each
    // entry be null.
    NullableStringAdapter.list().nullable().toJson(writer,
        customScalarAdapters, value.customLists)
    writer.name("sectionOrder")
    NullableStringAdapter.list().nullable().toJson(writer,
        customScalarAdapters, value.sectionOrder)
    writer.name("theme")
    NullableAnyAdapter.toJson(writer, customScalarAdapters, value.theme)
  }

  override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): ListOptions.MangaList {
    var splitCompletedSectionByFormat: Boolean? = null
    var advancedScoringEnabled: Boolean? = null
    var customLists: List<String?>? = null
    var sectionOrder: List<String?>? = null
    var theme: Any? = null
    // The loop ends when selectName returns a number that none of the branches 0 to 4 match.
    while (true) {
      when (reader.selectName(mangaListFieldNames)) {
        0 -> splitCompletedSectionByFormat =
            NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        1 -> advancedScoringEnabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        2 -> customLists =
            DimensionConverter.readNullableList(NullableStringAdapter, reader,
                customScalarAdapters)
        3 -> sectionOrder =
            DimensionConverter.readNullableList(NullableStringAdapter, reader,
                customScalarAdapters)
        4 -> theme = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Every field is nullable, so no missing key stops construction; absent keys simply yield null
    // properties.
    return ListOptions.MangaList(
      splitCompletedSectionByFormat = splitCompletedSectionByFormat,
      advancedScoringEnabled = advancedScoringEnabled,
      customLists = customLists,
      sectionOrder = sectionOrder,
      theme = theme
    )
  }
}
