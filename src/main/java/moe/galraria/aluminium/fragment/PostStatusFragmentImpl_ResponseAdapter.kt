/*
 * Converts the PostStatusFragment model to and from JSON for the Apollo GraphQL client. The outer
 * adapter writes or reads one flat object of twelve fields and hands the nested replies list and
 * user object to the Reply and User adapters. Those two read their own keys first, rewind the
 * buffered object, and then pass that same object to the PostReplyFragment or
 * UserViewBasicFragment adapter, so fragment fields share one JSON object with __typename. Keys
 * may come in any order, and required fields are checked only after the whole object has been
 * read.
 */
package moe.galraria.aluminium.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.type.ActivityType
import moe.galraria.aluminium.type.adapter.ActivityType_ResponseAdapter

@Suppress(
    "NAME_SHADOWING",
    "UNUSED_ANONYMOUS_PARAMETER",
    "LocalVariableName",
    "RedundantExplicitType",
    "RedundantVisibilityModifier",
)
object PostStatusFragmentImpl_ResponseAdapter {
  object PostStatusFragment : Adapter<moe.galraria.aluminium.fragment.PostStatusFragment> {
    /**
     * Each name's position is the index that selectName returns and that fromJson branches on, so
     * "type" is 1 and "text" is 11; reordering this list without renumbering the when branches
     * would store values in the wrong variables.
     */
    val RESPONSE_FIELDS = listOf("id", "type", "createdAt", "isLiked", "isLocked", "isSubscribed", "likeCount", "replyCount", "replies", "user", "isPinned", "text")

    /**
     * Emits names and values in RESPONSE_FIELDS order without beginning or ending an object, so
     * the caller must already have opened the enclosing object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: moe.galraria.aluminium.fragment.PostStatusFragment) {
      writer.name("id")
      // Required Int fields go through the non-null IntAdapter, while type and the Boolean and
      // String fields use nullable adapters that write JSON null when the property is null.
      IntAdapter.toJson(writer, customScalarAdapters, `value`.id)
      writer.name("type")
      ActivityType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, `value`.type)

      writer.name("createdAt")
      IntAdapter.toJson(writer, customScalarAdapters, `value`.createdAt)
      writer.name("isLiked")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, `value`.isLiked)

      writer.name("isLocked")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, `value`.isLocked)

      writer.name("isSubscribed")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, `value`.isSubscribed)

      writer.name("likeCount")
      IntAdapter.toJson(writer, customScalarAdapters, `value`.likeCount)
      writer.name("replyCount")
      IntAdapter.toJson(writer, customScalarAdapters, `value`.replyCount)
      writer.name("replies")
      // The wrappers apply from the inside out: obj(true) buffers each reply object, nullable
      // allows null elements, list handles the array, and the outer nullable allows a null list.
      // For example, null gives null, and [null, {...}] gives a two-element list whose first entry
      // is null.
      Reply.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, `value`.replies)

      writer.name("user")
      User.obj(true).nullable().toJson(writer, customScalarAdapters, `value`.user)

      writer.name("isPinned")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, `value`.isPinned)

      writer.name("text")
      NullableStringAdapter.toJson(writer, customScalarAdapters, `value`.text)
    }

    /**
     * Each field starts as null and is filled only when its key appears, so absent optional keys
     * stay null in the result.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): moe.galraria.aluminium.fragment.PostStatusFragment {
      var id: Int? = null
      var type: ActivityType? = null
      var createdAt: Int? = null
      var isLiked: Boolean? = null
      var isLocked: Boolean? = null
      var isSubscribed: Boolean? = null
      var likeCount: Int? = null
      var replyCount: Int? = null
      var replies: List<moe.galraria.aluminium.fragment.PostStatusFragment.Reply?>? = null
      var user: moe.galraria.aluminium.fragment.PostStatusFragment.User? = null
      var isPinned: Boolean? = null
      var text: String? = null
      // The loop stops when selectName returns no index in 0..11. The Apollo reader returns -1
      // once the object has no more names, and it skips keys that are not in the list.
      while (true) {
        when (reader.selectName(RESPONSE_FIELDS)) {
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> type = ActivityType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          2 -> createdAt = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> isLiked = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> isLocked = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> isSubscribed = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> likeCount = IntAdapter.fromJson(reader, customScalarAdapters)
          7 -> replyCount = IntAdapter.fromJson(reader, customScalarAdapters)
          8 -> replies = Reply.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          9 -> user = User.obj(true).nullable().fromJson(reader, customScalarAdapters)
          10 -> isPinned = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          11 -> text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // These four are the only fields read with the non-null IntAdapter. If a key never appeared,
      // missingField raises an error and no partial fragment is built.
      if (id == null) missingField(reader, "id")
      if (createdAt == null) missingField(reader, "createdAt")
      if (likeCount == null) missingField(reader, "likeCount")
      if (replyCount == null) missingField(reader, "replyCount")
      return moe.galraria.aluminium.fragment.PostStatusFragment(
        id = id,
        type = type,
        createdAt = createdAt,
        isLiked = isLiked,
        isLocked = isLocked,
        isSubscribed = isSubscribed,
        likeCount = likeCount,
        replyCount = replyCount,
        replies = replies,
        user = user,
        isPinned = isPinned,
        text = text,
      )
    }
  }

  /**
   * Only __typename is this adapter's own field; every other reply field is handled by the
   * PostReplyFragment adapter.
   */
  object Reply : Adapter<moe.galraria.aluminium.fragment.PostStatusFragment.Reply> {
    val RESPONSE_FIELDS = listOf("__typename")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: moe.galraria.aluminium.fragment.PostStatusFragment.Reply) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, `value`.typename)

      // No name is written before this call, so the fragment's fields land in the same object
      // right after __typename.
      PostReplyFragmentImpl_ResponseAdapter.PostReplyFragment.toJson(writer, customScalarAdapters, `value`.postReplyFragment)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): moe.galraria.aluminium.fragment.PostStatusFragment.Reply {
      var typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_FIELDS)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment's fields are read from the same object again
      reader.rewind()
      // The rewind only works because the replies adapter wraps Reply in obj(true), which buffers
      // the object. The fragment adapter then reads from the first key again, including the keys
      // the loop above skipped.
      val postReplyFragment = PostReplyFragmentImpl_ResponseAdapter.PostReplyFragment.fromJson(reader, customScalarAdapters)

      // This check runs after the fragment adapter has consumed the object, so a missing
      // __typename is reported only after the fragment has been parsed.
      if (typename == null) missingField(reader, "__typename")
      return moe.galraria.aluminium.fragment.PostStatusFragment.Reply(
        typename = typename,
        postReplyFragment = postReplyFragment,
      )
    }
  }

  /**
   * Reads __typename and id itself; all other user fields come from UserViewBasicFragment through
   * the same rewind pattern as Reply.
   */
  object User : Adapter<moe.galraria.aluminium.fragment.PostStatusFragment.User> {
    val RESPONSE_FIELDS = listOf("__typename", "id")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: moe.galraria.aluminium.fragment.PostStatusFragment.User) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, `value`.typename)

      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, `value`.id)

      UserViewBasicFragmentImpl_ResponseAdapter.UserViewBasicFragment.toJson(writer, customScalarAdapters, `value`.userViewBasicFragment)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): moe.galraria.aluminium.fragment.PostStatusFragment.User {
      var typename: String? = null
      var id: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_FIELDS)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment's fields are read from the same object again
      reader.rewind()
      // As with Reply, the rewind depends on the outer adapter wrapping User in obj(true).
      val userViewBasicFragment = UserViewBasicFragmentImpl_ResponseAdapter.UserViewBasicFragment.fromJson(reader, customScalarAdapters)

      if (typename == null) missingField(reader, "__typename")
      // Both keys are required, and if either never appeared, parsing fails here after the
      // fragment has been read.
      if (id == null) missingField(reader, "id")
      return moe.galraria.aluminium.fragment.PostStatusFragment.User(
        typename = typename,
        id = id,
        userViewBasicFragment = userViewBasicFragment,
      )
    }
  }
}
