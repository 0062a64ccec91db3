/*
 * Converts one mention-notification object of the notifications query response between JSON and
 * GetNotificationsQuery.OnActivityMentionNotification. fromJson streams the fields into local
 * variables and then builds the result. It requires id, activityId and userId, while createdAt and
 * user may stay null. toJson writes the same five names in a fixed order, and both directions hand
 * the nested user to the User4 adapter. Neither method opens or closes the enclosing JSON object,
 * so the caller has to.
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
 * [GetNotificationsQuery.OnActivityMentionNotification] -> JSON
 * JSON -> [GetNotificationsQuery.OnActivityMentionNotification]
 */
object GetNotificationsQuery_ResponseAdapter_OnActivityMentionNotification : Adapter<GetNotificationsQuery.OnActivityMentionNotification> {
    /**
     * selectName returns a position in this list, and the when branches in fromJson are keyed by
     * those positions, so reordering or inserting a name means renumbering the branches.
     */
    val RESPONSE_NAMES = listOf("id", "createdAt", "activityId", "userId", "user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetNotificationsQuery.OnActivityMentionNotification {
      var id: Int? = null
      var createdAt: Int? = null
      var activityId: Int? = null
      var userId: Int? = null
      var user: GetNotificationsQuery.User4? = null
      while (true) {
        // Keys may arrive in any order, a key seen twice keeps its last value, and any result
        // outside 0..4 ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> createdAt = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> activityId = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> userId = IntAdapter.fromJson(reader, customScalarAdapters)
          4 -> user = GetNotificationsQuery_ResponseAdapter_User4.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Example: {"id":5,"activityId":9,"userId":3} yields createdAt and user as null; without
      // "userId", missingField throws instead of the object being built.
      return GetNotificationsQuery.OnActivityMentionNotification(
        id ?: missingField(reader, "id"),
        createdAt,
        activityId ?: missingField(reader, "activityId"),
        userId ?: missingField(reader, "userId"),
        user
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetNotificationsQuery.OnActivityMentionNotification) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, `value`.id)
      writer.name("createdAt")
      NullableIntAdapter.toJson(writer, customScalarAdapters, `value`.createdAt)
      writer.name("activityId")
      IntAdapter.toJson(writer, customScalarAdapters, `value`.activityId)
      writer.name("userId")
      IntAdapter.toJson(writer, customScalarAdapters, `value`.userId)
      writer.name("user")
      GetNotificationsQuery_ResponseAdapter_User4.obj(false).nullable().toJson(writer, customScalarAdapters, `value`.user)
    }
}
