/*
 * Reads and writes the like-on-reply notification object of the notifications query as
 * GetNotificationsQuery.OnActivityReplyLikeNotification. Its fields follow the same rules as the
 * mention variant: id, activityId and userId are mandatory, createdAt and user may be null, and
 * the nested user goes through the User1 adapter. toJson emits the five names in list order and
 * leaves opening and closing the object to its caller.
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
 * [GetNotificationsQuery.OnActivityReplyLikeNotification] -> JSON
 * JSON -> [GetNotificationsQuery.OnActivityReplyLikeNotification]
 */
object GetNotificationsQuery_ResponseAdapter_OnActivityReplyLikeNotification : Adapter<GetNotificationsQuery.OnActivityReplyLikeNotification> {
    /**
     * Positions in this list are the branch numbers in fromJson, so the two must change together.
     */
    val RESPONSE_NAMES = listOf("id", "createdAt", "activityId", "userId", "user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetNotificationsQuery.OnActivityReplyLikeNotification {
      var id: Int? = null
      var createdAt: Int? = null
      var activityId: Int? = null
      var userId: Int? = null
      var user: GetNotificationsQuery.User1? = null
      while (true) {
        // Each key is matched by position; repeated keys overwrite earlier values, and a result
        // outside 0..4 stops reading.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> createdAt = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> activityId = IntAdapter.fromJson(reader, customScalarAdapters)
          // Unlike createdAt, IntAdapter is used here without nullable(), so this field has no
          // null path; an absent key is caught afterwards by missingField.
          3 -> userId = IntAdapter.fromJson(reader, customScalarAdapters)
          4 -> user = GetNotificationsQuery_ResponseAdapter_User1.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetNotificationsQuery.OnActivityReplyLikeNotification(
        id ?: missingField(reader, "id"),
        createdAt,
        activityId ?: missingField(reader, "activityId"),
        userId ?: missingField(reader, "userId"),
        user
      )
    }

    /**
     * Every field is written, null ones included, in the same order the reader's list names them.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetNotificationsQuery.OnActivityReplyLikeNotification) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, `value`.id)
      writer.name("createdAt")
      NullableIntAdapter.toJson(writer, customScalarAdapters, `value`.createdAt)
      writer.name("activityId")
      IntAdapter.toJson(writer, customScalarAdapters, `value`.activityId)
      writer.name("userId")
      IntAdapter.toJson(writer, customScalarAdapters, `value`.userId)
      writer.name("user")
      GetNotificationsQuery_ResponseAdapter_User1.obj(false).nullable().toJson(writer, customScalarAdapters, `value`.user)
    }
}
