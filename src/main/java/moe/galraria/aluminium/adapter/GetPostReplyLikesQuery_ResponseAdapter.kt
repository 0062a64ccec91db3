/*
 * Converts the JSON response of GetPostReplyLikesQuery to its model objects and back. Data reads
 * the ActivityReply key and hands it to ActivityReply, which reads a nullable list whose nullable
 * items are each parsed by Like. Like reads __typename and id, then rewinds the reader so the user
 * fragment adapter parses the same object again. toJson follows the same path and order, writing
 * each field name before its value.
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
import moe.galraria.aluminium.GetPostReplyLikesQuery
import moe.galraria.aluminium.fragment.UserViewBasicFragmentImpl_ResponseAdapter

internal object GetPostReplyLikesQuery_ResponseAdapter {
  object ActivityReply : Adapter<GetPostReplyLikesQuery.ActivityReply> {
    val RESPONSE_NAMES: List<String> = listOf("likes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPostReplyLikesQuery.ActivityReply {
      var _likes: List<GetPostReplyLikesQuery.Like?>? = null

      // Keys are read until selectName gives an index outside RESPONSE_NAMES, which falls to else
      // and stops; if likes never appears, it stays null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The wrapping order matters: each element may be null, the list may be null, and
          // obj(true) buffers each like object because Like.fromJson rewinds the reader.
          0 -> _likes = Like.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetPostReplyLikesQuery.ActivityReply(
        likes = _likes
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetPostReplyLikesQuery.ActivityReply
    ) {
      writer.name("likes")
      // This must use the same adapter chain as fromJson so that a value written here reads back
      // unchanged.
      Like.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.likes)
    }
  }

  object Data : Adapter<GetPostReplyLikesQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("ActivityReply")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPostReplyLikesQuery.Data {
      var _activityReply: GetPostReplyLikesQuery.ActivityReply? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // An absent or null ActivityReply gives a Data whose activityReply is null rather than
          // failing.
          0 -> _activityReply = ActivityReply.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetPostReplyLikesQuery.Data(
        activityReply = _activityReply
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetPostReplyLikesQuery.Data
    ) {
      writer.name("ActivityReply")
      ActivityReply.obj().nullable().toJson(writer, customScalarAdapters, value.activityReply)
    }
  }

  object Like : Adapter<GetPostReplyLikesQuery.Like> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPostReplyLikesQuery.Like {
      var __typename: String? = null
      var _id: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The fragment reads the same object again from the start
      reader.rewind()
      val _userViewBasicFragment = UserViewBasicFragmentImpl_ResponseAdapter.UserViewBasicFragment.fromJson(reader, customScalarAdapters)

      // Unlike likes, __typename and id are required; if either was not read, missingField fails
      // the parse instead of building a Like.
      return GetPostReplyLikesQuery.Like(
        __typename = __typename ?: missingField(reader, "__typename"),
        id = _id ?: missingField(reader, "id"),
        userViewBasicFragment = _userViewBasicFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetPostReplyLikesQuery.Like
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      // The fragment writes its fields into the same object after __typename and id, with no name
      // of its own, mirroring how fromJson rereads the whole object.
      UserViewBasicFragmentImpl_ResponseAdapter.UserViewBasicFragment.toJson(writer, customScalarAdapters, value.userViewBasicFragment)
    }
  }
}
