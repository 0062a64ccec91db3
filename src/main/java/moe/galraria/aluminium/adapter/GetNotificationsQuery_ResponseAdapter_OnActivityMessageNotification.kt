/*
 * Maps a message-notification object of the notifications query response to and from
 * GetNotificationsQuery.OnActivityMessageNotification. fromJson collects seven fields into
 * nullable locals as the reader streams the object, then checks that id, userId and activityId are
 * present. createdAt, type, user and message may be absent or null. The nested user and message
 * objects go through the User11 and Message adapters, and type goes through the NotificationType
 * adapter. toJson writes the fields in RESPONSE_NAMES order without opening or closing the object
 * itself.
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
import moe.galraria.aluminium.type.NotificationType
import moe.galraria.aluminium.type.adapter.NotificationType_ResponseAdapter

/**
 * [GetNotificationsQuery.OnActivityMessageNotification] -> JSON
 * JSON -> [GetNotificationsQuery.OnActivityMessageNotification]
 */
object GetNotificationsQuery_ResponseAdapter_OnActivityMessageNotification : Adapter<GetNotificationsQuery.OnActivityMessageNotification> {
    /**
     * Index i here must match branch i in fromJson; because the branches use different adapters, a
     * swapped position would hand an int field to an object or enum adapter.
     */
    val RESPONSE_NAMES = listOf("id", "createdAt", "type", "userId", "user", "activityId", "message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetNotificationsQuery.OnActivityMessageNotification {
      var id: Int? = null
      var createdAt: Int? = null
      var type: NotificationType? = null
      var userId: Int? = null
      var user: GetNotificationsQuery.User11? = null
      var activityId: Int? = null
      var message: GetNotificationsQuery.Message? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> createdAt = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // nullable() turns a JSON null into a null type rather than passing it to the enum
          // adapter.
          2 -> type = NotificationType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          3 -> userId = IntAdapter.fromJson(reader, customScalarAdapters)
          4 -> user = GetNotificationsQuery_ResponseAdapter_User11.obj(false).nullable().fromJson(reader, customScalarAdapters)
          5 -> activityId = IntAdapter.fromJson(reader, customScalarAdapters)
          6 -> message = GetNotificationsQuery_ResponseAdapter_Message.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Required ints are checked only after the whole object is read, so a missing "activityId"
      // throws from missingField even when every other field parsed.
      return GetNotificationsQuery.OnActivityMessageNotification(
        id ?: missingField(reader, "id"),
        createdAt,
        type,
        userId ?: missingField(reader, "userId"),
        user,
        activityId ?: missingField(reader, "activityId"),
        message
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetNotificationsQuery.OnActivityMessageNotification) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, `value`.id)
      writer.name("createdAt")
      NullableIntAdapter.toJson(writer, customScalarAdapters, `value`.createdAt)
      writer.name("type")
      NotificationType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, `value`.type)
      writer.name("userId")
      IntAdapter.toJson(writer, customScalarAdapters, `value`.userId)
      writer.name("user")
      GetNotificationsQuery_ResponseAdapter_User11.obj(false).nullable().toJson(writer, customScalarAdapters, `value`.user)
      writer.name("activityId")
      IntAdapter.toJson(writer, customScalarAdapters, `value`.activityId)
      writer.name("message")
      GetNotificationsQuery_ResponseAdapter_Message.obj(false).nullable().toJson(writer, customScalarAdapters, `value`.message)
    }
}
