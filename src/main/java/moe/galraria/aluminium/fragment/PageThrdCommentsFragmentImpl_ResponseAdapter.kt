/*
 * Converts a thread-comments response between JSON and the PageThrdCommentsFragment model, in both
 * directions. Data moves down a fixed chain: the top adapter reads a list of comments,
 * ThreadComment reads each comment, User reads its user, and Avatar reads that user's avatar. Each
 * fromJson fills nullable locals while selectName matches names from RESPONSE_KEYS, then builds
 * the model and reports any required field that never arrived through missingField. Each toJson
 * writes the same fields in RESPONSE_KEYS order. Nested objects are wrapped with obj(false), so
 * that wrapper, not these adapters, opens and closes the JSON object around them.
 */
package moe.galraria.aluminium.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.type.ModRole
import moe.galraria.aluminium.type.adapter.ModRole_ResponseAdapter

public object PageThrdCommentsFragmentImpl_ResponseAdapter {
  /**
   * Maps a JSON response reader to the [PageThrdCommentsFragment] type.
   */
  public object PageThrdCommentsFragment : Adapter<moe.galraria.aluminium.fragment.PageThrdCommentsFragment> {
    /**
     * The index of a name in this list is what selectName returns, so the when branches below
     * depend on this order, and a new key needs a matching branch.
     */
    private val RESPONSE_KEYS = listOf(
        "threadComments"
      )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        moe.galraria.aluminium.fragment.PageThrdCommentsFragment {
      // If the key never appears this stays null, and the fragment is built with threadComments =
      // null instead of failing.
      var threadComments: List<moe.galraria.aluminium.fragment.PageThrdCommentsFragment.ThreadComment?>? = null
      // The loop ends only through the else branch, which selectName reaches once it stops
      // matching a name in RESPONSE_KEYS.
      while(true)  {
        when (reader.selectName(RESPONSE_KEYS)) {
          // Read the chain inside out: obj(false) reads one comment object without buffering it,
          // nullable() allows a null entry, list() reads the JSON array, and the outer nullable()
          // allows the whole field to be null. For example, [null, {...}] yields a two-element
          // list whose first item is null.
          0 -> threadComments = ThreadComment.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return moe.galraria.aluminium.fragment.PageThrdCommentsFragment(
        threadComments = threadComments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: moe.galraria.aluminium.fragment.PageThrdCommentsFragment
    ) {
      writer.name("threadComments")
      // This chain must mirror the one in fromJson so that written JSON reads back as an equal
      // value.
      ThreadComment.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.threadComments)
    }
  }

  /**
   * Maps a JSON response reader to the [PageThrdCommentsFragment.ThreadComment] type.
   */
  public object ThreadComment : Adapter<moe.galraria.aluminium.fragment.PageThrdCommentsFragment.ThreadComment> {
    /**
     * This order fixes the branch numbers 0 to 7 in fromJson.
     */
    private val RESPONSE_KEYS = listOf(
        "id",
        "comment",
        "user",
        "likeCount",
        "isLiked",
        "isLocked",
        "createdAt",
        "childComments"
      )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        moe.galraria.aluminium.fragment.PageThrdCommentsFragment.ThreadComment {
      // Every local starts as null, and non-null types are only enforced when the object is built
      // below.
      var id: Int? = null
      var comment: String? = null
      var user: moe.galraria.aluminium.fragment.PageThrdCommentsFragment.User? = null
      var likeCount: Int? = null
      var isLiked: Boolean? = null
      var isLocked: Boolean? = null
      var createdAt: Int? = null
      // childComments stays untyped: NullableAnyAdapter keeps whatever JSON sits here as plain
      // Kotlin values instead of ThreadComment objects.
      var childComments: Any? = null
      while(true)  {
        when (reader.selectName(RESPONSE_KEYS)) {
          // Required ints are read with IntAdapter, while the optional ints in User use
          // NullableIntAdapter.
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> comment = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> user = User.obj(false).nullable().fromJson(reader, customScalarAdapters)
          3 -> likeCount = IntAdapter.fromJson(reader, customScalarAdapters)
          4 -> isLiked = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> isLocked = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> createdAt = IntAdapter.fromJson(reader, customScalarAdapters)
          7 -> childComments = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id, likeCount and createdAt are required, so if any of them was never read, missingField
      // throws with that field's name and the reader's position. The other fields pass through as
      // null.
      return moe.galraria.aluminium.fragment.PageThrdCommentsFragment.ThreadComment(
        id = id ?: missingField(reader, "id"),
        comment = comment,
        user = user,
        likeCount = likeCount ?: missingField(reader, "likeCount"),
        isLiked = isLiked,
        isLocked = isLocked,
        createdAt = createdAt ?: missingField(reader, "createdAt"),
        childComments = childComments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: moe.galraria.aluminium.fragment.PageThrdCommentsFragment.ThreadComment
    ) {
      // No beginObject call appears here because the obj() wrapper around this adapter writes the
      // surrounding braces.
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("comment")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.comment)
      writer.name("user")
      User.obj(false).nullable().toJson(writer, customScalarAdapters, value.user)
      writer.name("likeCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.likeCount)
      writer.name("isLiked")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isLiked)
      writer.name("isLocked")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isLocked)
      writer.name("createdAt")
      IntAdapter.toJson(writer, customScalarAdapters, value.createdAt)
      writer.name("childComments")
      // childComments is written back as the same raw value it was read as.
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.childComments)
    }
  }

  /**
   * Maps a JSON response reader to the [PageThrdCommentsFragment.User] type.
   */
  public object User : Adapter<moe.galraria.aluminium.fragment.PageThrdCommentsFragment.User> {
    /**
     * __typename is listed like any other key and is required when the object is built.
     */
    private val RESPONSE_KEYS = listOf(
        "id",
        "avatar",
        "name",
        "moderatorRoles",
        "donatorTier",
        "donatorBadge",
        "__typename"
      )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        moe.galraria.aluminium.fragment.PageThrdCommentsFragment.User {
      var id: Int? = null
      var avatar: moe.galraria.aluminium.fragment.PageThrdCommentsFragment.Avatar? = null
      var name: String? = null
      var moderatorRoles: List<ModRole?>? = null
      var donatorTier: Int? = null
      var donatorBadge: String? = null
      var __typename: String? = null
      while(true)  {
        when (reader.selectName(RESPONSE_KEYS)) {
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> avatar = Avatar.obj(false).nullable().fromJson(reader, customScalarAdapters)
          2 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // This uses the same nullable-list-of-nullable pattern as threadComments, with each
          // element going through ModRole_ResponseAdapter. As a result, moderatorRoles may be null
          // or empty, or may hold null entries.
          3 -> moderatorRoles = ModRole_ResponseAdapter.nullable().list().nullable().fromJson(reader, customScalarAdapters)
          4 -> donatorTier = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          5 -> donatorBadge = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id, name and __typename must all have been read, or missingField throws. avatar,
      // moderatorRoles and the donator fields may stay null.
      return moe.galraria.aluminium.fragment.PageThrdCommentsFragment.User(
        id = id ?: missingField(reader, "id"),
        avatar = avatar,
        name = name ?: missingField(reader, "name"),
        moderatorRoles = moderatorRoles,
        donatorTier = donatorTier,
        donatorBadge = donatorBadge,
        __typename = __typename ?: missingField(reader, "__typename")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: moe.galraria.aluminium.fragment.PageThrdCommentsFragment.User
    ) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("avatar")
      // Through nullable(), a null value.avatar is written as JSON null instead of reaching the
      // Avatar adapter.
      Avatar.obj(false).nullable().toJson(writer, customScalarAdapters, value.avatar)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("moderatorRoles")
      ModRole_ResponseAdapter.nullable().list().nullable().toJson(writer, customScalarAdapters, value.moderatorRoles)
      writer.name("donatorTier")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.donatorTier)
      writer.name("donatorBadge")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.donatorBadge)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  /**
   * Maps a JSON response reader to the [PageThrdCommentsFragment.Avatar] type.
   */
  public object Avatar : Adapter<moe.galraria.aluminium.fragment.PageThrdCommentsFragment.Avatar> {
    /**
     * Both keys are optional, so an empty JSON object yields Avatar(large = null, medium = null).
     */
    private val RESPONSE_KEYS = listOf(
        "large",
        "medium"
      )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        moe.galraria.aluminium.fragment.PageThrdCommentsFragment.Avatar {
      var large: String? = null
      var medium: String? = null
      while(true)  {
        when (reader.selectName(RESPONSE_KEYS)) {
          0 -> large = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> medium = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField is never called here, since both properties are nullable.
      return moe.galraria.aluminium.fragment.PageThrdCommentsFragment.Avatar(
        large = large,
        medium = medium
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: moe.galraria.aluminium.fragment.PageThrdCommentsFragment.Avatar
    ) {
      writer.name("large")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.large)
      writer.name("medium")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.medium)
    }
  }
}
