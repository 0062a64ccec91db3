/*
 * Reads the pageInfo of a manga page by taking __typename on a first pass. It then rewinds the
 * buffered object so the PageInfo fragment adapter can read its own fields from the start.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import moe.galraria.aluminium.FavoriteMangaQuery
import moe.galraria.aluminium.fragment.PageInfoImpl_ResponseAdapter

object FavoriteMangaQuery_ResponseAdapter_PageInfo : Adapter<FavoriteMangaQuery.PageInfo> {

    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FavoriteMangaQuery.PageInfo {
      var typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Read the same object again for the fragment fields
      reader.rewind()
      val pageInfo = PageInfoImpl_ResponseAdapter.PageInfo.fromJson(reader, customScalarAdapters)
      // __typename is required: if it is absent, missingField raises an error instead of returning
      // a PageInfo.
      return FavoriteMangaQuery.PageInfo(
        typename = typename ?: missingField(reader, "__typename"),
        pageInfo = pageInfo
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FavoriteMangaQuery.PageInfo) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // The fragment's fields are written directly after __typename inside the same JSON object,
        // without a key of their own.
        PageInfoImpl_ResponseAdapter.PageInfo.toJson(writer, customScalarAdapters, value.pageInfo)
    }
  }
