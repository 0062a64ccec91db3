/*
 * Converts the JSON response of GetStaffInMediaQuery into its Kotlin data classes and back. Data
 * holds one Media with an id, a __typename and a Staff connection, and Staff holds a PageInfo and
 * a list of Edges, each with a role and a Node. Each fromJson reads the listed field names, in
 * whatever order they arrive, into local variables, then builds the object and calls missingField
 * for any required field that never appeared. Node and PageInfo read __typename, rewind, and let a
 * shared fragment adapter parse the same object again, while each toJson writes its fields in a
 * fixed order.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.GetStaffInMediaQuery
import moe.galraria.aluminium.fragment.PageInfoImpl_ResponseAdapter
import moe.galraria.aluminium.fragment.StaffViewFragmentImpl_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object GetStaffInMediaQuery_ResponseAdapter {
  object Data : Adapter<GetStaffInMediaQuery.Data> {
    /**
     * The position of each name is the index selectName returns, and the when branches match on
     * that index, so reordering this list would send values to the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("Media")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetStaffInMediaQuery.Data {
      var _media: GetStaffInMediaQuery.Media? = null

      // The loop ends on the first index that matches none of the branches, which happens once the
      // object has no more listed names.
      while (true) {
        val __name = reader.selectName(RESPONSE_NAMES)
        when (__name) {
          // obj(false) reads Media as a nested object without buffering it, and nullable() turns a
          // JSON null into a null media.
          0 -> _media = Media.obj(false).nullable().fromJson(reader, customScalarAdapters)

          else -> break
        }
      }

      // If "Media" never appears, media stays null without raising an error.
      return GetStaffInMediaQuery.Data(
          media = _media
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetStaffInMediaQuery.Data) {
      writer.name("Media")
      Media.obj(false).nullable().toJson(writer, customScalarAdapters, value.media)
    }
  }

  object Edge : Adapter<GetStaffInMediaQuery.Edge> {
    val RESPONSE_NAMES: List<String> = listOf("node", "role")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetStaffInMediaQuery.Edge {
      var _node: GetStaffInMediaQuery.Node? = null
      var _role: String? = null

      while (true) {
        val __name = reader.selectName(RESPONSE_NAMES)
        when (__name) {
          // obj(true) buffers the node object, because Node.fromJson calls rewind and needs to
          // read it a second time.
          0 -> _node = Node.obj(true).nullable().fromJson(reader, customScalarAdapters)
          1 -> _role = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetStaffInMediaQuery.Edge(
          node = _node,
          role = _role
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetStaffInMediaQuery.Edge) {
      writer.name("node")
      Node.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
      writer.name("role")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.role)
    }
  }

  object Media : Adapter<GetStaffInMediaQuery.Media> {
    val RESPONSE_NAMES: List<String> = listOf("staff", "id", "__typename")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetStaffInMediaQuery.Media {
      var _staff: GetStaffInMediaQuery.Staff? = null
      // The local is an Int? so that an absent "id" can be told apart from a real value, and the
      // value ends up in the mediaId property.
      var _mediaId: Int? = null
      var __typename: String? = null

      while (true) {
        val __name = reader.selectName(RESPONSE_NAMES)
        when (__name) {
          0 -> _staff = Staff.obj(false).nullable().fromJson(reader, customScalarAdapters)
          1 -> _mediaId = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // missingField is reached only when a required key never appeared. For example,
      // {"staff":null,"id":5} yields mediaId 5 and then fails on "__typename".
      return GetStaffInMediaQuery.Media(
          staff = _staff,
          mediaId = _mediaId ?: missingField(reader, "id"),
          typename = __typename ?: missingField(reader, "__typename")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetStaffInMediaQuery.Media) {
      writer.name("staff")
      Staff.obj(false).nullable().toJson(writer, customScalarAdapters, value.staff)
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.mediaId)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    }
  }

  object Node : Adapter<GetStaffInMediaQuery.Node> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetStaffInMediaQuery.Node {
      var __typename: String? = null

      while (true) {
        val __name = reader.selectName(RESPONSE_NAMES)
        when (__name) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Go back to the start of the object so the fragment adapter sees all of its fields
      reader.rewind()
      // The fragment adapter parses the whole rewound object, so __typename and the staff fields
      // are read from the same JSON.
      val staffViewFragment = StaffViewFragmentImpl_ResponseAdapter.StaffViewFragment.fromJson(reader, customScalarAdapters)

      return GetStaffInMediaQuery.Node(
          typename = __typename ?: missingField(reader, "__typename"),
          staffViewFragment = staffViewFragment
      )
    }

    /**
     * No begin or end of the object is written here, since the obj wrapper in Edge does that, and
     * the fragment's fields are written into the same object after __typename.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetStaffInMediaQuery.Node) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
      StaffViewFragmentImpl_ResponseAdapter.StaffViewFragment.toJson(writer, customScalarAdapters, value.staffViewFragment)
    }
  }

  object PageInfo : Adapter<GetStaffInMediaQuery.PageInfo> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetStaffInMediaQuery.PageInfo {
      var __typename: String? = null

      while (true) {
        val __name = reader.selectName(RESPONSE_NAMES)
        when (__name) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Go back to the start of the object so the fragment adapter sees all of its fields
      reader.rewind()
      // The same rewind-and-reparse pattern as Node, which is why Staff reads PageInfo with
      // obj(true).
      val pageInfo = PageInfoImpl_ResponseAdapter.PageInfo.fromJson(reader, customScalarAdapters)

      return GetStaffInMediaQuery.PageInfo(
          typename = __typename ?: missingField(reader, "__typename"),
          pageInfo = pageInfo
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetStaffInMediaQuery.PageInfo) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
      // The fragment writes its fields into the object that already holds __typename.
      PageInfoImpl_ResponseAdapter.PageInfo.toJson(writer, customScalarAdapters, value.pageInfo)
    }
  }

  object Staff : Adapter<GetStaffInMediaQuery.Staff> {
    val RESPONSE_NAMES: List<String> = listOf("pageInfo", "edges")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetStaffInMediaQuery.Staff {
      var _pageInfo: GetStaffInMediaQuery.PageInfo? = null
      var _edges: List<GetStaffInMediaQuery.Edge?>? = null

      while (true) {
        val __name = reader.selectName(RESPONSE_NAMES)
        when (__name) {
          // Buffered reading is required here because PageInfo.fromJson rewinds the object.
          0 -> _pageInfo = PageInfo.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // The chain is read from the inside out: each element is an Edge object or null, and the
          // list itself may also be null. For example, "edges":[null,{...}] gives a list of two
          // entries whose first entry is null.
          1 -> _edges = Edge.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetStaffInMediaQuery.Staff(
          pageInfo = _pageInfo,
          edges = _edges
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetStaffInMediaQuery.Staff) {
      writer.name("pageInfo")
      PageInfo.obj(true).nullable().toJson(writer, customScalarAdapters, value.pageInfo)
      writer.name("edges")
      Edge.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
    }
  }
}
