/*
 * Converts the JSON response of FavoriteCharactersQuery to and from its Kotlin model classes, with
 * one adapter object for each nested level. Reading starts at Data, which hands the User object to
 * User, then to Favourites and Characters, and finally to PageInfo and Edge; Edge passes each node
 * to Node. Each fromJson collects known keys in a loop, fills nullable locals and builds the
 * model, while toJson writes the same keys back in a fixed order. PageInfo and Node read
 * __typename and then rewind the buffered object so a fragment adapter can parse the same JSON
 * again, so their callers must wrap them with obj(true).
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.FavoriteCharactersQuery
import moe.galraria.aluminium.fragment.CharacterFragmentImpl_ResponseAdapter
import moe.galraria.aluminium.fragment.PageInfoImpl_ResponseAdapter

/**
 * @see [FavoriteCharactersQuery.Data]
 */
object FavoriteCharactersQuery_ResponseAdapter {
  /**
   * @see [FavoriteCharactersQuery.User]
   */
  object User : Adapter<FavoriteCharactersQuery.User> {
    /**
     * The index of each name in this list is what selectName returns, so the order must match the
     * when branches in fromJson: favourites is 0, id is 1 and __typename is 2.
     */
    val RESPONSE_FIELD_NAMES: List<String> = listOf(
      "favourites",
      "id", "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FavoriteCharactersQuery.User {
      var favourites: FavoriteCharactersQuery.Favourites? = null
      var id: Int? = null
      var typename: String? = null

      while (true) {
        // Keys may arrive in any order, and each known key fills its local. Any result not listed,
        // which selectName gives once the object has no more known keys, ends the loop.
        when (reader.selectName(RESPONSE_FIELD_NAMES)) {
          0 -> favourites = Favourites.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id and __typename are required: if either key was absent, missingField raises an error
      // instead of building a User with nulls, while favourites may stay null.
      if (id == null) {
        missingField(reader, "id")
      }
      if (typename == null) {
        missingField(reader, "__typename")
      }
      return FavoriteCharactersQuery.User(
        favourites = favourites,
        id = id,
        typename = typename,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FavoriteCharactersQuery.User,
    ) {
      writer.name("favourites")
      Favourites.obj().nullable().toJson(writer, customScalarAdapters, value.favourites)
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    }
  }

  /**
   * @see [FavoriteCharactersQuery.Favourites]
   */
  object Favourites : Adapter<FavoriteCharactersQuery.Favourites> {
    val RESPONSE_FIELD_NAMES: List<String> = listOf(
      "characters",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FavoriteCharactersQuery.Favourites {
      var characters: FavoriteCharactersQuery.Characters? = null

      // An absent characters key leaves the field null rather than failing, unlike id in User.
      while (true) {
        when (reader.selectName(RESPONSE_FIELD_NAMES)) {
          0 -> characters = Characters.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FavoriteCharactersQuery.Favourites(
        characters = characters,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FavoriteCharactersQuery.Favourites,
    ) {
      writer.name("characters")
      Characters.obj().nullable().toJson(writer, customScalarAdapters, value.characters)
    }
  }

  /**
   * @see [FavoriteCharactersQuery.Characters]
   */
  object Characters : Adapter<FavoriteCharactersQuery.Characters> {
    val RESPONSE_FIELD_NAMES: List<String> = listOf(
      "edges",
      "pageInfo",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FavoriteCharactersQuery.Characters {
      var edges: List<FavoriteCharactersQuery.Edge?>? = null
      var pageInfo: FavoriteCharactersQuery.PageInfo? = null

      while (true) {
        when (reader.selectName(RESPONSE_FIELD_NAMES)) {
          // Both the list and its entries may be null: "edges": [null, {...}] gives a two-element
          // list whose first entry is null, and "edges": null gives null.
          0 -> edges = Edge.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          // obj(true) buffers the pageInfo object so that PageInfo.fromJson can rewind it and read
          // it a second time through the fragment adapter.
          1 -> pageInfo = PageInfo.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FavoriteCharactersQuery.Characters(
        edges = edges,
        pageInfo = pageInfo,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FavoriteCharactersQuery.Characters,
    ) {
      writer.name("edges")
      Edge.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
      writer.name("pageInfo")
      PageInfo.obj(true).nullable().toJson(writer, customScalarAdapters, value.pageInfo)
    }
  }

  /**
   * @see [FavoriteCharactersQuery.PageInfo]
   */
  object PageInfo : Adapter<FavoriteCharactersQuery.PageInfo> {
    val RESPONSE_FIELD_NAMES: List<String> = listOf(
      "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FavoriteCharactersQuery.PageInfo {
      var typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_FIELD_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The loop above has consumed the object. Rewinding to its start lets
      // PageInfoImpl_ResponseAdapter.PageInfo read every field, including those this loop skipped,
      // and this only works on the buffered reader set up by obj(true).
      reader.rewind()
      val pageInfo = PageInfoImpl_ResponseAdapter.PageInfo.fromJson(reader,
          customScalarAdapters)
      if (typename == null) {
        missingField(reader, "__typename")
      }
      return FavoriteCharactersQuery.PageInfo(
        typename = typename,
        pageInfo = pageInfo,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FavoriteCharactersQuery.PageInfo,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)

      // No name is written before this call, so the fragment's fields follow __typename inside the
      // same pageInfo object.
      PageInfoImpl_ResponseAdapter.PageInfo.toJson(writer, customScalarAdapters,
          value.pageInfo)
    }
  }

  /**
   * @see [FavoriteCharactersQuery.Edge]
   */
  object Edge : Adapter<FavoriteCharactersQuery.Edge> {
    val RESPONSE_FIELD_NAMES: List<String> = listOf(
      "favouriteOrder",
      "node",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FavoriteCharactersQuery.Edge {
      var favouriteOrder: Int? = null
      var node: FavoriteCharactersQuery.Node? = null

      while (true) {
        when (reader.selectName(RESPONSE_FIELD_NAMES)) {
          // favouriteOrder uses the nullable int adapter, so a JSON null or a missing key leaves
          // it null without error.
          0 -> favouriteOrder = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // Buffered for the same reason as pageInfo: Node rewinds the node object to parse it
          // again as a character fragment.
          1 -> node = Node.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FavoriteCharactersQuery.Edge(
        favouriteOrder = favouriteOrder,
        node = node,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FavoriteCharactersQuery.Edge,
    ) {
      writer.name("favouriteOrder")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.favouriteOrder)
      writer.name("node")
      Node.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }
  }

  /**
   * @see [FavoriteCharactersQuery.Node]
   */
  object Node : Adapter<FavoriteCharactersQuery.Node> {
    val RESPONSE_FIELD_NAMES: List<String> = listOf(
      "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FavoriteCharactersQuery.Node {
      var typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_FIELD_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds the buffered node so CharacterFragmentImpl_ResponseAdapter.CharacterFragment reads
      // the whole object from the start, not from after the last key this loop saw.
      reader.rewind()
      val characterFragment = CharacterFragmentImpl_ResponseAdapter.CharacterFragment.fromJson(reader,
          customScalarAdapters)
      if (typename == null) {
        missingField(reader, "__typename")
      }
      return FavoriteCharactersQuery.Node(
        typename = typename,
        characterFragment = characterFragment,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FavoriteCharactersQuery.Node,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)

      // The fragment's fields are written into the node object after __typename, mirroring how
      // fromJson read both from the same JSON object.
      CharacterFragmentImpl_ResponseAdapter.CharacterFragment.toJson(writer, customScalarAdapters,
          value.characterFragment)
    }
  }

  /**
   * Entry point for the whole response: it reads the top-level User key, which may be null or
   * absent without raising an error.
   */
  object Data : Adapter<FavoriteCharactersQuery.Data> {
    val RESPONSE_FIELD_NAMES: List<String> = listOf(
      "User",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FavoriteCharactersQuery.Data {
      var user: FavoriteCharactersQuery.User? = null

      while (true) {
        when (reader.selectName(RESPONSE_FIELD_NAMES)) {
          0 -> user = User.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FavoriteCharactersQuery.Data(
        user = user,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FavoriteCharactersQuery.Data,
    ) {
      writer.name("User")
      // Writes the User key as fromJson reads it, and a null user is written as a JSON null.
      User.obj().nullable().toJson(writer, customScalarAdapters, value.user)
    }
  }
}
