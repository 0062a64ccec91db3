/*
 * Converts the JSON response of FavoriteStudiosQuery to and from its Kotlin model, with one nested
 * adapter per level: Data holds User, User holds Favourites, Favourites holds Studios, and Studios
 * holds a list of Edge plus a PageInfo, where each Edge holds a Node. Each fromJson walks the
 * fields with reader.selectName, which returns the field's index in the name list and -1 once the
 * object has no more fields, and keeps each value in a local until the model is built at the end.
 * Required fields that never appeared throw through missingField, while nullable ones stay null.
 * Node and PageInfo read their own __typename, rewind, and hand the same object to a fragment
 * adapter, so their callers wrap them with obj(true) to buffer the object and allow a second read.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.FavoriteStudiosQuery
import moe.galraria.aluminium.fragment.PageInfoImpl_ResponseAdapter
import moe.galraria.aluminium.fragment.StudioViewImpl_ResponseAdapter

public object FavoriteStudiosQuery_ResponseAdapter {
  public object Data : com.apollographql.apollo.api.Adapter<FavoriteStudiosQuery.Data> {
    /**
     * The position of a name in this list is the number matched by the when branches in fromJson,
     * so reordering the list without reordering the branches would store values in the wrong
     * locals.
     */
    public val RESPONSE_NAMES: List<String> = listOf("User")

    public override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): FavoriteStudiosQuery.Data {
      var _user: FavoriteStudiosQuery.User? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // User is nullable, so an explicit JSON null and an absent User key both give Data with
          // user = null.
          0 -> _user = FavoriteStudiosQuery_ResponseAdapter.User.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FavoriteStudiosQuery.Data(
        user = _user
      )
    }

    public override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: FavoriteStudiosQuery.Data) {
      writer.name("User")
      FavoriteStudiosQuery_ResponseAdapter.User.obj().nullable().toJson(writer, customScalarAdapters, value.user)
    }
  }

  public object User : com.apollographql.apollo.api.Adapter<FavoriteStudiosQuery.User> {
    /**
     * Indexes 0 to 2 match the when branches below; id and __typename are required, while
     * favourites may be null.
     */
    public val RESPONSE_FIELDS: List<String> = listOf("favourites", "id", "__typename")

    public override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): FavoriteStudiosQuery.User {
      var _favourites: FavoriteStudiosQuery.Favourites? = null
      var _id: Int? = null
      var _typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_FIELDS)) {
          0 -> _favourites = FavoriteStudiosQuery_ResponseAdapter.Favourites.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> {
            // Reached when selectName returns -1 at the end of the object; for example, an object
            // with favourites and __typename but no id throws here through missingField for "id".
            return FavoriteStudiosQuery.User(
              favourites = _favourites,
              id = _id ?: missingField(reader, "id"),
              typename = _typename ?: missingField(reader, "__typename")
            )
          }
        }
      }
    }

    /**
     * Writes only the fields, in the same order as RESPONSE_FIELDS; the surrounding braces come
     * from the obj() wrapper that callers put around this adapter.
     */
    public override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: FavoriteStudiosQuery.User) {
      writer.name("favourites")
      FavoriteStudiosQuery_ResponseAdapter.Favourites.obj().nullable().toJson(writer, customScalarAdapters, value.favourites)
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    }
  }

  public object Favourites : com.apollographql.apollo.api.Adapter<FavoriteStudiosQuery.Favourites> {
    public val RESPONSE_NAMES: List<String> = listOf("studios")

    public override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): FavoriteStudiosQuery.Favourites {
      var _studios: FavoriteStudiosQuery.Studios? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // If studios is absent or null, Favourites is built with studios = null.
          0 -> _studios = FavoriteStudiosQuery_ResponseAdapter.Studios.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FavoriteStudiosQuery.Favourites(
        studios = _studios
      )
    }

    public override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: FavoriteStudiosQuery.Favourites) {
      writer.name("studios")
      FavoriteStudiosQuery_ResponseAdapter.Studios.obj().nullable().toJson(writer, customScalarAdapters, value.studios)
    }
  }

  public object Studios : com.apollographql.apollo.api.Adapter<FavoriteStudiosQuery.Studios> {
    public val RESPONSE_FIELDS: List<String> = listOf("edges", "pageInfo")

    public override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): FavoriteStudiosQuery.Studios {
      var _edges: List<FavoriteStudiosQuery.Edge?>? = null
      var _pageInfo: FavoriteStudiosQuery.PageInfo? = null

      while (true) {
        when (reader.selectName(RESPONSE_FIELDS)) {
          // The adapters compose from the inside out: each element is an object that may be null,
          // the elements form a list, and the list itself may be null. For example, [null, {...}]
          // yields a two-element list whose first entry is null.
          0 -> _edges = FavoriteStudiosQuery_ResponseAdapter.Edge.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          // obj(true) buffers the pageInfo object, because PageInfo.fromJson rewinds the reader to
          // read that object a second time.
          1 -> _pageInfo = FavoriteStudiosQuery_ResponseAdapter.PageInfo.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> {
            return FavoriteStudiosQuery.Studios(
              edges = _edges,
              pageInfo = _pageInfo
            )
          }
        }
      }
    }

    public override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: FavoriteStudiosQuery.Studios) {
      writer.name("edges")
      FavoriteStudiosQuery_ResponseAdapter.Edge.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
      writer.name("pageInfo")
      FavoriteStudiosQuery_ResponseAdapter.PageInfo.obj(true).nullable().toJson(writer, customScalarAdapters, value.pageInfo)
    }
  }

  public object Edge : com.apollographql.apollo.api.Adapter<FavoriteStudiosQuery.Edge> {
    public val RESPONSE_FIELDS: List<String> = listOf("favouriteOrder", "node")

    public override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): FavoriteStudiosQuery.Edge {
      var _favouriteOrder: Int? = null
      var _node: FavoriteStudiosQuery.Node? = null

      while (true) {
        when (reader.selectName(RESPONSE_FIELDS)) {
          // An absent key and an explicit null both leave favouriteOrder null.
          0 -> _favouriteOrder = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // Buffered for the same reason as pageInfo: Node.fromJson rewinds to let the StudioView
          // fragment reread the object.
          1 -> _node = FavoriteStudiosQuery_ResponseAdapter.Node.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> {
            return FavoriteStudiosQuery.Edge(
              favouriteOrder = _favouriteOrder,
              node = _node
            )
          }
        }
      }
    }

    public override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: FavoriteStudiosQuery.Edge) {
      writer.name("favouriteOrder")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.favouriteOrder)
      writer.name("node")
      FavoriteStudiosQuery_ResponseAdapter.Node.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }
  }

  public object Node : com.apollographql.apollo.api.Adapter<FavoriteStudiosQuery.Node> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Expects a reader that can rewind to the start of the current object, which the obj(true)
     * wrapper in Edge provides.
     */
    public override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): FavoriteStudiosQuery.Node {
      var _typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Go back to the start of the object so the fragment adapter reads it too
      reader.rewind()
      // The fragment adapter reads the object from its start, including fields the loop above
      // skipped, and its result is kept next to typename.
      val studioView = StudioViewImpl_ResponseAdapter.StudioView.fromJson(reader, customScalarAdapters)
      // missingField runs only after the fragment read, so a node without __typename still goes
      // through the StudioView adapter before the throw.
      return FavoriteStudiosQuery.Node(
        typename = _typename ?: missingField(reader, "__typename"),
        studioView = studioView
      )
    }

    public override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: FavoriteStudiosQuery.Node) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
      // The fragment writes its fields straight into the same JSON object after __typename, not as
      // a nested object, which matches how fromJson read them from one object.
      StudioViewImpl_ResponseAdapter.StudioView.toJson(writer, customScalarAdapters, value.studioView)
    }
  }

  public object PageInfo : com.apollographql.apollo.api.Adapter<FavoriteStudiosQuery.PageInfo> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Needs a rewindable reader for the same reason as Node, which the obj(true) wrapper in
     * Studios provides.
     */
    public override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): FavoriteStudiosQuery.PageInfo {
      var _typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Go back to the start of the object so the fragment adapter reads it too
      reader.rewind()
      // The rewound object is read again from its start, so the PageInfo fragment sees every
      // field, not only __typename.
      val pageInfo = PageInfoImpl_ResponseAdapter.PageInfo.fromJson(reader, customScalarAdapters)
      return FavoriteStudiosQuery.PageInfo(
        typename = _typename ?: missingField(reader, "__typename"),
        pageInfo = pageInfo
      )
    }

    public override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: FavoriteStudiosQuery.PageInfo) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
      // The fragment's fields go into the same object that __typename was written into.
      PageInfoImpl_ResponseAdapter.PageInfo.toJson(writer, customScalarAdapters, value.pageInfo)
    }
  }
}
