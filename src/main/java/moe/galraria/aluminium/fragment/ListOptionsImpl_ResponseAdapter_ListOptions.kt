/*
 * Maps the top-level list options fragment between JSON and ListOptions, handing the two nested
 * objects to the Options and MediaListOptions adapters through obj(false).nullable(). Those
 * adapters in turn reach the DisabledListActivity, MangaList and AnimeList adapters. toJson writes
 * four pairs in field-list order; fromJson reads keys in any order, then requires id and
 * __typename while letting both nested objects be null.
 */
package moe.galraria.aluminium.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

public object `ListOptionsImpl_ResponseAdapter$ListOptions` : Adapter<ListOptions> {
  public val listOptionsFieldNames = listOf("options", "mediaListOptions", "id", "__typename")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: ListOptions) {
    writer.name("options")
    // obj(false) wraps the Options adapter so its fields are written inside their own JSON object;
    // a null options value becomes JSON null.
    `ListOptionsImpl_ResponseAdapter$Options`.obj(false).nullable().toJson(writer,
        customScalarAdapters, value.options)
    writer.name("mediaListOptions")
    `ListOptionsImpl_ResponseAdapter$MediaListOptions`.obj(false).nullable()
        .toJson(writer, customScalarAdapters, value.mediaListOptions)
    writer.name("id")
    // Writes the id value and then the "__typename" field name
    IntAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ListOptions {
    var options: ListOptions.Options? = null
    var mediaListOptions: ListOptions.MediaListOptions? = null
    // id and typename start null so fromJson can tell when the response left them out.
    var id: Int? = null
    var typename: String? = null
    while (true) {
      when (reader.selectName(listOptionsFieldNames)) {
        0 -> options =
            `ListOptionsImpl_ResponseAdapter$Options`.obj(false).nullable().fromJson(reader,
                customScalarAdapters)
        1 -> mediaListOptions =
            `ListOptionsImpl_ResponseAdapter$MediaListOptions`.obj(false).nullable()
                .fromJson(reader, customScalarAdapters)
        2 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
        3 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ListOptions(
      options = options,
      mediaListOptions = mediaListOptions,
      id = id ?: missingField(reader, "id"),
      typename = typename ?: missingField(reader, "__typename")
    )
  }
}
