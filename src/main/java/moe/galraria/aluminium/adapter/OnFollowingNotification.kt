/*
 * Reads and writes the following-notification variant of GetNotificationsQuery, keyed by the five
 * names in RESPONSE_NAMES. fromJson gathers recognised fields into nullable locals and constructs
 * the result after the name loop ends, and toJson emits the same fields in list order. The caller
 * owns the enclosing object's begin and end. The type enum and the nested user object go through
 * their own response adapters, each wrapped to accept null.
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

public object OnFollowingNotification : Adapter<GetNotificationsQuery.OnFollowingNotification> {
  public val RESPONSE_NAMES: List<String> = listOf("id", "createdAt", "type", "userId", "user")

  /**
   * Only id and userId are required. type, createdAt and user stay null when absent or JSON null,
   * because they are read through nullable adapters and passed straight to the constructor.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetNotificationsQuery.OnFollowingNotification {
    var id: Int? = null
    var createdAt: Int? = null
    var type: NotificationType? = null
    var userId: Int? = null
    var user: GetNotificationsQuery.User10? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
        1 -> createdAt = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        // The nullable wrapper turns a JSON null into a null type before
        // NotificationType_ResponseAdapter would have to read it.
        2 -> type = NotificationType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
        3 -> userId = IntAdapter.fromJson(reader, customScalarAdapters)
        // obj(false) reads the nested user object in place, without buffering, and the wrapper
        // handles that object's braces around the User10 adapter.
        4 -> user =
            GetNotificationsQuery_ResponseAdapter_User10.obj(false).nullable().fromJson(reader,
                customScalarAdapters)
        else -> break
      }
    }
    // If id or userId is still null here, missingField throws, so the constructor receives
    // non-null values for both.
    return GetNotificationsQuery.OnFollowingNotification(
      id = id ?: missingField(reader, "id"),
      createdAt = createdAt,
      type = type,
      userId = userId ?: missingField(reader, "userId"),
      user = user
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetNotificationsQuery.OnFollowingNotification,
  ) {
    // Each Int value is written with its adapter, then the name of the next field
    writer.name("id")
    IntAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("createdAt")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.createdAt)
    writer.name("type")
    NotificationType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.type)
    writer.name("userId")
    IntAdapter.toJson(writer, customScalarAdapters, value.userId)
    writer.name("user")
    GetNotificationsQuery_ResponseAdapter_User10.obj(false).nullable().toJson(writer,
        customScalarAdapters, value.user)
  }
}
