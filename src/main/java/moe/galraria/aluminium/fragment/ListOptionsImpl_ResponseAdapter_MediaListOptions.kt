/*
 * Maps media list settings between JSON and ListOptions.MediaListOptions: a score format enum, a
 * row order string, and separate manga and anime list settings. The two nested objects go through
 * the MangaList and AnimeList adapters wrapped by obj(false).nullable(), which adds their braces
 * and allows null. Every field is optional, so if none of the four keys is read, fromJson still
 * builds a result with all four values null.
 */
package moe.galraria.aluminium.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.type.ScoreFormat
import moe.galraria.aluminium.type.adapter.ScoreFormat_ResponseAdapter

public object `ListOptionsImpl_ResponseAdapter$MediaListOptions` : Adapter<ListOptions.MediaListOptions> {
  /**
   * Index i here is when branch i in fromJson; scoreFormat is 0 and animeList is 3.
   */
  public val mediaListOptionsFieldNames = listOf("scoreFormat", "rowOrder", "mangaList", "animeList")

  override fun toJson(writer: JsonWriter, customScalarAdapters:
      CustomScalarAdapters, value: ListOptions.MediaListOptions) {
    writer.name("scoreFormat")
    // ScoreFormat has its own response adapter; nullable() lets a null score format be written as
    // JSON null.
    ScoreFormat_ResponseAdapter.nullable().toJson(writer,
        customScalarAdapters, value.scoreFormat)
    writer.name("rowOrder")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.rowOrder)
    writer.name("mangaList")
    `ListOptionsImpl_ResponseAdapter$MangaList`.obj(false).nullable().toJson(writer,
        customScalarAdapters, value.mangaList)
    writer.name("animeList")
    `ListOptionsImpl_ResponseAdapter$AnimeList`.obj(false).nullable().toJson(writer,
        customScalarAdapters, value.animeList)
  }

  override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): ListOptions.MediaListOptions {
    var scoreFormat: ScoreFormat? = null
    var rowOrder: String? = null
    var mangaList: ListOptions.MangaList? = null
    var animeList: ListOptions.AnimeList? = null
    while (true) {
      when (reader.selectName(mediaListOptionsFieldNames)) {
        0 -> scoreFormat = ScoreFormat_ResponseAdapter.nullable().fromJson(reader,
            customScalarAdapters)
        1 -> rowOrder = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // Index 2 reads a whole nested object, letting the MangaList adapter match the keys inside
        // it before this loop moves on to the next key.
        2 -> mangaList =
            `ListOptionsImpl_ResponseAdapter$MangaList`.obj(false).nullable().fromJson(reader,
                customScalarAdapters)
        3 -> animeList =
            `ListOptionsImpl_ResponseAdapter$AnimeList`.obj(false).nullable().fromJson(reader,
                customScalarAdapters)
        else -> break
      }
    }
    return ListOptions.MediaListOptions(
      scoreFormat = scoreFormat,
      rowOrder = rowOrder,
      mangaList = mangaList,
      animeList = animeList
    )
  }
}
