/*
 * Converts the paged forum thread list query's JSON response to and from Kotlin model objects.
 * Data reads "Page", Page reads "pageInfo" and "threads", and each element of threads goes to
 * Thread. Only Thread rewinds the reader so that the shared thread fragment adapter can reread the
 * object. Because of this, only Thread is wrapped with obj(true), and the other adapters use
 * obj(false). Page, its pageInfo, the threads list and every list element may each be null.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.GetForumThreadsQuery
import moe.galraria.aluminium.fragment.ThreadFragmentImpl_ResponseAdapter

public object GetForumThreadsQuery_ResponseAdapter {
  public object Data : Adapter<GetForumThreadsQuery.Data> {
    private val RESPONSE_NAMES = listOf("Page")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetForumThreadsQuery.Data {
      var _page:  GetForumThreadsQuery.Page? = null
      // A missing "Page" key and a JSON null both leave page null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(false) suffices because Page.fromJson reads its keys once and never rewinds.
          0 -> _page = Page.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetForumThreadsQuery.Data(
        page = _page
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetForumThreadsQuery.Data
    ) {
      writer.name("Page")
      Page.obj(false).nullable().toJson(writer, customScalarAdapters, value.page)
    }
  }

  public object Page : Adapter<GetForumThreadsQuery.Page> {
    private val RESPONSE_NAMES = listOf("pageInfo", "threads")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetForumThreadsQuery.Page {
      var _pageInfo:  GetForumThreadsQuery.PageInfo? = null
      var _threads:  List<GetForumThreadsQuery.Thread?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _pageInfo = PageInfo.obj(false).nullable().fromJson(reader,
              customScalarAdapters)
          // Read from the inside out, this is a nullable list of nullable, buffered threads. For
          // example, an array holding one thread object and one null yields a two-element list
          // whose second element is null, and a JSON null for the key yields a null list.
          1 -> _threads =
              Thread.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetForumThreadsQuery.Page(
        pageInfo = _pageInfo,
        threads = _threads
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetForumThreadsQuery.Page
    ) {
      writer.name("pageInfo")
      PageInfo.obj(false).nullable().toJson(writer, customScalarAdapters, value.pageInfo)
      writer.name("threads")
      // Each list element goes through the same buffered Thread adapter, and a null element is
      // written as JSON null.
      Thread.obj(true).nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.threads)
    }
  }

  public object PageInfo : Adapter<GetForumThreadsQuery.PageInfo> {
    /**
     * Both values are optional; either one stays null when its key is absent or holds JSON null.
     */
    private val RESPONSE_NAMES = listOf("currentPage", "hasNextPage")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetForumThreadsQuery.PageInfo {
      var _currentPage: Int? = null
      var _hasNextPage: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _currentPage = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _hasNextPage = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetForumThreadsQuery.PageInfo(
        currentPage = _currentPage,
        hasNextPage = _hasNextPage
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetForumThreadsQuery.PageInfo
    ) {
      writer.name("currentPage")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.currentPage)
      writer.name("hasNextPage")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
    }
  }

  public object Thread : Adapter<GetForumThreadsQuery.Thread> {
    private val RESPONSE_NAMES = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetForumThreadsQuery.Thread {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment reads the same object again from its start
      reader.rewind()
      // The thread fragment is parsed before the __typename check, so an error raised inside the
      // fragment can surface first on malformed input.
      val _threadFragment = ThreadFragmentImpl_ResponseAdapter.ThreadFragment.fromJson(reader,
          customScalarAdapters)
      // missingField raises an error, so any Thread returned from here has __typename set.
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return GetForumThreadsQuery.Thread(
        __typename = __typename,
        threadFragment = _threadFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetForumThreadsQuery.Thread
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields follow __typename in the same object, with no key wrapping them.
      ThreadFragmentImpl_ResponseAdapter.ThreadFragment.writeThreadFragment(
          writer,
          customScalarAdapters, value.threadFragment)
    }
  }
}
