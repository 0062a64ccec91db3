/*
 * Converts a thread-comment-subscribed notification between its JSON form and
 * GetNotificationsQuery.OnThreadCommentSubscribedNotification. fromJson walks the fields of an
 * object that is already open, matches each key against RESPONSE_NAMES, and hands the nested
 * thread, comment and user objects to their own adapters. toJson writes the same seven names back
 * in list order. Neither method opens or closes the surrounding braces.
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
import moe.galraria.aluminium.GetNotificationsQuery

public object GetNotificationsQuery_ResponseAdapter_OnThreadCommentSubscribedNotification : Adapter<GetNotificationsQuery.OnThreadCommentSubscribedNotification> {
  /**
   * selectName returns a position in this list, and the when branches in fromJson rely on that
   * order, so inserting a name here shifts every branch after it.
   */
  public val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "createdAt",
      "commentId",
      "thread",
      "comment",
      "userId",
      "user"
  )

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetNotificationsQuery.OnThreadCommentSubscribedNotification {
    // Every field starts as null so that a key never seen can be detected after the loop; if a key
    // appears twice, the later value overwrites the earlier one.
    var _id: Int? = null
    var _createdAt: Int? = null
    var _commentId: Int? = null
    var _thread: GetNotificationsQuery.Thread2? = null
    var _comment: GetNotificationsQuery.Comment1? = null
    var _userId: Int? = null
    var _user: GetNotificationsQuery.User7? = null
    while(true) {
      // Keys may arrive in any order; any result that is not an index into RESPONSE_NAMES ends the
      // loop.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
        1 -> _createdAt = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        2 -> _commentId = IntAdapter.fromJson(reader, customScalarAdapters)
        // obj(false) reads the nested object straight from the stream without buffering it, and
        // nullable() turns a JSON null into a null Thread2.
        3 -> _thread = GetNotificationsQuery_ResponseAdapter_Thread2.obj(false).nullable().fromJson(reader, customScalarAdapters)
        4 -> _comment = GetNotificationsQuery_ResponseAdapter.Comment1.obj(false).nullable().fromJson(reader, customScalarAdapters)
        5 -> _userId = IntAdapter.fromJson(reader, customScalarAdapters)
        6 -> _user = GetNotificationsQuery_ResponseAdapter_User7.obj(false).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // id, commentId and userId are required, so missingField throws if any of them was never read;
    // createdAt, thread, comment and user stay null when absent.
    return GetNotificationsQuery.OnThreadCommentSubscribedNotification(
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
   * Writes only name/value pairs in RESPONSE_NAMES order, so the output has the same layout that
   * fromJson accepts.
   */
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetNotificationsQuery.OnThreadCommentSubscribedNotification,
  ) {
    writer.name("id")
    IntAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("createdAt")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.createdAt)
    writer.name("commentId")
    IntAdapter.toJson(writer, customScalarAdapters, value.commentId)
    writer.name("thread")
    GetNotificationsQuery_ResponseAdapter_Thread2.obj(false).nullable().toJson(writer, customScalarAdapters, value.thread)
    writer.name("comment")
    GetNotificationsQuery_ResponseAdapter.Comment1.obj(false).nullable().toJson(writer, customScalarAdapters, value.comment)
    writer.name("userId")
    IntAdapter.toJson(writer, customScalarAdapters, value.userId)
    writer.name("user")
    GetNotificationsQuery_ResponseAdapter_User7.obj(false).nullable().toJson(writer, customScalarAdapters, value.user)
  }
}
