/*
 * Converts the JSON for a post reply to and from the PostReplyFragment model, including its
 * optional nested user. The PostReplyFragment adapter reads the reply's fields by name and hands
 * the "user" value to the User adapter through a nullable, buffered wrapper. The User adapter
 * reads its own two fields, rewinds, and reads the same object again as a UserViewBasicFragment.
 * Writing follows the same fields in a fixed order.
 */
package moe.galraria.aluminium.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

public object PostReplyFragmentImpl_ResponseAdapter {
  public object PostReplyFragment : Adapter<moe.galraria.aluminium.fragment.PostReplyFragment> {
    /**
     * The position of each name in this list is the number that selectName returns for it, so the
     * branches in fromJson must keep the same order.
     */
    private val RESPONSE_NAMES: List<String> = listOf("id", "activityId", "createdAt", "isLiked",
        "likeCount", "text", "user")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        moe.galraria.aluminium.fragment.PostReplyFragment {
      var id: Int? = null
      var activityId: Int? = null
      var createdAt: Int? = null
      var isLiked: Boolean? = null
      var likeCount: Int? = null
      var text: String? = null
      var user: moe.galraria.aluminium.fragment.PostReplyFragment.User? = null
      // Fields may arrive in any order, and each one is stored as it appears; any result outside
      // 0..6 ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> activityId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> createdAt = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> isLiked = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> likeCount = IntAdapter.fromJson(reader, customScalarAdapters)
          5 -> text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the nested object so that User.fromJson can rewind over it, and
          // nullable() lets a JSON null leave user as null.
          6 -> user = User.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id, createdAt and likeCount are required, so a reply missing any of them fails through
      // missingField instead of producing a default, while the nullable fields stay null.
      return moe.galraria.aluminium.fragment.PostReplyFragment(
        id = id ?: missingField(reader, "id"),
        activityId = activityId,
        createdAt = createdAt ?: missingField(reader, "createdAt"),
        isLiked = isLiked,
        likeCount = likeCount ?: missingField(reader, "likeCount"),
        text = text,
        user = user
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: moe.galraria.aluminium.fragment.PostReplyFragment
    ) {
      // Each name is written just before its value, so the pairs must stay together; nullable
      // fields are written even when null.
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("activityId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.activityId)
      writer.name("createdAt")
      IntAdapter.toJson(writer, customScalarAdapters, value.createdAt)
      writer.name("isLiked")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isLiked)
      writer.name("likeCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.likeCount)
      writer.name("text")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
      writer.name("user")
      User.obj(true).nullable().toJson(writer, customScalarAdapters, value.user)
    }
  }

  public object User : Adapter<moe.galraria.aluminium.fragment.PostReplyFragment.User> {
    /**
     * Only these two names are matched on the first pass; the fragment adapter reads the rest on
     * the second pass.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        moe.galraria.aluminium.fragment.PostReplyFragment.User {
      var __typename: String? = null
      var id: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment's fields
      reader.rewind()
      // This second pass only works because the PostReplyFragment adapter wraps User in obj(true),
      // which buffers the object and makes the rewind possible.
      val userViewBasicFragment =
          UserViewBasicFragmentImpl_ResponseAdapter.UserViewBasicFragment.fromJson(reader,
          customScalarAdapters)
      // The missingField checks come after the second pass, so a missing __typename or id is
      // reported only once both reads have finished.
      return moe.galraria.aluminium.fragment.PostReplyFragment.User(
        __typename = __typename ?: missingField(reader, "__typename"),
        id = id ?: missingField(reader, "id"),
        userViewBasicFragment = userViewBasicFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: moe.galraria.aluminium.fragment.PostReplyFragment.User
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      // The fragment writes its fields into the same JSON object right after __typename and id,
      // with no separate name of its own.
      UserViewBasicFragmentImpl_ResponseAdapter.UserViewBasicFragment.toJson(writer,
          customScalarAdapters, value.userViewBasicFragment)
    }
  }
}
