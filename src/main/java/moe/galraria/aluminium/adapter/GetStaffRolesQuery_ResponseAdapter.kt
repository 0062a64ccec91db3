/*
 * Converts the staff-roles query's JSON response to and from the nested GetStaffRolesQuery model
 * classes, with one adapter object for each level. Data holds Staff, Staff holds StaffMedia,
 * StaffMedia holds a list of Edge plus a PageInfo, and each Edge holds a Node. Each fromJson reads
 * its object's keys into local variables through selectName and builds the model once the loop
 * ends, and each toJson writes the same keys in a fixed order. Node and PageInfo also read a
 * fragment from the same JSON object, so their callers wrap them with obj(true), which buffers the
 * object and makes the rewind possible.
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
import moe.galraria.aluminium.GetStaffRolesQuery
import moe.galraria.aluminium.fragment.MediaViewImpl_ResponseAdapter
import moe.galraria.aluminium.fragment.PageInfoImpl_ResponseAdapter

public object GetStaffRolesQuery_ResponseAdapter {
  public object Data : Adapter<GetStaffRolesQuery.Data> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetStaffRolesQuery.Data {
      var staff: GetStaffRolesQuery.Staff? = null

      // Loops until selectName returns no listed index; a key that never appears leaves its
      // variable null, which is accepted here because staff is nullable.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(false) handles the nested object's braces without buffering, and nullable() turns
          // a JSON null into a null staff.
          0 -> staff = Staff.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetStaffRolesQuery.Data(
        staff = staff
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      `value`: GetStaffRolesQuery.Data
    ) {
      // The key is written exactly as "Staff" to match RESPONSE_NAMES, so fromJson can read this
      // output back.
      writer.name("Staff")
      Staff.obj(false).nullable().toJson(writer, adapters, value.staff)
    }

    /**
     * Each name's position in this list is the index selectName returns, so the list order must
     * match the when branches in fromJson.
     */
    private val RESPONSE_NAMES: List<String> = listOf("Staff")
  }

  public object Staff : Adapter<GetStaffRolesQuery.Staff> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetStaffRolesQuery.Staff {
      var staffMedia: GetStaffRolesQuery.StaffMedia? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> staffMedia = StaffMedia.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetStaffRolesQuery.Staff(
        staffMedia = staffMedia
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      `value`: GetStaffRolesQuery.Staff
    ) {
      writer.name("staffMedia")
      StaffMedia.obj(false).nullable().toJson(writer, adapters, value.staffMedia)
    }

    private val RESPONSE_NAMES: List<String> = listOf("staffMedia")
  }

  public object StaffMedia : Adapter<GetStaffRolesQuery.StaffMedia> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetStaffRolesQuery.StaffMedia {
      var edges: List<GetStaffRolesQuery.Edge?>? = null
      var pageInfo: GetStaffRolesQuery.PageInfo? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Reads an array that may itself be null, where each element may be null or an Edge
          // object; for example, [null, {...}] gives a two-entry list whose first entry is null.
          0 -> edges = Edge.obj(false).nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          // obj(true) buffers the PageInfo object so that PageInfo.fromJson can rewind it and read
          // it a second time for the fragment.
          1 -> pageInfo = PageInfo.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetStaffRolesQuery.StaffMedia(
        edges = edges,
        pageInfo = pageInfo
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      `value`: GetStaffRolesQuery.StaffMedia
    ) {
      writer.name("edges")
      Edge.obj(false).nullable().list().nullable().toJson(writer, adapters, value.edges)
      writer.name("pageInfo")
      PageInfo.obj(true).nullable().toJson(writer, adapters, value.pageInfo)
    }

    private val RESPONSE_NAMES: List<String> = listOf("edges", "pageInfo")
  }

  public object Edge : Adapter<GetStaffRolesQuery.Edge> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetStaffRolesQuery.Edge {
      var node: GetStaffRolesQuery.Node? = null
      var staffRole: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffered for the same reason: Node.fromJson rewinds so that the media fragment adapter
          // can read the object again.
          0 -> node = Node.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // staffRole is optional; a missing key and a JSON null both leave it null.
          1 -> staffRole = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetStaffRolesQuery.Edge(
        node = node,
        staffRole = staffRole
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      `value`: GetStaffRolesQuery.Edge
    ) {
      writer.name("node")
      Node.obj(true).nullable().toJson(writer, adapters, value.node)
      writer.name("staffRole")
      NullableStringAdapter.toJson(writer, adapters, value.staffRole)
    }

    private val RESPONSE_NAMES: List<String> = listOf("node", "staffRole")
  }

  public object Node : Adapter<GetStaffRolesQuery.Node> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetStaffRolesQuery.Node {
      // Both values are required and start as null only so that a missing key can be detected
      // after the loop.
      var __typename: String? = null
      var id: Int? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewind so the fragment adapter reads the same object again
      reader.rewind()
      // The fragment adapter reads the same buffered object from its start, so the keys already
      // consumed above are available to it again.
      val mediaView = MediaViewImpl_ResponseAdapter.MediaView.fromJson(reader, customScalarAdapters)
      // missingField fails the parse when __typename or id never appeared, rather than building a
      // Node with a null value.
      return GetStaffRolesQuery.Node(
        __typename = __typename ?: missingField(reader, "__typename"),
        id = id ?: missingField(reader, "id"),
        mediaView = mediaView
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      `value`: GetStaffRolesQuery.Node
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, adapters, value.__typename)
      writer.name("id")
      IntAdapter.toJson(writer, adapters, value.id)
      // No writer.name call comes before this, so the fragment's fields are written into this same
      // JSON object, next to __typename and id.
      MediaViewImpl_ResponseAdapter.MediaView.toJson(writer, adapters, value.mediaView)
    }

    private val RESPONSE_NAMES: List<String> = listOf("__typename", "id")
  }

  public object PageInfo : Adapter<GetStaffRolesQuery.PageInfo> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetStaffRolesQuery.PageInfo {
      var __typename: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewind so the fragment adapter reads the same object again
      reader.rewind()
      // Reads the page-info fragment from the rewound object, the same way Node reads its media
      // fragment.
      val pageInfo = PageInfoImpl_ResponseAdapter.PageInfo.fromJson(reader, customScalarAdapters)
      return GetStaffRolesQuery.PageInfo(
        __typename = __typename ?: missingField(reader, "__typename"),
        pageInfo = pageInfo
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      `value`: GetStaffRolesQuery.PageInfo
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, adapters, value.__typename)
      // Writes the fragment's fields directly into the current object, after __typename.
      PageInfoImpl_ResponseAdapter.PageInfo.toJson(writer, adapters, value.pageInfo)
    }

    private val RESPONSE_NAMES: List<String> = listOf("__typename")
  }
}
