/*
 * Turns the JSON response of the characters-in-media query into GetCharactersInMediaQuery model
 * objects and writes them back out, with one adapter object per response type. Reading starts at
 * Data, which reads Media; Media reads Characters, and Characters reads a PageInfo and a nullable
 * list of Edge. Edge and PageInfo each take __typename, rewind the object and hand it to a
 * fragment adapter. Each fromJson collects fields in any order through selectName and builds the
 * model at the end, while each toJson writes its fields in a fixed order.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.GetCharactersInMediaQuery
import moe.galraria.aluminium.fragment.CharacterFromMedia
import moe.galraria.aluminium.fragment.CharacterFromMediaImpl_ResponseAdapter
import moe.galraria.aluminium.fragment.PageInfoImpl_ResponseAdapter

object GetCharactersInMediaQuery_ResponseAdapter {
  /**
   * Reads the connection object under Media.characters; both fields may be absent or null, so an
   * empty object gives Characters(pageInfo = null, edges = null).
   */
  object Characters : Adapter<GetCharactersInMediaQuery.Characters> {
    /**
     * A name's position in this list is the index selectName returns, so it must match the when
     * branches below.
     */
    private val RESPONSE_FIELDS: List<String> = listOf("pageInfo", "edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetCharactersInMediaQuery.Characters {
      var _pageInfo: GetCharactersInMediaQuery.PageInfo? = null
      var _edges: List<GetCharactersInMediaQuery.Edge?>? = null

      // Fields may arrive in any order, and a repeated name overwrites the earlier value; any
      // selectName result other than 0 or 1 ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_FIELDS)) {
          // obj(true) buffers the object so that PageInfo.fromJson can rewind it; nullable() turns
          // a JSON null into null without calling PageInfo at all.
          0 -> _pageInfo = PageInfo.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          // Reads an optional array whose items may each be null, so [null, {...}] gives a
          // two-item list with null first; each non-null item is buffered because Edge also
          // rewinds.
          1 -> _edges =
              Edge.obj(true).nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      return GetCharactersInMediaQuery.Characters(
        pageInfo = _pageInfo,
        edges = _edges
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetCharactersInMediaQuery.Characters
    ) {
      // Both names are written even when their values are null, so the output always holds
      // pageInfo and edges keys.
      writer.name("pageInfo")
      PageInfo.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.pageInfo)
      writer.name("edges")
      Edge.obj(true).nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.edges)
    }
  }

  /**
   * Root of the response: only Media is read, and a missing or null Media leaves media null.
   */
  object Data : Adapter<GetCharactersInMediaQuery.Data> {
    private val RESPONSE_FIELDS: List<String> = listOf("Media")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetCharactersInMediaQuery.Data {
      var _media: GetCharactersInMediaQuery.Media? = null

      while (true) {
        when (reader.selectName(RESPONSE_FIELDS)) {
          // obj(false) reads Media without buffering, since Media.fromJson never rewinds.
          0 -> _media = Media.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetCharactersInMediaQuery.Data(
        media = _media
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetCharactersInMediaQuery.Data
    ) {
      writer.name("Media")
      Media.obj(false).nullable().toJson(writer,
          customScalarAdapters, value.media)
    }
  }

  /**
   * Each edge is read twice: once here for __typename, then by the CharacterFromMedia fragment
   * adapter after the rewind.
   */
  object Edge : Adapter<GetCharactersInMediaQuery.Edge> {
    private val RESPONSE_FIELDS: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetCharactersInMediaQuery.Edge {
      var __typename: String? = null

      // Only __typename is picked out on this pass, and any other selectName result ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_FIELDS)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // the fragment adapter reads the same object again from the start
      reader.rewind()
      // This only works because Characters wraps Edge in obj(true); an unbuffered reader could not
      // return to the start of the object.
      val _characterFromMedia: CharacterFromMedia =
          CharacterFromMediaImpl_ResponseAdapter.CharacterFromMedia.fromJson(reader,
          customScalarAdapters)

      return GetCharactersInMediaQuery.Edge(
        __typename = __typename ?: missingField(reader, "__typename"),
        characterFromMedia = _characterFromMedia
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetCharactersInMediaQuery.Edge
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters,
          value.__typename)
      // The fragment adapter writes its fields into the same JSON object, after __typename.
      CharacterFromMediaImpl_ResponseAdapter.CharacterFromMedia.toJson(writer,
          customScalarAdapters, value.characterFromMedia)
    }
  }

  /**
   * Media keeps characters optional but requires both id and __typename.
   */
  object Media : Adapter<GetCharactersInMediaQuery.Media> {
    private val RESPONSE_FIELDS: List<String> = listOf("characters", "id", "__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetCharactersInMediaQuery.Media {
      var _characters: GetCharactersInMediaQuery.Characters? = null
      var id: Int? = null
      var __typename: String? = null

      // Example: {"__typename":"Media","id":7} gives id 7 and characters null, but without "id"
      // the build below throws.
      while (true) {
        when (reader.selectName(RESPONSE_FIELDS)) {
          // obj(false) is enough because Characters reads its own fields straight through and does
          // not rewind.
          0 -> _characters = Characters.obj(false).nullable().fromJson(reader,
              customScalarAdapters)
          1 -> id =
              IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetCharactersInMediaQuery.Media(
        characters = _characters,
        id = id ?: missingField(reader, "id"),
        __typename = __typename ?: missingField(reader, "__typename")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetCharactersInMediaQuery.Media
    ) {
      // Fields are written in the order characters, id, __typename, whatever order they were read
      // in.
      writer.name("characters")
      Characters.obj(false).nullable().toJson(writer,
          customScalarAdapters, value.characters)
      writer.name("id")
      // writes the id, then the name of the next field
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters,
          value.__typename)
    }
  }

  /**
   * Uses the same two-pass scheme as Edge: __typename is read here, then the shared PageInfo
   * fragment adapter reads the rewound object.
   */
  object PageInfo : Adapter<GetCharactersInMediaQuery.PageInfo> {
    private val RESPONSE_FIELDS: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetCharactersInMediaQuery.PageInfo {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_FIELDS)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // the fragment adapter reads the same object again from the start
      reader.rewind()
      // The type is fully qualified because this nested object, also named PageInfo, would
      // otherwise shadow the fragment type.
      val _pageInfo: moe.galraria.aluminium.fragment.PageInfo =
          PageInfoImpl_ResponseAdapter.PageInfo.fromJson(reader, customScalarAdapters)

      return GetCharactersInMediaQuery.PageInfo(
        __typename = __typename ?: missingField(reader, "__typename"),
        pageInfo = _pageInfo
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetCharactersInMediaQuery.PageInfo
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters,
          value.__typename)
      // It is written after __typename, so the fragment's fields follow it in the same object.
      PageInfoImpl_ResponseAdapter.PageInfo.toJson(writer, customScalarAdapters,
          value.pageInfo)
    }
  }
}
