/*
 * Converts a thread-comment-mention notification between JSON and
 * OnThreadCommentMentionNotification. fromJson fills seven nullable locals as names are matched
 * against RESPONSE_FIELDS and hands the nested thread, comment and user objects to their adapters.
 * Only then does it construct the value. toJson emits the same names in list order.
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
import moe.galraria.aluminium.GetNotificationsQuery.Comment3
import moe.galraria.aluminium.GetNotificationsQuery.OnThreadCommentMentionNotification
import moe.galraria.aluminium.GetNotificationsQuery.Thread4
import moe.galraria.aluminium.GetNotificationsQuery.User9

object GetNotificationsQuery_ResponseAdapter_OnThreadCommentMentionNotification : Adapter<OnThreadCommentMentionNotification> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      OnThreadCommentMentionNotification {
    var _id: Int? = null
    var _createdAt: Int? = null
    var _commentId: Int? = null
    var _thread: Thread4? = null
    var _comment: Comment3? = null
    var _userId: Int? = null
    var _user: User9? = null
    // Input order is free: selectName maps each name to its list position, a duplicate name
    // replaces the earlier value, and any result other than 0 to 6 ends the loop.
    loop@ while (true) {
      when (reader.selectName(RESPONSE_FIELDS)) {
        0 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
        1 -> _createdAt = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        2 -> _commentId = IntAdapter.fromJson(reader, customScalarAdapters)
        // The nested adapters are wrapped with obj(false) to read an embedded object and with
        // nullable() so that a JSON null becomes null rather than an object.
        3 -> _thread =
            GetNotificationsQuery_ResponseAdapter_Thread4.obj(false).nullable().fromJson(reader,
            customScalarAdapters)
        4 -> _comment =
            GetNotificationsQuery_ResponseAdapter.Comment3.obj(false).nullable().fromJson(reader,
            customScalarAdapters)
        5 -> _userId = IntAdapter.fromJson(reader, customScalarAdapters)
        6 -> _user =
            GetNotificationsQuery_ResponseAdapter.User9.obj(false).nullable().fromJson(reader,
            customScalarAdapters)
        else -> break@loop
      }
    }
    // Required are id, commentId and userId; for example, if "commentId" never appeared,
    // _commentId stays null and missingField raises an error rather than a partial value being
    // built.
    return OnThreadCommentMentionNotification(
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
   * There is no beginObject or endObject here, so this must be called inside an object the caller
   * opened; null values are still written under their names.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: OnThreadCommentMentionNotification) {
    writer.name("id")
    IntAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("createdAt")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.createdAt)
    writer.name("commentId")
    IntAdapter.toJson(writer, customScalarAdapters, value.commentId)
    writer.name("thread")
    GetNotificationsQuery_ResponseAdapter_Thread4.obj(false).nullable().toJson(writer,
        customScalarAdapters, value.thread)
    writer.name("comment")
    GetNotificationsQuery_ResponseAdapter.Comment3.obj(false).nullable().toJson(writer,
        customScalarAdapters, value.comment)
    writer.name("userId")
    IntAdapter.toJson(writer, customScalarAdapters, value.userId)
    writer.name("user")
    GetNotificationsQuery_ResponseAdapter.User9.obj(false).nullable().toJson(writer,
        customScalarAdapters, value.user)
  }

  /**
   * fromJson's branch numbers are positions in this list, so any reorder must be mirrored there.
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
