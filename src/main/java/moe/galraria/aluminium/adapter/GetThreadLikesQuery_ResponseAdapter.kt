/*
 * Converts the JSON response of a thread likes query into GetThreadLikesQuery models and back.
 * Data reads the optional Thread object, and Thread reads its likes array. Each like is parsed by
 * Like, which reads __typename and id itself and then rewinds so that
 * UserViewBasicFragmentImpl_ResponseAdapter can parse the same object into a fragment. The rewind
 * needs a buffered reader, which is why the likes are read with obj(true) while Thread is read
 * with obj(false).
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.GetThreadLikesQuery
import moe.galraria.aluminium.fragment.UserViewBasicFragmentImpl_ResponseAdapter

object GetThreadLikesQuery_ResponseAdapter {
  object Data : com.apollographql.apollo.api.Adapter<GetThreadLikesQuery.Data> {
    val responseNames = listOf<String>(
        "Thread"
    )

    override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: CustomScalarAdapters): GetThreadLikesQuery.Data {
      var thread: GetThreadLikesQuery.Thread? = null
      while(true) {
        when (reader.selectName(responseNames)) {
          0 -> thread = Thread.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An absent Thread key and a JSON null both leave thread null instead of failing.
      return GetThreadLikesQuery.Data(
        thread = thread
      )
    }

    override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetThreadLikesQuery.Data) {
      writer.name("Thread")
      Thread.obj(false).nullable().toJson(writer, customScalarAdapters, value.thread)
    }
  }

  object Thread : com.apollographql.apollo.api.Adapter<GetThreadLikesQuery.Thread> {
    val responseNames = listOf<String>(
        "likes"
    )

    override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: CustomScalarAdapters): GetThreadLikesQuery.Thread {
      var likes: List<GetThreadLikesQuery.Like?>? = null
      while(true) {
        when (reader.selectName(responseNames)) {
          // obj(true) buffers each like object before Like.fromJson runs. Without that buffering,
          // the reader.rewind call inside Like could not return to the start of the object.
          0 -> likes = Like.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetThreadLikesQuery.Thread(
        likes = likes
      )
    }

    override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetThreadLikesQuery.Thread) {
      writer.name("likes")
      Like.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.likes)
    }
  }

  object Like : com.apollographql.apollo.api.Adapter<GetThreadLikesQuery.Like> {
    val responseNames = listOf<String>(
        "__typename",
        "id"
    )

    override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: CustomScalarAdapters): GetThreadLikesQuery.Like {
      var typename: String? = null
      var likeId: Int? = null
      while(true) {
        when (reader.selectName(responseNames)) {
          0 -> typename = com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> likeId = com.apollographql.apollo.api.IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Go back to the start of the object so the fragment adapter can read it as well
      reader.rewind()
      // The fragment adapter reads again from the object's first key. The missingField checks
      // below run only after it finishes, so a missing id is reported after the fragment has been
      // parsed.
      val userViewBasicFragment = UserViewBasicFragmentImpl_ResponseAdapter.UserViewBasicFragment.fromJson(reader, customScalarAdapters)
      return GetThreadLikesQuery.Like(
        typename = typename ?: missingField(reader, "__typename"),
        likeId = likeId ?: missingField(reader, "id"),
        userViewBasicFragment = userViewBasicFragment
      )
    }

    /**
     * Writes typename and id first, then lets the fragment adapter add its own fields, matching
     * the two-pass read.
     */
    override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetThreadLikesQuery.Like) {
      writer.name("__typename")
      com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.typename)
      writer.name("id")
      com.apollographql.apollo.api.IntAdapter.toJson(writer, customScalarAdapters, value.likeId)
      UserViewBasicFragmentImpl_ResponseAdapter.UserViewBasicFragment.toJson(writer, customScalarAdapters, value.userViewBasicFragment)
    }
  }
}
