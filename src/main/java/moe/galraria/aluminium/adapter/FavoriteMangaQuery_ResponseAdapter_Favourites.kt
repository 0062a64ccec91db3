/*
 * Reads and writes the favourites object of a user, whose single key manga holds the paginated
 * list handled by FavoriteMangaQuery_ResponseAdapter_Manga.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.FavoriteMangaQuery

object FavoriteMangaQuery_ResponseAdapter_Favourites : Adapter<FavoriteMangaQuery.Favourites> {

    val RESPONSE_NAMES = listOf("manga")

    /**
     * Any selectName result other than 0 ends the loop, and a missing or null manga key leaves
     * manga null rather than failing.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FavoriteMangaQuery.Favourites {
      var manga: FavoriteMangaQuery.Manga? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> manga = FavoriteMangaQuery_ResponseAdapter_Manga.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FavoriteMangaQuery.Favourites(
        manga = manga
      )
    }

    /**
     * The manga key is always written, as JSON null when the value is null, so the output has the
     * same shape that fromJson accepts.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FavoriteMangaQuery.Favourites) {
      writer.name("manga")
      FavoriteMangaQuery_ResponseAdapter_Manga.obj(false).nullable().toJson(writer, customScalarAdapters, value.manga)
    }
  }
