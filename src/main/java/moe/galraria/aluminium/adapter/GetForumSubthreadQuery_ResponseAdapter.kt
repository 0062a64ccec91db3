/*
 * Converts the JSON response of the forum subthread query into GetForumSubthreadQuery objects and
 * back, with one adapter object per nested type. Data hands the "Thread" key to Thread and each
 * "ThreadComment" entry to ThreadComment; ThreadComment passes its user to User, which passes its
 * avatar to Avatar. Each fromJson calls selectName until it no longer returns an index into its
 * RESPONSE_NAMES, keeps the last value read for a repeated key, and calls missingField for a
 * required field that never appeared. Each toJson writes every field in RESPONSE_NAMES order,
 * writing nulls as well.
 */
package moe.galraria.aluminium.adapter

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
import moe.galraria.aluminium.GetForumSubthreadQuery
import moe.galraria.aluminium.fragment.ThreadFragmentImpl_ResponseAdapter
import moe.galraria.aluminium.type.ModRole
import moe.galraria.aluminium.type.adapter.ModRole_ResponseAdapter

object GetForumSubthreadQuery_ResponseAdapter {
  object Data : Adapter<GetForumSubthreadQuery.Data> {
    /**
     * The when branches depend on this order: index 0 is "Thread" and index 1 is "ThreadComment".
     */
    val RESPONSE_NAMES = listOf("Thread", "ThreadComment")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetForumSubthreadQuery.Data {
      var thread: GetForumSubthreadQuery.Thread? = null
      var threadComments: List<GetForumSubthreadQuery.ThreadComment?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the thread object, which lets Thread.fromJson rewind the reader and
          // read the object a second time; a JSON null yields a null thread.
          0 -> thread = Thread.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // Both the list and each element may be null. Each comment is streamed with obj(false),
          // because ThreadComment never rewinds.
          1 -> threadComments = ThreadComment.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A key absent from the response leaves its field null, because neither top-level field is
      // required.
      return GetForumSubthreadQuery.Data(
        thread = thread,
        threadComments = threadComments
      )
    }

    /**
     * The field names are written without beginObject; the wrapper built by obj is expected to
     * open and close the enclosing object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetForumSubthreadQuery.Data) {
      writer.name("Thread")
      Thread.obj(true).nullable().toJson(writer, customScalarAdapters, value.thread)
      writer.name("ThreadComment")
      ThreadComment.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.threadComments)
    }
  }

  object Thread : Adapter<GetForumSubthreadQuery.Thread> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetForumSubthreadQuery.Thread {
      var typename: kotlin.String? = null

      // The loop stops at the first selectName result other than 0, so __typename is the only name
      // this pass looks for.
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // The fragment is read from the same object again, starting over
      reader.rewind()
      // The fragment reader starts again from the beginning of the object, so it also sees
      // __typename and the keys the loop above skipped.
      val threadFragment = ThreadFragmentImpl_ResponseAdapter.ThreadFragment.readThreadFragment(reader, customScalarAdapters)

      return GetForumSubthreadQuery.Thread(
        typename = typename ?: missingField(reader, "__typename"),
        threadFragment = threadFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetForumSubthreadQuery.Thread) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
      // The fragment writes its own fields into the same JSON object, directly after __typename.
      ThreadFragmentImpl_ResponseAdapter.ThreadFragment.writeThreadFragment(writer, customScalarAdapters, value.threadFragment)
    }
  }

  object ThreadComment : Adapter<GetForumSubthreadQuery.ThreadComment> {
    /**
     * Indices 0 to 7 in fromJson follow this order, so inserting a name here shifts every later
     * branch.
     */
    val RESPONSE_NAMES = listOf("id", "comment", "user", "likeCount", "isLiked", "isLocked", "createdAt", "childComments")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetForumSubthreadQuery.ThreadComment {
      var id: kotlin.Int? = null
      var comment: kotlin.String? = null
      var user: GetForumSubthreadQuery.User? = null
      var likeCount: kotlin.Int? = null
      var isLiked: kotlin.Boolean? = null
      var isLocked: kotlin.Boolean? = null
      var createdAt: kotlin.Int? = null
      // childComments is kept as untyped JSON, so nested comments are not parsed into
      // ThreadComment here.
      var childComments: Any? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> comment = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> user = User.obj(false).nullable().fromJson(reader, customScalarAdapters)
          3 -> likeCount = IntAdapter.fromJson(reader, customScalarAdapters)
          4 -> isLiked = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> isLocked = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> createdAt = IntAdapter.fromJson(reader, customScalarAdapters)
          // NullableAnyAdapter reads whatever value appears there, whether an object, an array, a
          // scalar or null, without checking its shape.
          7 -> childComments = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only id, likeCount and createdAt are required; for example, a comment without likeCount
      // makes missingField fail the whole parse. The remaining fields stay null when they are
      // absent.
      return GetForumSubthreadQuery.ThreadComment(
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

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetForumSubthreadQuery.ThreadComment) {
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
      // Whatever value fromJson kept is written back out unchanged.
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.childComments)
    }
  }

  object User : Adapter<GetForumSubthreadQuery.User> {
    /**
     * The when branches rely on this order, with __typename at index 6.
     */
    val RESPONSE_NAMES = listOf("id", "avatar", "name", "moderatorRoles", "donatorTier", "donatorBadge", "__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetForumSubthreadQuery.User {
      var id: kotlin.Int? = null
      var avatar: GetForumSubthreadQuery.Avatar? = null
      var name: kotlin.String? = null
      var moderatorRoles: List<ModRole?>? = null
      var donatorTier: kotlin.Int? = null
      var donatorBadge: kotlin.String? = null
      var typename: kotlin.String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)

          1 -> avatar = Avatar.obj(false).nullable().fromJson(reader, customScalarAdapters)

          2 -> name = StringAdapter.fromJson(reader, customScalarAdapters)

          // ModRole_ResponseAdapter converts each element to a ModRole. Both the list and its
          // elements may be null.
          3 -> moderatorRoles = ModRole_ResponseAdapter.nullable().list().nullable().fromJson(reader, customScalarAdapters)

          4 -> donatorTier = NullableIntAdapter.fromJson(reader, customScalarAdapters)

          5 -> donatorBadge = NullableStringAdapter.fromJson(reader, customScalarAdapters)

          6 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }

      // id, name and __typename must be present. The avatar, the roles and both donator fields are
      // null when their keys are missing.
      return GetForumSubthreadQuery.User(
        id = id ?: missingField(reader, "id"),
        avatar = avatar,
        name = name ?: missingField(reader, "name"),
        moderatorRoles = moderatorRoles,
        donatorTier = donatorTier,
        donatorBadge = donatorBadge,
        typename = typename ?: missingField(reader, "__typename")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetForumSubthreadQuery.User) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("avatar")
      Avatar.obj(false).nullable().toJson(writer, customScalarAdapters, value.avatar)
      writer.name("name")
      // StringAdapter takes a non-null name, which matches the check that fromJson makes.
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("moderatorRoles")
      ModRole_ResponseAdapter.nullable().list().nullable().toJson(writer, customScalarAdapters, value.moderatorRoles)
      writer.name("donatorTier")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.donatorTier)
      writer.name("donatorBadge")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.donatorBadge)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    }
  }

  object Avatar : Adapter<GetForumSubthreadQuery.Avatar> {
    /**
     * Both avatar sizes are optional, so a missing key or a JSON null leaves that size null.
     */
    val RESPONSE_NAMES = listOf("large", "medium")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetForumSubthreadQuery.Avatar {
      var large: kotlin.String? = null
      var medium: kotlin.String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> large = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> medium = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An object with neither key still produces an Avatar, with both fields set to null.
      return GetForumSubthreadQuery.Avatar(
        large = large,
        medium = medium
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetForumSubthreadQuery.Avatar) {
      writer.name("large")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.large)
      writer.name("medium")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.medium)
    }
  }
}
