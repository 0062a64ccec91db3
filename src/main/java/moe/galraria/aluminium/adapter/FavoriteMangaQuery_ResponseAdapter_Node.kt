/*
 * Builds the manga node of an edge in two passes over the same JSON object. The first pass takes
 * __typename and id, and a rewind lets the MediaView fragment adapter read its fields from the
 * start.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import moe.galraria.aluminium.FavoriteMangaQuery
import moe.galraria.aluminium.fragment.MediaViewImpl_ResponseAdapter

object FavoriteMangaQuery_ResponseAdapter_Node : Adapter<FavoriteMangaQuery.Node> {

    val RESPONSE_NAMES = listOf("__typename", "id")

    /**
     * The Edge adapter wraps this one in obj(true), so the reader is buffered; the rewind below
     * relies on that buffering.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FavoriteMangaQuery.Node {
      var typename: String? = null
      var id: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Read the same object again for the fragment fields
      reader.rewind()
      // The fragment is parsed before the required checks, so a missing __typename or id is only
      // reported after the fragment has been read.
      val mediaView = MediaViewImpl_ResponseAdapter.MediaView.fromJson(reader, customScalarAdapters)
      return FavoriteMangaQuery.Node(
        typename = typename ?: missingField(reader, "__typename"),
        id = id ?: missingField(reader, "id"),
        mediaView = mediaView
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FavoriteMangaQuery.Node) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
        // No key is written first: the fragment adapter writes its own fields into the same object
        // right after id.
        MediaViewImpl_ResponseAdapter.MediaView.toJson(writer, customScalarAdapters, value.mediaView)
    }
  }
