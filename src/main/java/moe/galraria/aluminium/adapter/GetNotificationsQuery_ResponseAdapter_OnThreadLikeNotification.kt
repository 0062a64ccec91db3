/*
 * Converts a thread-like notification between its JSON form and
 * GetNotificationsQuery.OnThreadLikeNotification. fromJson collects the six listed fields in
 * whatever order they arrive, passes the nested thread and user objects to their adapters, and
 * then builds the value. toJson emits the fields back in list order. The surrounding braces are
 * not written by either method.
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

public object GetNotificationsQuery_ResponseAdapter_OnThreadLikeNotification : Adapter<GetNotificationsQuery.OnThreadLikeNotification> {
  /**
   * Positions here match the when branches below; for example, a "threadId" key yields 2 and is
   * read as a non-null Int.
   */
  public val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "createdAt",
      "threadId",
      "thread",
      "userId",
      "user"
  )

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetNotificationsQuery.OnThreadLikeNotification {
    var _id: Int? = null
    var _createdAt: Int? = null
    var _threadId: Int? = null
    var _thread: GetNotificationsQuery.Thread? = null
    var _userId: Int? = null
    var _user: GetNotificationsQuery.User5? = null
    // The loop runs until selectName reports something other than 0 to 5; a key that repeats
    // simply overwrites the earlier value.
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
        1 -> _createdAt = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        2 -> _threadId = IntAdapter.fromJson(reader, customScalarAdapters)
        // Thread, unlike Thread2, carries only a title, so this nested object has no required id.
        3 -> _thread = GetNotificationsQuery_ResponseAdapter_Thread.obj(false).nullable().fromJson(reader, customScalarAdapters)
        4 -> _userId = IntAdapter.fromJson(reader, customScalarAdapters)
        5 -> _user = GetNotificationsQuery_ResponseAdapter_User5.obj(false).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // id, threadId and userId are mandatory: missingField throws for any that was never read,
    // while createdAt, thread and user may stay null.
    return GetNotificationsQuery.OnThreadLikeNotification(
      id = _id ?: missingField(reader, "id"),
      createdAt = _createdAt,
      threadId = _threadId ?: missingField(reader, "threadId"),
      thread = _thread,
      userId = _userId ?: missingField(reader, "userId"),
      user = _user
    )
  }

  /**
   * Required integers go through IntAdapter and optional ones go through NullableIntAdapter,
   * mirroring the choices made in fromJson.
   */
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetNotificationsQuery.OnThreadLikeNotification,
  ) {
    writer.name("id")
    IntAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("createdAt")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.createdAt)
    writer.name("threadId")
    IntAdapter.toJson(writer, customScalarAdapters, value.threadId)
    writer.name("thread")
    GetNotificationsQuery_ResponseAdapter_Thread.obj(false).nullable().toJson(writer, customScalarAdapters, value.thread)
    writer.name("userId")
    IntAdapter.toJson(writer, customScalarAdapters, value.userId)
    writer.name("user")
    GetNotificationsQuery_ResponseAdapter_User5.obj(false).nullable().toJson(writer, customScalarAdapters, value.user)
  }
}
