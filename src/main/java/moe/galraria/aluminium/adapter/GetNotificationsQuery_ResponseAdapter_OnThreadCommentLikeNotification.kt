/*
 * Converts a thread-comment-like notification between JSON and OnThreadCommentLikeNotification.
 * fromJson reads seven fields into nullable locals by their position in RESPONSE_FIELDS and hands
 * the nested thread, comment and user objects to their own adapters. It builds the value only
 * after the loop ends. toJson writes the same names in the same order.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.GetNotificationsQuery.Comment
import moe.galraria.aluminium.GetNotificationsQuery.OnThreadCommentLikeNotification
import moe.galraria.aluminium.GetNotificationsQuery.Thread1
import moe.galraria.aluminium.GetNotificationsQuery.User6

object GetNotificationsQuery_ResponseAdapter_OnThreadCommentLikeNotification : Adapter<OnThreadCommentLikeNotification> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      OnThreadCommentLikeNotification {
    var _id: Int? = null
    var _createdAt: Int? = null
    var _commentId: Int? = null
    var _thread: Thread1? = null
    var _comment: Comment? = null
    var _userId: Int? = null
    var _user: User6? = null
    // Names may arrive in any order, and a repeated name overwrites the earlier value; the loop
    // stops once selectName returns anything outside 0 to 6.
    loop@ while (true) {
      when (reader.selectName(RESPONSE_FIELDS)) {
        0 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
        1 -> _createdAt = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        2 -> _commentId = IntAdapter.fromJson(reader, customScalarAdapters)
        // obj(false) reads a nested JSON object, and nullable() lets a JSON null leave thread as
        // null.
        3 -> _thread =
            GetNotificationsQuery_ResponseAdapter_Thread1.obj(false).nullable().fromJson(reader,
            customScalarAdapters)
        4 -> _comment =
            GetNotificationsQuery_ResponseAdapter.Comment.obj(false).nullable().fromJson(reader,
            customScalarAdapters)
        5 -> _userId = IntAdapter.fromJson(reader, customScalarAdapters)
        6 -> _user =
            GetNotificationsQuery_ResponseAdapter_User6.obj(false).nullable().fromJson(reader,
            customScalarAdapters)
        else -> break@loop
      }
    }
    // id, commentId and userId must be present, so a response holding only those three yields null
    // createdAt, thread, comment and user; a missing userId makes missingField raise an error.
    return OnThreadCommentLikeNotification(
      id = _id ?: missingField(reader, "id"),
      createdAt = _createdAt,
      commentId = _commentId ?: missingField(reader, "commentId"),
      thread = _thread,
      comment = _comment,
      userId = _userId ?: missingField(reader, "userId"),
      user = _user
    )
  }

  /**
   * Emits name/value pairs without opening or closing an object, so the caller owns the enclosing
   * object; nullable fields are written as explicit nulls.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: OnThreadCommentLikeNotification) {
    writer.name("id")
    IntAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("createdAt")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.createdAt)
    writer.name("commentId")
    IntAdapter.toJson(writer, customScalarAdapters, value.commentId)
    writer.name("thread")
    GetNotificationsQuery_ResponseAdapter_Thread1.obj(false).nullable().toJson(writer,
        customScalarAdapters, value.thread)
    writer.name("comment")
    GetNotificationsQuery_ResponseAdapter.Comment.obj(false).nullable().toJson(writer,
        customScalarAdapters, value.comment)
    writer.name("userId")
    IntAdapter.toJson(writer, customScalarAdapters, value.userId)
    writer.name("user")
    GetNotificationsQuery_ResponseAdapter_User6.obj(false).nullable().toJson(writer,
        customScalarAdapters, value.user)
  }

  /**
   * Each position is the branch number used in fromJson, so the order here and the when branches
   * must change together.
   */
  val RESPONSE_FIELDS: List<String> = listOf(
        "id",
        "createdAt",
        "commentId",
        "thread",
        "comment",
        "userId",
        "user"
      )
}
