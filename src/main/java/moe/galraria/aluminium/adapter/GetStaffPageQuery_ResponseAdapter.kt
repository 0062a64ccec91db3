/*
 * Converts the staff page query's JSON response to and from the GetStaffPageQuery model types,
 * with one Adapter object per nesting level. Data reads the Page field, and Page reads pageInfo
 * and a staff list. PageInfo and Staff each read __typename, rewind, and hand the same object to a
 * fragment adapter. Page therefore wraps them with obj(true), which buffers each object so it can
 * be replayed. Writing follows the same field order as reading.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.GetStaffPageQuery
import moe.galraria.aluminium.fragment.PageInfoImpl_ResponseAdapter
import moe.galraria.aluminium.fragment.StaffViewFragmentImpl_ResponseAdapter

object GetStaffPageQuery_ResponseAdapter {
  object Data : Adapter<GetStaffPageQuery.Data> {
    /**
     * These are the field names looked for at the response root. selectName gives the matching
     * index, so 0 means Page.
     */
    val possibleTypes: List<String> = listOf("Page")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetStaffPageQuery.Data {
      var page: GetStaffPageQuery.Page? = null
      // The loop runs until selectName gives anything but 0. If Page never appears, page stays
      // null and Data holds null.
      while(true) {
        when(reader.selectName(possibleTypes)) {
          // obj(false) reads Page without buffering, because Page itself never rewinds the reader.
          0 -> page =
              GetStaffPageQuery_ResponseAdapter.Page.obj(false).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GetStaffPageQuery.Data(
        page = page
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetStaffPageQuery.Data
    ) {
      writer.name("Page")
      GetStaffPageQuery_ResponseAdapter.Page.obj(false).nullable().toJson(writer,
          customScalarAdapters, value.page)
    }
  }

  object Page : Adapter<GetStaffPageQuery.Page> {
    val fieldNames: List<String> = listOf("pageInfo", "staff")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetStaffPageQuery.Page {
      var pageInfo: GetStaffPageQuery.PageInfo? = null
      var staff: List<GetStaffPageQuery.Staff?>? = null
      while(true) {
        when(reader.selectName(fieldNames)) {
          // obj(true) buffers the pageInfo object so that PageInfo.fromJson can rewind and read it
          // a second time.
          0 -> pageInfo =
              GetStaffPageQuery_ResponseAdapter.PageInfo.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          // Both the list and each of its elements may be null. For example, [null, {...}] gives a
          // two-element list whose first entry is null.
          1 -> staff =
              GetStaffPageQuery_ResponseAdapter.Staff.obj(true).nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GetStaffPageQuery.Page(
        pageInfo = pageInfo,
        staff = staff
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetStaffPageQuery.Page
    ) {
      writer.name("pageInfo")
      GetStaffPageQuery_ResponseAdapter.PageInfo.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.pageInfo)
      // staff is written either as null or as a list that keeps its null entries, matching what
      // fromJson accepts.
      writer.name("staff")
      GetStaffPageQuery_ResponseAdapter.Staff.obj(true).nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.staff)
    }
  }

  object PageInfo : Adapter<GetStaffPageQuery.PageInfo> {
    val fieldNames: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetStaffPageQuery.PageInfo {
      var __typename: String? = null
      while(true) {
        when(reader.selectName(fieldNames)) {
          // Any field other than __typename ends the loop. The fragment adapter picks up those
          // fields after the rewind.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment adapter reads the same object again from its start.
      reader.rewind()
      // This relies on Page's obj(true) buffering. pageInfo is parsed before the __typename check
      // below, so a missing __typename fails only after the fragment read.
      val pageInfo = PageInfoImpl_ResponseAdapter.PageInfo.fromJson(reader, customScalarAdapters)
      return GetStaffPageQuery.PageInfo(
        __typename = __typename ?: missingField(reader, "__typename"),
        pageInfo = pageInfo
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetStaffPageQuery.PageInfo
    ) {
      // There is no beginObject here, because the obj wrapper opens and closes the object. The
      // fragment adapter then adds its fields into that same object after __typename.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      PageInfoImpl_ResponseAdapter.PageInfo.toJson(writer, customScalarAdapters, value.pageInfo)
    }
  }

  object Staff : Adapter<GetStaffPageQuery.Staff> {
    val fieldNames: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetStaffPageQuery.Staff {
      var __typename: String? = null
      while(true) {
        when(reader.selectName(fieldNames)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment adapter reads the same object again from its start.
      reader.rewind()
      // As in PageInfo, the buffered staff element is replayed into StaffViewFragment. A missing
      // __typename fails only after this read.
      val staffViewFragment =
          StaffViewFragmentImpl_ResponseAdapter.StaffViewFragment.fromJson(reader,
          customScalarAdapters)
      return GetStaffPageQuery.Staff(
        __typename = __typename ?: missingField(reader, "__typename"),
        staffViewFragment = staffViewFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetStaffPageQuery.Staff
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same object after __typename, in the order fromJson
      // expects.
      StaffViewFragmentImpl_ResponseAdapter.StaffViewFragment.toJson(writer,
          customScalarAdapters, value.staffViewFragment)
    }
  }
}
