/*
 * Converts the JSON response of FollowUserMutation to and from its Kotlin model: Data holds an
 * optional ToggleFollow, whose object carries __typename, id and the fields of the
 * UserViewBasicFragment fragment. ToggleFollow.fromJson first picks out __typename and id, then
 * rewinds the reader so the fragment adapter reads the same object from its start. Data wraps
 * ToggleFollow with obj(true), which buffers that object so the rewind is possible, and toJson
 * writes everything back into one flat object.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.FollowUserMutation
import moe.galraria.aluminium.fragment.UserViewBasicFragmentImpl_ResponseAdapter

public object FollowUserMutation_ResponseAdapter {
  public object Data : com.apollographql.apollo.api.Adapter<FollowUserMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("ToggleFollow")

    public override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): FollowUserMutation.Data {
      var _toggleFollow: FollowUserMutation.ToggleFollow? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The obj(true) wrapper buffers the ToggleFollow object; without it, the rewind inside
          // ToggleFollow.fromJson would have nothing to return to.
          0 -> _toggleFollow = FollowUserMutation_ResponseAdapter.ToggleFollow.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FollowUserMutation.Data(
        toggleFollow = _toggleFollow
      )
    }

    public override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: FollowUserMutation.Data) {
      writer.name("ToggleFollow")
      FollowUserMutation_ResponseAdapter.ToggleFollow.obj(true).nullable().toJson(writer, customScalarAdapters, value.toggleFollow)
    }
  }

  public object ToggleFollow : com.apollographql.apollo.api.Adapter<FollowUserMutation.ToggleFollow> {
    /**
     * Index 0 is matched to __typename and index 1 to id in the when branches below.
     */
    public val RESPONSE_FIELDS: List<String> = listOf("__typename", "id")

    public override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): FollowUserMutation.ToggleFollow {
      var _typename: String? = null
      var _id: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_FIELDS)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Go back to the start of the object so the fragment adapter reads it too
      reader.rewind()
      // The fragment adapter sees the whole object again, including __typename and id.
      val userViewBasicFragment = UserViewBasicFragmentImpl_ResponseAdapter.UserViewBasicFragment.fromJson(reader, customScalarAdapters)
      // Both __typename and id are required, and the missingField check comes after the fragment
      // read, so a missing id throws only once the fragment has been parsed.
      return FollowUserMutation.ToggleFollow(
        typename = _typename ?: missingField(reader, "__typename"),
        id = _id ?: missingField(reader, "id"),
        userViewBasicFragment = userViewBasicFragment
      )
    }

    public override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: FollowUserMutation.ToggleFollow) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      // The fragment's fields are written flat into the same object after id, without a nested
      // object.
      UserViewBasicFragmentImpl_ResponseAdapter.UserViewBasicFragment.toJson(writer, customScalarAdapters, value.userViewBasicFragment)
    }
  }
}
