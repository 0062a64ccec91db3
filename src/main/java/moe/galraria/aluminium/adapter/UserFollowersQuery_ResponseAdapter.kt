/*
 * Converts the followers query response between JSON and its model objects through three nested
 * adapters: Data reads an optional Page, and Page reads a list of Follower entries, passing the
 * same reader down each level. Page and Follower first read their own listed fields. They then
 * rewind the reader so that a fragment adapter reads the same object again, for page info or for
 * basic user fields. When writing, each adapter emits its own fields and then lets the fragment
 * adapter add its fields to the same object.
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
import moe.galraria.aluminium.UserFollowersQuery
import moe.galraria.aluminium.fragment.UserViewBasicFragmentImpl_ResponseAdapter
import moe.galraria.aluminium.fragment._PageInfoImpl_ResponseAdapter

public object UserFollowersQuery_ResponseAdapter {
  /**
   * Reads and writes [UserFollowersQuery.Data] as JSON.
   */
  public object Data : Adapter<UserFollowersQuery.Data> {
    /**
     * The position of a name in this list is the number selectName returns, so the when branches
     * must keep the same order.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "Page"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserFollowersQuery.Data {
      var page: UserFollowersQuery.Page? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A missing or null Page leaves page null, because this level has no missingField check.
          0 -> page = Page.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UserFollowersQuery.Data(
        page = page
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UserFollowersQuery.Data,
    ) {
      // The key is always written; when page is null, its value is written as null.
      writer.name("Page")
      Page.obj(true).nullable().toJson(writer, customScalarAdapters, value.page)
    }
  }

  /**
   * Reads and writes [UserFollowersQuery.Page] as JSON.
   */
  public object Page : Adapter<UserFollowersQuery.Page> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "followers"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserFollowersQuery.Page {
      var __typename: String? = null
      // This is a nullable list of nullable entries, so both a null list and null items are
      // accepted.
      var followers: List<UserFollowersQuery.Follower?>? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers each follower object, so Follower can rewind it for the fragment
          // read.
          1 -> followers = Follower.obj(true).nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // The fragment reads its own fields from the start of the object again.
      reader.rewind()
      val pageInfo =
          _PageInfoImpl_ResponseAdapter._PageInfo.fromJson(reader, customScalarAdapters)
      // A missing __typename throws through missingField, while a missing followers key leaves the
      // list null.
      return UserFollowersQuery.Page(
        __typename = __typename ?: missingField(reader, "__typename"),
        followers = followers,
        _PageInfo = pageInfo
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UserFollowersQuery.Page,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("followers")
      Follower.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.followers)
      // No name is written first, so the fragment's fields land in the same JSON object as
      // __typename and followers.
      _PageInfoImpl_ResponseAdapter._PageInfo.toJson(writer, customScalarAdapters,
          value._PageInfo)
    }
  }

  /**
   * Reads and writes [UserFollowersQuery.Follower] as JSON.
   */
  public object Follower : Adapter<UserFollowersQuery.Follower> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "id"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserFollowersQuery.Follower {
      var __typename: String? = null
      // Example: {"__typename":"User","id":5} gives __typename User and id 5 before the reader is
      // rewound.
      var id: Int? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // id is required; if it is absent, missingField below fails the parse.
          1 -> id = IntAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // The fragment reads its own fields from the start of the object again.
      reader.rewind()
      val userViewBasicFragment =
          UserViewBasicFragmentImpl_ResponseAdapter.UserViewBasicFragment.fromJson(reader,
          customScalarAdapters)
      // Unlike in Page, every field read here is required and goes through missingField when
      // absent.
      return UserFollowersQuery.Follower(
        __typename = __typename ?: missingField(reader, "__typename"),
        id = id ?: missingField(reader, "id"),
        userViewBasicFragment = userViewBasicFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UserFollowersQuery.Follower,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters,
          value.id)
      // The fragment fields follow id inside the same object, matching how fromJson reads them
      // after rewinding.
      UserViewBasicFragmentImpl_ResponseAdapter.UserViewBasicFragment.toJson(writer,
          customScalarAdapters, value.userViewBasicFragment)
    }
  }
}
