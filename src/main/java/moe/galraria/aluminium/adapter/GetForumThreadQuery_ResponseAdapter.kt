/*
 * Converts the forum thread query's JSON response to and from its Kotlin model objects. Data reads
 * the top-level "Thread" and "Page" keys and hands each to the nested adapter of the same name,
 * and Page in turn hands "pageInfo" to PageInfo. Thread and Page read __typename, rewind the
 * reader and let a shared fragment adapter parse the same object again. For that reason both are
 * wrapped with obj(true), which buffers the object so the rewind is possible. Each toJson writes
 * the keys that fromJson reads, so output produced here can be parsed back.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.GetForumThreadQuery
import moe.galraria.aluminium.fragment.PageThrdCommentsFragmentImpl_ResponseAdapter
import moe.galraria.aluminium.fragment.ThreadFragmentImpl_ResponseAdapter

public object GetForumThreadQuery_ResponseAdapter {
  public object Data : Adapter<GetForumThreadQuery.Data> {
    /**
     * The position of each name in this list is the index selectName returns, so the when branches
     * below must keep the same order.
     */
    private val RESPONSE_NAMES = listOf("Thread", "Page")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetForumThreadQuery.Data {
      var _thread:  GetForumThreadQuery.Thread? = null
      var _page:  GetForumThreadQuery.Page? = null
      // The loop ends when selectName returns a value outside the list, which is -1 once the
      // object ends; a key that never appears leaves its field null, just as a JSON null does.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffered because Thread.fromJson rewinds; nullable() turns a JSON null into a null
          // thread without calling Thread at all.
          0 -> _thread = Thread.obj(true).nullable().fromJson(reader, customScalarAdapters)
          1 -> _page = Page.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetForumThreadQuery.Data(
        thread = _thread,
        page = _page
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetForumThreadQuery.Data
    ) {
      writer.name("Thread")
      Thread.obj(true).nullable().toJson(writer, customScalarAdapters, value.thread)
      writer.name("Page")
      Page.obj(true).nullable().toJson(writer, customScalarAdapters, value.page)
    }
  }

  public object Thread : Adapter<GetForumThreadQuery.Thread> {
    private val RESPONSE_NAMES = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetForumThreadQuery.Thread {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment reads the same object again from its start
      reader.rewind()
      // The fragment is parsed before the __typename check, so on an object lacking __typename an
      // error raised inside the fragment can surface first.
      val _threadFragment = ThreadFragmentImpl_ResponseAdapter.ThreadFragment.fromJson(reader,
          customScalarAdapters)
      // missingField raises an error, so a Thread returned from here always carries a non-null
      // __typename.
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return GetForumThreadQuery.Thread(
        __typename = __typename,
        threadFragment = _threadFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetForumThreadQuery.Thread
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written straight into the same object after __typename, with no
      // key of their own, which is the flat shape fromJson rereads after rewinding.
      ThreadFragmentImpl_ResponseAdapter.ThreadFragment.writeThreadFragment(
          writer,
          customScalarAdapters, value.threadFragment)
    }
  }

  public object Page : Adapter<GetForumThreadQuery.Page> {
    private val RESPONSE_NAMES = listOf("__typename", "pageInfo")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetForumThreadQuery.Page {
      var __typename: String? = null
      var _pageInfo: GetForumThreadQuery.PageInfo? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(false) is enough here, since PageInfo contains no fragment and never rewinds the
          // reader.
          1 -> _pageInfo = PageInfo.obj(false).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // The fragment reads the same object again from its start
      reader.rewind()
      val _pageThrdCommentsFragment = PageThrdCommentsFragmentImpl_ResponseAdapter.PageThrdCommentsFragment.fromJson(reader,
          customScalarAdapters)
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return GetForumThreadQuery.Page(
        __typename = __typename,
        pageInfo = _pageInfo,
        pageThrdCommentsFragment = _pageThrdCommentsFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetForumThreadQuery.Page
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("pageInfo")
      PageInfo.obj(false).nullable().toJson(writer, customScalarAdapters, value.pageInfo)
      // Appends the fragment's fields to the Page object after pageInfo, keeping the flat shape
      // that fromJson reads back after its rewind.
      PageThrdCommentsFragmentImpl_ResponseAdapter.PageThrdCommentsFragment.toJson(writer,
          customScalarAdapters, value.pageThrdCommentsFragment)
    }
  }

  public object PageInfo : Adapter<GetForumThreadQuery.PageInfo> {
    private val RESPONSE_NAMES = listOf("lastPage")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetForumThreadQuery.PageInfo {
      // lastPage stays null when the key is absent or its value is JSON null, because
      // NullableIntAdapter accepts null.
      var _lastPage: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _lastPage = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetForumThreadQuery.PageInfo(
        lastPage = _lastPage
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetForumThreadQuery.PageInfo
    ) {
      // The key is written even when lastPage is null, so the output holds an explicit null rather
      // than omitting it.
      writer.name("lastPage")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.lastPage)
    }
  }
}
