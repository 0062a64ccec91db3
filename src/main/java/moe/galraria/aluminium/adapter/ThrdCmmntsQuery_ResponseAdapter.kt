/*
 * Converts the ThrdCmmntsQuery response between JSON and Kotlin objects through three nested
 * adapters. Data reads the Page key. Page reads __typename and pageInfo, then rewinds so the
 * PageThrdCommentsFragment adapter can read the same object. PageInfo does the same with the
 * PageInfoImpl adapter. Each nested object passes through obj(true), which buffers it so these
 * rewinds can return to its start, and nullable(), which maps JSON null to null. toJson mirrors
 * this order: it writes the plain fields first, then lets each fragment adapter append its fields
 * to the same object.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.ThrdCmmntsQuery
import moe.galraria.aluminium.fragment.PageInfoImpl_ResponseAdapter
import moe.galraria.aluminium.fragment.PageThrdCommentsFragment
import moe.galraria.aluminium.fragment.PageThrdCommentsFragmentImpl_ResponseAdapter

object ThrdCmmntsQuery_ResponseAdapter {
  object Data : Adapter<ThrdCmmntsQuery.Data> {
    val typeNames = listOf("Page")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ThrdCmmntsQuery.Data {
      var _page: ThrdCmmntsQuery.Page? = null
      while(true) {
        when (reader.selectName(typeNames)) {
          // page stays null both for a JSON null and when the Page key is absent.
          0 -> _page = Page.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ThrdCmmntsQuery.Data(
        page = _page
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ThrdCmmntsQuery.Data
    ) {
      writer.name("Page")
      Page.obj(true).nullable().toJson(writer, customScalarAdapters, value.page)
    }
  }

  object Page : Adapter<ThrdCmmntsQuery.Page> {
    /**
     * Index 0 fills _typename, and index 1 hands the nested pageInfo object to the PageInfo
     * adapter below.
     */
    val fieldNames = listOf("__typename", "pageInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ThrdCmmntsQuery.Page {
      var _typename: String? = null
      var _pageInfo: ThrdCmmntsQuery.PageInfo? = null
      var _pageThrdCommentsFragment: PageThrdCommentsFragment? = null
      while(true) {
        when (reader.selectName(fieldNames)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // The PageInfo adapter used here is the one below, which runs its own rewind and
          // fragment read inside the pageInfo object.
          1 -> _pageInfo = PageInfo.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment fields are read again from the start of the object
      reader.rewind()
      _pageThrdCommentsFragment = PageThrdCommentsFragmentImpl_ResponseAdapter.PageThrdCommentsFragment.fromJson(reader, customScalarAdapters)
      // Only __typename is required; a null or absent pageInfo passes through unchanged. This
      // check runs after the fragment pass.
      if (_typename == null) {
        missingField(reader, "__typename")
      }
      return ThrdCmmntsQuery.Page(
        typename = _typename,
        pageInfo = _pageInfo,
        pageThrdCommentsFragment = _pageThrdCommentsFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ThrdCmmntsQuery.Page
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)

      writer.name("pageInfo")
      PageInfo.obj(true).nullable().toJson(writer, customScalarAdapters, value.pageInfo)
      // The fragment adapter writes its fields after pageInfo into the object Page is writing,
      // without a key of its own.
      PageThrdCommentsFragmentImpl_ResponseAdapter.PageThrdCommentsFragment.toJson(writer, customScalarAdapters, value.pageThrdCommentsFragment)
    }
  }

  object PageInfo : Adapter<ThrdCmmntsQuery.PageInfo> {
    val fieldNames = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ThrdCmmntsQuery.PageInfo {
      var _typename: String? = null
      while(true) {
        when (reader.selectName(fieldNames)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment fields are read again from the start of the object
      reader.rewind()
      // The PageInfoImpl result is stored as pageInfo, so ThrdCmmntsQuery.PageInfo holds both
      // typename and that object.
      val _pageInfo = PageInfoImpl_ResponseAdapter.PageInfo.fromJson(reader, customScalarAdapters)
      if (_typename == null) {
        missingField(reader, "__typename")
      }
      return ThrdCmmntsQuery.PageInfo(
        typename = _typename,
        pageInfo = _pageInfo
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ThrdCmmntsQuery.PageInfo
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
      // Writes the PageInfoImpl fields straight after __typename in the same object.
      PageInfoImpl_ResponseAdapter.PageInfo.toJson(writer, customScalarAdapters, value.pageInfo)
    }
  }
}
