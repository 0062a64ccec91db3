/*
 * Converts a forum comment between JSON and ForumCmntFragment. fromJson walks the object's keys
 * with selectName, keeps each value in a nullable local, then builds the fragment, throwing
 * through missingField when id, likeCount or createdAt never arrived. The nested user is handed to
 * the User adapter, which hands the avatar on in turn, so one call parses the whole comment apart
 * from the untyped childComments. toJson writes the same eight keys in RESPONSE_NAMES order but
 * opens no object itself, so its caller must have begun one.
 */
package moe.galraria.aluminium.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object `ForumCmntFragmentImpl_ResponseAdapter$ForumCmntFragment`: Adapter<ForumCmntFragment> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ForumCmntFragment {
    // Every field starts as null so a key absent from the response can be told apart from one that
    // was read; required ones are checked after the loop.
    var id: Int? = null
    var comment: String? = null
    var user: ForumCmntFragment.User? = null
    var likeCount: Int? = null
    var isLiked: Boolean? = null
    var isLocked: Boolean? = null
    var createdAt: Int? = null
    var childComments: Any? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
        1 -> comment = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // obj(false) reads the user as a nested object without buffering it, and nullable() lets a
        // JSON null through as a null user instead of failing.
        2 -> user = `ForumCmntFragmentImpl_ResponseAdapter$User`.obj(false).nullable().fromJson(reader, customScalarAdapters)
        3 -> likeCount = IntAdapter.fromJson(reader, customScalarAdapters)
        4 -> isLiked = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        5 -> isLocked = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        6 -> createdAt = IntAdapter.fromJson(reader, customScalarAdapters)
        // childComments keeps whatever JSON value arrives, such as a map, a list, a scalar or
        // null, with no typed adapter.
        7 -> childComments = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // missingField returns Nothing, so each elvis here throws rather than building a fragment;
    // e.g. {id: 1, createdAt: 5} with no likeCount gets past id and fails at likeCount.
    return ForumCmntFragment(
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

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ForumCmntFragment) {
    writer.name("id")
    IntAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("comment")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.comment)
    writer.name("user")
    `ForumCmntFragmentImpl_ResponseAdapter$User`.obj(false).nullable().toJson(writer, customScalarAdapters, value.user)
    writer.name("likeCount")
    IntAdapter.toJson(writer, customScalarAdapters, value.likeCount)
    writer.name("isLiked")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isLiked)
    writer.name("isLocked")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isLocked)
    writer.name("createdAt")
    IntAdapter.toJson(writer, customScalarAdapters, value.createdAt)
    writer.name("childComments")
    NullableAnyAdapter.toJson(writer, customScalarAdapters, value.childComments)
  }

  private val RESPONSE_NAMES = listOf("id", "comment", "user", "likeCount", "isLiked", "isLocked", "createdAt", "childComments")
}
