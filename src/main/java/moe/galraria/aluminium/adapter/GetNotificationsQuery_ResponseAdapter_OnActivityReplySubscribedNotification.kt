/*
 * Translates the reply-subscription notification object of the notifications query between JSON
 * and GetNotificationsQuery.OnActivityReplySubscribedNotification. fromJson loops over the
 * object's keys and stores each recognised value in a local before building the result. It throws
 * through missingField when id, activityId or userId never appeared. The nested user object goes
 * through the User3 adapter, and toJson writes the five fields in list order but leaves the
 * enclosing braces to its caller.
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
 * [GetNotificationsQuery.OnActivityReplySubscribedNotification] -> JSON
 * JSON -> [GetNotificationsQuery.OnActivityReplySubscribedNotification]
 */
object GetNotificationsQuery_ResponseAdapter_OnActivityReplySubscribedNotification : Adapter<GetNotificationsQuery.OnActivityReplySubscribedNotification> {
    /**
     * The index of each name is the branch number in fromJson, so keep the two in step.
     */
    val RESPONSE_NAMES = listOf("id", "createdAt", "activityId", "userId", "user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetNotificationsQuery.OnActivityReplySubscribedNotification {
      var id: Int? = null
      var createdAt: Int? = null
      var activityId: Int? = null
      var userId: Int? = null
      var user: GetNotificationsQuery.User3? = null
      while (true) {
        // Duplicate keys overwrite earlier values, and any index outside 0..4 exits the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          // createdAt uses NullableIntAdapter and has no missingField check, so a null or absent
          // value stays null.
          1 -> createdAt = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> activityId = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> userId = IntAdapter.fromJson(reader, customScalarAdapters)
          4 -> user = GetNotificationsQuery_ResponseAdapter_User3.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetNotificationsQuery.OnActivityReplySubscribedNotification(
        id ?: missingField(reader, "id"),
        createdAt,
        activityId ?: missingField(reader, "activityId"),
        userId ?: missingField(reader, "userId"),
        user
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetNotificationsQuery.OnActivityReplySubscribedNotification) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, `value`.id)
      writer.name("createdAt")
      NullableIntAdapter.toJson(writer, customScalarAdapters, `value`.createdAt)
      writer.name("activityId")
      IntAdapter.toJson(writer, customScalarAdapters, `value`.activityId)
      writer.name("userId")
      IntAdapter.toJson(writer, customScalarAdapters, `value`.userId)
      writer.name("user")
      // nullable() writes a JSON null when user is null instead of calling the User3 adapter.
      GetNotificationsQuery_ResponseAdapter_User3.obj(false).nullable().toJson(writer, customScalarAdapters, `value`.user)
    }
}
