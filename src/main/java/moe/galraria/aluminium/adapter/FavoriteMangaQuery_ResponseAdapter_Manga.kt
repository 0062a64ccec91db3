/*
 * Converts one page of a user's favourite manga, a connection object holding an edges array and
 * page info. Each edge goes to the Edge adapter and the page info to the PageInfo adapter.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.FavoriteMangaQuery

object FavoriteMangaQuery_ResponseAdapter_Manga : Adapter<FavoriteMangaQuery.Manga> {

    val RESPONSE_NAMES = listOf("edges", "pageInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FavoriteMangaQuery.Manga {
      var edges: List<FavoriteMangaQuery.Edge?>? = null
      var pageInfo: FavoriteMangaQuery.PageInfo? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The adapter chain reads inside-out: each element may be null and the array itself may
          // be null, so [null, {...}] gives a two-item list whose first entry is null.
          0 -> edges = FavoriteMangaQuery_ResponseAdapter_Edge.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          // PageInfo is buffered with obj(true) because its adapter rewinds to read the fragment
          // fields.
          1 -> pageInfo = FavoriteMangaQuery_ResponseAdapter_PageInfo.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FavoriteMangaQuery.Manga(
        edges = edges,
        pageInfo = pageInfo
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FavoriteMangaQuery.Manga) {
      writer.name("edges")
      FavoriteMangaQuery_ResponseAdapter_Edge.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
      writer.name("pageInfo")
      FavoriteMangaQuery_ResponseAdapter_PageInfo.obj(true).nullable().toJson(writer, customScalarAdapters, value.pageInfo)
    }
  }
