/*
 * Converts the user object of the response, taking its favourites, id and __typename in one pass.
 * The favourites value is passed to the Favourites adapter, while id and __typename are plain
 * scalars.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.FavoriteMangaQuery

object FavoriteMangaQuery_ResponseAdapter_User : Adapter<FavoriteMangaQuery.User> {

    /**
     * Keys may arrive in any order, since each one is matched by its index here; 0, 1 and 2 map to
     * the when branches below.
     */
    val RESPONSE_NAMES = listOf("favourites", "id", "__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FavoriteMangaQuery.User {
      var favourites: FavoriteMangaQuery.Favourites? = null
      var id: Int? = null
      var typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> favourites = FavoriteMangaQuery_ResponseAdapter_Favourites.obj(false).nullable().fromJson(reader, customScalarAdapters)
          1 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // id and __typename are required, and missingField raises an error when either is absent,
      // but a missing favourites key just leaves favourites null.
      return FavoriteMangaQuery.User(
        favourites = favourites,
        id = id ?: missingField(reader, "id"),
        typename = typename ?: missingField(reader, "__typename")
      )
    }

    /**
     * All three keys are always written in the same order as RESPONSE_NAMES, with favourites
     * written as JSON null when it is null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FavoriteMangaQuery.User) {
      writer.name("favourites")
      FavoriteMangaQuery_ResponseAdapter_Favourites.obj(false).nullable().toJson(writer, customScalarAdapters, value.favourites)
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    }
  }
