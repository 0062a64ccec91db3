// @formatter:off
@file:Suppress(
    "unused"
)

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
import moe.galraria.aluminium.GetPageStudiosQuery
import moe.galraria.aluminium.fragment.PageInfoImpl_ResponseAdapter
import moe.galraria.aluminium.fragment.StudioView
import moe.galraria.aluminium.fragment.StudioViewImpl_ResponseAdapter

/**
 * Groups the adapters that read and write this query's response JSON. Data passes the "Page" value
 * to Page. Page passes page info to PageInfo and each list entry to Studio. Studio and PageInfo
 * each read only __typename themselves and leave the rest of their fields to a fragment adapter.
 */
object GetPageStudiosQuery_ResponseAdapter {
  object Data: Adapter<GetPageStudiosQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPageStudiosQuery.Data {
      var _page: GetPageStudiosQuery.Page? = null
      // Each key found in RESPONSE_FIELDS gives its index; any other result from selectName ends
      // the loop, and whatever the object holds has then been read.
      loop@while (true) {
        when (reader.selectName(RESPONSE_FIELDS)) {
          // This adapter is built with obj(false) because Page never rewinds. Studio and PageInfo
          // get obj(true) because their fromJson calls rewind on the object.
          0 -> _page = Page.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Page is nullable, so a response without "Page" gives a Data whose page is null instead of
      // an error.
      return GetPageStudiosQuery.Data(_page)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetPageStudiosQuery.Data
    ) {
      writer.name("Page")
      // The "Page" key is always written; the nullable wrapper writes a JSON null when page is
      // null.
      Page.obj(false).nullable().toJson(writer, customScalarAdapters, value.page)
    }

    val RESPONSE_FIELDS = listOf("Page")

  }

  object Page: Adapter<GetPageStudiosQuery.Page> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPageStudiosQuery.Page {
      var _pageInfo: GetPageStudiosQuery.PageInfo? = null
      var _studios: List<GetPageStudiosQuery.Studio?>? = null
      loop@while (true) {
        when (reader.selectName(RESPONSE_FIELDS)) {
          0 -> _pageInfo = PageInfo.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // Nulls are allowed at two levels: the whole studios list may be null, and so may any
          // entry in it. For example, [null, {...}] reads as a two-element list whose first
          // element is null.
          1 -> _studios = Studio.obj(
              true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GetPageStudiosQuery.Page(_pageInfo, _studios)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetPageStudiosQuery.Page
    ) {
      writer.name("pageInfo")
      PageInfo.obj(true).nullable().toJson(writer, customScalarAdapters, value.pageInfo)
      writer.name("studios")
      // The same wrapper chain as in fromJson is used, so reading and writing take the same JSON
      // shape.
      Studio.obj(true).nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.studios)
    }

    val RESPONSE_FIELDS = listOf("pageInfo", "studios")

  }

  object Studio: Adapter<GetPageStudiosQuery.Studio> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPageStudiosQuery.Studio {
      var _typename: String? = null
      var _studioView: StudioView? = null
      loop@while (true) {
        when (reader.selectName(RESPONSE_FIELDS)) {
          // Only __typename is matched in this loop; every other field of the object is left for
          // the fragment adapter.
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The fragment reads its fields from the start of the buffered object
      reader.rewind()
      _studioView = StudioViewImpl_ResponseAdapter.StudioView.fromJson(reader, customScalarAdapters)
      // __typename is required: if the object never contained it, missingField raises an error
      // rather than building a Studio.
      if (_typename == null) {
        missingField(reader, "__typename")
      }
      var __typename:String = _typename!!
      return GetPageStudiosQuery.Studio(__typename, _studioView)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetPageStudiosQuery.Studio
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written into the same JSON object right after __typename, with
      // no key of their own. This keeps the output flat, as the input was.
      StudioViewImpl_ResponseAdapter.StudioView.toJson(writer, customScalarAdapters,
          value.studioView)
    }

    val RESPONSE_FIELDS = listOf("__typename")

  }

  object PageInfo: Adapter<GetPageStudiosQuery.PageInfo> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPageStudiosQuery.PageInfo {
      var _typename: String? = null
      var _pageInfo: moe.galraria.aluminium.fragment.PageInfo? = null
      loop@while (true) {
        when (reader.selectName(RESPONSE_FIELDS)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The fragment reads its fields from the start of the buffered object
      reader.rewind()
      // PageInfo reads the same way as Studio: once for __typename, then again from the start
      // through the fragment adapter.
      _pageInfo = PageInfoImpl_ResponseAdapter.PageInfo.fromJson(reader, customScalarAdapters)
      if (_typename == null) {
        missingField(reader, "__typename")
      }
      var __typename:String = _typename!!
      return GetPageStudiosQuery.PageInfo(__typename, _pageInfo)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetPageStudiosQuery.PageInfo
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      PageInfoImpl_ResponseAdapter.PageInfo.toJson(writer, customScalarAdapters, value.pageInfo)
    }

    val RESPONSE_FIELDS = listOf("__typename")

  }
}
