/*
 * Converts the top-level response object of FavoriteMangaQuery to and from JSON. It reads only the
 * "User" key and hands its contents to FavoriteMangaQuery_ResponseAdapter_User, which in turn
 * drives the adapters for favourites, manga, edges and nodes.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.FavoriteMangaQuery

object FavoriteMangaQuery_ResponseAdapter_Data : Adapter<FavoriteMangaQuery.Data> {

    val RESPONSE_NAMES = listOf("User")

    /**
     * The user stays null when the key is absent or its value is JSON null, because nullable()
     * maps null and no missingField check is made here.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FavoriteMangaQuery.Data {
      var user: FavoriteMangaQuery.User? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> user = FavoriteMangaQuery_ResponseAdapter_User.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FavoriteMangaQuery.Data(
        user = user
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FavoriteMangaQuery.Data) {
      writer.name("User")
      FavoriteMangaQuery_ResponseAdapter_User.obj(false).nullable().toJson(writer, customScalarAdapters, value.user)
    }
  }
