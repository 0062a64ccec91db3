/*
 * Converts the following query's JSON response to and from UserFollowingQuery's Data, Page and
 * Following values. Data reads the top-level Page. Page reads its typename and following list,
 * then rewinds so the page-info fragment adapter can read the same object again. Following does
 * the same for the user fragment. The nested objects that rewind are wrapped with obj(true), which
 * buffers them so they can be replayed; writing takes the same path, with fragment fields written
 * inline in the enclosing object.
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
import moe.galraria.aluminium.UserFollowingQuery
import moe.galraria.aluminium.fragment.UserViewBasicFragmentImpl_ResponseAdapter
import moe.galraria.aluminium.fragment._PageInfoImpl_ResponseAdapter

object UserFollowingQuery_ResponseAdapter {
  object Data : Adapter<UserFollowingQuery.Data> {
    /**
     * Response keys in index order: each selectName result matched in fromJson is a position in
     * this list.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "Page"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserFollowingQuery.Data {
      var _page: UserFollowingQuery.Page? = null

      // Reads keys until selectName returns an index with no case here, such as -1, which ends the
      // loop.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffered with obj(true) because Page.fromJson rewinds its reader; a JSON null, or an
          // absent key, leaves page null instead of failing.
          0 -> _page = Page.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UserFollowingQuery.Data(
        page = _page
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserFollowingQuery.Data
    ) {
      writer.name("Page")
      // obj opens and closes the nested object around Page.toJson, and nullable writes null when
      // value.page is null.
      Page.obj(true).nullable().toJson(writer, customScalarAdapters, value.page)
    }
  }

  object Following : Adapter<UserFollowingQuery.Following> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
        "id"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserFollowingQuery.Following {
      var __typename: String? = null
      var id: Int? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The fragment's fields are read again from the start of the same object
      reader.rewind()
      val _userViewBasicFragment = UserViewBasicFragmentImpl_ResponseAdapter.UserViewBasicFragment
          .fromJson(reader, customScalarAdapters)

      // __typename and id are required: if either is still null after the loop, missingField fails
      // the read.
      return UserFollowingQuery.Following(
        typename = __typename ?: missingField(reader, "__typename"),
        id = id ?: missingField(reader, "id"),
        userViewBasicFragment = _userViewBasicFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserFollowingQuery.Following
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)

      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)

      // No name is written first, because the fragment adapter writes its fields straight into the
      // same object as typename and id.
      UserViewBasicFragmentImpl_ResponseAdapter.UserViewBasicFragment.toJson(writer,
          customScalarAdapters, value.userViewBasicFragment)
    }
  }

  object Page : Adapter<UserFollowingQuery.Page> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
        "following"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserFollowingQuery.Page {
      var __typename: String? = null
      var following: List<UserFollowingQuery.Following?>? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // Both the list and each element may be null: "following":[null,{...}] yields a list of
          // size 2 whose first item is null.
          1 -> following =
              Following.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The fragment's fields are read again from the start of the same object
      reader.rewind()
      val _pageInfo = _PageInfoImpl_ResponseAdapter._PageInfo.fromJson(reader, customScalarAdapters)

      // following stays null when the key is absent, unlike typename, which is required.
      return UserFollowingQuery.Page(
        typename = __typename ?: missingField(reader, "__typename"),
        following = following,
        pageInfo = _pageInfo
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserFollowingQuery.Page
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)

      writer.name("following")
      Following.obj(true).nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.following)

      // Page-info fields are written inline after following, inside the object that the caller's
      // obj wrapper opened.
      _PageInfoImpl_ResponseAdapter._PageInfo.toJson(writer, customScalarAdapters,
          value.pageInfo)
    }
  }
}
