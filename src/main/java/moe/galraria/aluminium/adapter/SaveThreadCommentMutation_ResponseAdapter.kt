/*
 * Converts the SaveThreadComment mutation response between JSON and its Kotlin model classes,
 * using one adapter object per level of nesting: Data holds the SaveThreadComment object, which
 * holds a User, which holds an Avatar. Each fromJson loops over selectName and stores values in
 * local nullable variables, then checks the required fields with missingField and builds the
 * model. Each toJson writes the same keys in RESPONSE_NAMES order. Nested objects go through
 * obj(false).nullable(), so the wrapper opens and closes the inner JSON object and maps JSON null
 * to Kotlin null before the inner adapter runs. The adapters keep no mutable state between calls.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.SaveThreadCommentMutation
import moe.galraria.aluminium.type.ModRole
import moe.galraria.aluminium.type.adapter.ModRole_ResponseAdapter

object SaveThreadCommentMutation_ResponseAdapter {
  /**
   * Top-level adapter for the mutation's data object; its single key is read and written through
   * the SaveThreadComment adapter below.
   */
  object Data : Adapter<SaveThreadCommentMutation.Data> {
    /**
     * The position of each key sets the index that selectName returns, so index 0 reaches the
     * branch that reads SaveThreadComment; reordering this list means renumbering the when
     * branches.
     */
    val RESPONSE_NAMES: List<String> = listOf("SaveThreadComment")

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SaveThreadCommentMutation.Data,
    ) {
      writer.name("SaveThreadComment")
      // No beginObject or endObject appears here, because obj wraps the nested adapter so its
      // fields go into their own JSON object, and nullable writes JSON null when
      // value.saveThreadComment is null.
      moe.galraria.aluminium.adapter.SaveThreadCommentMutation_ResponseAdapter.SaveThreadComment.obj(false).nullable().toJson(writer, customScalarAdapters, value.saveThreadComment)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SaveThreadCommentMutation.Data {
      // Stays null when the key is absent or its value is JSON null; no missingField check follows
      // because this field is nullable.
      var _saveThreadComment: SaveThreadCommentMutation.SaveThreadComment? = null

      while (true) {
        // Keys may arrive in any order, and a repeated key overwrites the earlier value; the loop
        // stops once selectName returns anything other than 0.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            _saveThreadComment =
                moe.galraria.aluminium.adapter.SaveThreadCommentMutation_ResponseAdapter.SaveThreadComment.obj(false).nullable().fromJson(reader, customScalarAdapters)
          }
          else -> break
        }
      }
      return SaveThreadCommentMutation.Data(
        saveThreadComment = _saveThreadComment
      )
    }
  }

  /**
   * Adapter for the comment object returned by the mutation, holding the comment's counters,
   * flags, author and child comments.
   */
  object SaveThreadComment : Adapter<SaveThreadCommentMutation.SaveThreadComment> {
    /**
     * Indexes 0 to 7 here match the when branches in fromJson, and toJson writes the keys in this
     * same order.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "comment",
      "user",
      "likeCount",
      "isLiked",
      "isLocked",
      "createdAt",
      "childComments"
    )

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SaveThreadCommentMutation.SaveThreadComment,
    ) {
      writer.name("id")
      // IntAdapter takes a non-null Int, so id, likeCount and createdAt are written as numbers,
      // while the Nullable adapters can also write JSON null.
      com.apollographql.apollo.api.IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("comment")
      com.apollographql.apollo.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.comment)
      writer.name("user")
      moe.galraria.aluminium.adapter.SaveThreadCommentMutation_ResponseAdapter.User.obj(false).nullable().toJson(writer, customScalarAdapters, value.user)
      writer.name("likeCount")
      com.apollographql.apollo.api.IntAdapter.toJson(writer, customScalarAdapters, value.likeCount)
      writer.name("isLiked")
      com.apollographql.apollo.api.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isLiked)
      writer.name("isLocked")
      com.apollographql.apollo.api.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isLocked)
      writer.name("createdAt")
      com.apollographql.apollo.api.IntAdapter.toJson(writer, customScalarAdapters, value.createdAt)
      writer.name("childComments")
      // NullableAnyAdapter takes an untyped Any?, so childComments carries no typed structure in
      // either direction.
      com.apollographql.apollo.api.NullableAnyAdapter.toJson(writer, customScalarAdapters, value.childComments)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SaveThreadCommentMutation.SaveThreadComment {
      // Each field starts as null so that a key missing from the JSON can be detected after the
      // loop; only id, likeCount and createdAt are required later.
      var _id: Int? = null
      var _comment: String? = null
      var _user: SaveThreadCommentMutation.User? = null
      var _likeCount: Int? = null
      var _isLiked: Boolean? = null
      var _isLocked: Boolean? = null
      var _createdAt: Int? = null
      // Holds whatever NullableAnyAdapter decodes, such as a map, a list, a scalar or null.
      var _childComments: kotlin.Any? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            _id =
                com.apollographql.apollo.api.IntAdapter.fromJson(reader, customScalarAdapters)
          }
          1 -> {
            _comment =
                com.apollographql.apollo.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          }
          2 -> {
            _user =
                moe.galraria.aluminium.adapter.SaveThreadCommentMutation_ResponseAdapter.User.obj(false).nullable().fromJson(reader, customScalarAdapters)
          }
          3 -> {
            _likeCount =
                com.apollographql.apollo.api.IntAdapter.fromJson(reader, customScalarAdapters)
          }
          4 -> {
            _isLiked =
                com.apollographql.apollo.api.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          }
          5 -> {
            _isLocked =
                com.apollographql.apollo.api.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          }
          6 -> {
            _createdAt =
                com.apollographql.apollo.api.IntAdapter.fromJson(reader, customScalarAdapters)
          }
          7 -> {
            _childComments =
                com.apollographql.apollo.api.NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          }
          else -> break
        }
      }
      // The three required fields are checked only after the whole object has been read. For
      // example, {"id":5,"likeCount":0} passes the first two checks and fails at createdAt.
      // missingField returns Nothing, so after these checks Kotlin smart-casts _id, _likeCount and
      // _createdAt to non-null for the constructor.
      if (_id == null) {
        missingField(reader, "id")
      }
      if (_likeCount == null) {
        missingField(reader, "likeCount")
      }
      if (_createdAt == null) {
        missingField(reader, "createdAt")
      }
      return SaveThreadCommentMutation.SaveThreadComment(
        id = _id,
        comment = _comment,
        user = _user,
        likeCount = _likeCount,
        isLiked = _isLiked,
        isLocked = _isLocked,
        createdAt = _createdAt,
        childComments = _childComments
      )
    }
  }

  /**
   * Adapter for the comment's author, nested inside SaveThreadComment through
   * obj(false).nullable().
   */
  object User : Adapter<SaveThreadCommentMutation.User> {
    /**
     * Unlike the comment object, the user includes __typename, and that key is required here.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "avatar",
      "name",
      "moderatorRoles",
      "donatorTier",
      "donatorBadge",
      "__typename"
    )

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SaveThreadCommentMutation.User,
    ) {
      writer.name("id")
      com.apollographql.apollo.api.IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("avatar")
      // Avatar is nested one level deeper, using the same obj(false).nullable() wrapping as user.
      moe.galraria.aluminium.adapter.SaveThreadCommentMutation_ResponseAdapter.Avatar.obj(false).nullable().toJson(writer, customScalarAdapters, value.avatar)
      writer.name("name")
      com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("moderatorRoles")
      // The adapters compose from the inside out: each element may be null, the elements form a
      // list, and the whole list may be null, so both null and [null, role] are valid values.
      ModRole_ResponseAdapter.nullable().list().nullable().toJson(writer, customScalarAdapters, value.moderatorRoles)
      writer.name("donatorTier")
      com.apollographql.apollo.api.NullableIntAdapter.toJson(writer, customScalarAdapters, value.donatorTier)
      writer.name("donatorBadge")
      com.apollographql.apollo.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.donatorBadge)
      writer.name("__typename")
      com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SaveThreadCommentMutation.User {
      // Only id, name and __typename are checked as required after the loop; avatar,
      // moderatorRoles, donatorTier and donatorBadge stay null when absent.
      var _id: Int? = null
      var _avatar: SaveThreadCommentMutation.Avatar? = null
      var _name: String? = null
      var _moderatorRoles: List<ModRole?>? = null
      var _donatorTier: Int? = null
      var _donatorBadge: String? = null
      var _typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            _id =
                com.apollographql.apollo.api.IntAdapter.fromJson(reader, customScalarAdapters)
          }
          1 -> {
            _avatar =
                moe.galraria.aluminium.adapter.SaveThreadCommentMutation_ResponseAdapter.Avatar.obj(false).nullable().fromJson(reader, customScalarAdapters)
          }
          2 -> {
            _name =
                com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
          }
          3 -> {
            _moderatorRoles =
                ModRole_ResponseAdapter.nullable().list().nullable().fromJson(reader, customScalarAdapters)
          }
          4 -> {
            _donatorTier =
                com.apollographql.apollo.api.NullableIntAdapter.fromJson(reader, customScalarAdapters)
          }
          5 -> {
            _donatorBadge =
                com.apollographql.apollo.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          }
          6 -> {
            _typename =
                com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
          }
          else -> break
        }
      }
      if (_id == null) {
        missingField(reader, "id")
      }
      if (_name == null) {
        missingField(reader, "name")
      }
      if (_typename == null) {
        missingField(reader, "__typename")
      }
      return SaveThreadCommentMutation.User(
        id = _id,
        avatar = _avatar,
        name = _name,
        moderatorRoles = _moderatorRoles,
        donatorTier = _donatorTier,
        donatorBadge = _donatorBadge,
        typename = _typename
      )
    }
  }

  /**
   * Adapter for the user's avatar, which has two optional string fields.
   */
  object Avatar : Adapter<SaveThreadCommentMutation.Avatar> {
    val RESPONSE_NAMES: List<String> = listOf("large", "medium")

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SaveThreadCommentMutation.Avatar,
    ) {
      writer.name("large")
      com.apollographql.apollo.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.large)
      writer.name("medium")
      com.apollographql.apollo.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.medium)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SaveThreadCommentMutation.Avatar {
      var _large: String? = null
      var _medium: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            _large =
                com.apollographql.apollo.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          }
          1 -> {
            _medium =
                com.apollographql.apollo.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          }
          else -> break
        }
      }
      // No required fields are checked here, so an empty object {} produces an Avatar with large
      // and medium both null.
      return SaveThreadCommentMutation.Avatar(
        large = _large,
        medium = _medium
      )
    }
  }
}
