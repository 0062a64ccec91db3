/*
 * Converts a thread-comment-reply notification between JSON and OnThreadCommentReplyNotification.
 * Reading collects the seven fields into nullable locals keyed by their position in
 * RESPONSE_FIELDS, and the nested thread, comment and user are decoded by their own adapters. The
 * value is built once selectName stops returning a matched position. Writing walks the same names
 * in the same order.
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
import moe.galraria.aluminium.GetNotificationsQuery.Comment2
import moe.galraria.aluminium.GetNotificationsQuery.OnThreadCommentReplyNotification
import moe.galraria.aluminium.GetNotificationsQuery.Thread3
import moe.galraria.aluminium.GetNotificationsQuery.User8

object GetNotificationsQuery_ResponseAdapter_OnThreadCommentReplyNotification : Adapter<OnThreadCommentReplyNotification> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      OnThreadCommentReplyNotification {
    var _id: Int? = null
    var _createdAt: Int? = null
    var _commentId: Int? = null
    var _thread: Thread3? = null
    var _comment: Comment2? = null
    var _userId: Int? = null
    var _user: User8? = null
    // Fields can arrive in any order, and a name seen twice keeps its last value; the loop exits
    // once selectName returns a value outside 0 to 6.
    loop@ while (true) {
      when (reader.selectName(RESPONSE_FIELDS)) {
        0 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
        1 -> _createdAt = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        2 -> _commentId = IntAdapter.fromJson(reader, customScalarAdapters)
        // obj(false) decodes the embedded object, and nullable() passes a JSON null through as
        // null.
        3 -> _thread =
            GetNotificationsQuery_ResponseAdapter_Thread3.obj(false).nullable().fromJson(reader,
            customScalarAdapters)
        4 -> _comment =
            GetNotificationsQuery_ResponseAdapter.Comment2.obj(false).nullable().fromJson(reader,
            customScalarAdapters)
        5 -> _userId = IntAdapter.fromJson(reader, customScalarAdapters)
        6 -> _user =
            GetNotificationsQuery_ResponseAdapter_User8.obj(false).nullable().fromJson(reader,
            customScalarAdapters)
        else -> break@loop
      }
    }
    // With {"id": 1, "commentId": 2, "userId": 3}, the result has createdAt, thread, comment and
    // user all null; leaving out any of those three names makes missingField raise an error.
    return OnThreadCommentReplyNotification(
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
   * Only name/value pairs are written, so the caller must open and close the enclosing object;
   * null values appear as explicit nulls.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: OnThreadCommentReplyNotification) {
    writer.name("id")
    IntAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("createdAt")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.createdAt)
    writer.name("commentId")
    IntAdapter.toJson(writer, customScalarAdapters, value.commentId)
    writer.name("thread")
    GetNotificationsQuery_ResponseAdapter_Thread3.obj(false).nullable().toJson(writer,
        customScalarAdapters, value.thread)
    writer.name("comment")
    GetNotificationsQuery_ResponseAdapter.Comment2.obj(false).nullable().toJson(writer,
        customScalarAdapters, value.comment)
    writer.name("userId")
    IntAdapter.toJson(writer, customScalarAdapters, value.userId)
    writer.name("user")
    GetNotificationsQuery_ResponseAdapter_User8.obj(false).nullable().toJson(writer,
        customScalarAdapters, value.user)
  }

  /**
   * The when branches in fromJson use these positions, so the list and the branches must stay in
   * the same order.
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
