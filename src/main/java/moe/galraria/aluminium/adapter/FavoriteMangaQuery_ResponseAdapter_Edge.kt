/*
 * Maps one element of the manga edges array, pairing the user's favourite position with the manga
 * node it points to.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.FavoriteMangaQuery

object FavoriteMangaQuery_ResponseAdapter_Edge : Adapter<FavoriteMangaQuery.Edge> {

    /**
     * Indices in this list are what selectName returns, so 0 selects favouriteOrder and 1 selects
     * node; reordering the list without changing the when branches would swap the fields.
     */
    val RESPONSE_NAMES = listOf("favouriteOrder", "node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FavoriteMangaQuery.Edge {
      var favouriteOrder: Int? = null
      var node: FavoriteMangaQuery.Node? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> favouriteOrder = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the node object so the Node adapter can rewind and read it a second
          // time for its fragment fields; both values stay null if their keys are absent.
          1 -> node = FavoriteMangaQuery_ResponseAdapter_Node.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FavoriteMangaQuery.Edge(
        favouriteOrder = favouriteOrder,
        node = node
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FavoriteMangaQuery.Edge) {
      writer.name("favouriteOrder")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.favouriteOrder)
      writer.name("node")
      FavoriteMangaQuery_ResponseAdapter_Node.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }
  }
