/*
 * Converts the reply notification object of the notifications query to and from
 * GetNotificationsQuery.OnActivityReplyNotification. fromJson gathers six fields as the reader
 * streams them, then insists on id, activityId and userId. createdAt, activity and user may be
 * missing or null. The nested activity and user objects are delegated to the Activity1 and User2
 * adapters, and toJson emits the same six names in list order inside an object its caller opens.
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

/**
 * [GetNotificationsQuery.OnActivityReplyNotification] -> JSON
 * JSON -> [GetNotificationsQuery.OnActivityReplyNotification]
 */
object GetNotificationsQuery_ResponseAdapter_OnActivityReplyNotification : Adapter<GetNotificationsQuery.OnActivityReplyNotification> {
    val RESPONSE_NAMES = listOf("id", "createdAt", "activityId", "activity", "userId", "user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetNotificationsQuery.OnActivityReplyNotification {
      var id: Int? = null
      var createdAt: Int? = null
      var activityId: Int? = null
      var activity: GetNotificationsQuery.Activity1? = null
      var userId: Int? = null
      var user: GetNotificationsQuery.User2? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> createdAt = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> activityId = IntAdapter.fromJson(reader, customScalarAdapters)
          // Activity1 is wrapped with obj(true), which reads the whole nested activity object into
          // a buffer before handing it to that adapter; user, by contrast, is streamed with
          // obj(false).
          3 -> activity = GetNotificationsQuery_ResponseAdapter.Activity1.obj(true).nullable().fromJson(reader, customScalarAdapters)
          4 -> userId = IntAdapter.fromJson(reader, customScalarAdapters)
          5 -> user = GetNotificationsQuery_ResponseAdapter_User2.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Example: {"id":1,"activityId":2,"userId":3,"activity":null} gives activity = null and user
      // = null; dropping "id" makes missingField throw.
      return GetNotificationsQuery.OnActivityReplyNotification(
        id ?: missingField(reader, "id"),
        createdAt,
        activityId ?: missingField(reader, "activityId"),
        activity,
        userId ?: missingField(reader, "userId"),
        user
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetNotificationsQuery.OnActivityReplyNotification) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, `value`.id)
      writer.name("createdAt")
      NullableIntAdapter.toJson(writer, customScalarAdapters, `value`.createdAt)
      writer.name("activityId")
      IntAdapter.toJson(writer, customScalarAdapters, `value`.activityId)
      writer.name("activity")
      // Writes through the same obj(true) wrapper as fromJson; a null activity is written as a
      // JSON null through nullable().
      GetNotificationsQuery_ResponseAdapter.Activity1.obj(true).nullable().toJson(writer, customScalarAdapters, `value`.activity)
      writer.name("userId")
      IntAdapter.toJson(writer, customScalarAdapters, `value`.userId)
      writer.name("user")
      GetNotificationsQuery_ResponseAdapter_User2.obj(false).nullable().toJson(writer, customScalarAdapters, `value`.user)
    }
}
