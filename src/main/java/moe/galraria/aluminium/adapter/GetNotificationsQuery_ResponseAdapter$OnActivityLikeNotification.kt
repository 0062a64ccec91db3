/*
 * Reads and writes the fields of the activity-like notification kind as name/value pairs inside an
 * object the caller has opened, which is the form the notification adapter uses when it merges
 * fragments. fromJson fills six locals from the keys it recognises, then checks the required ones
 * before building the result. toJson writes all six names in the same order.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import moe.galraria.aluminium.GetNotificationsQuery

public object `GetNotificationsQuery_ResponseAdapter$OnActivityLikeNotification` :
    Adapter<GetNotificationsQuery.OnActivityLikeNotification> {
  /**
   * A name's position here is its branch number in the when inside fromJson, so reordering or
   * inserting a name means renumbering those branches.
   */
  public val RESPONSE_NAMES: List<String> = listOf<String>(
    "id",
    "createdAt",
    "activityId",
    "activity",
    "userId",
    "user",
  )

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetNotificationsQuery.OnActivityLikeNotification {
    var id: Int? = null

    var createdAt: Int? = null

    var activityId: Int? = null

    var activity: GetNotificationsQuery.Activity? = null

    var userId: Int? = null

    var user: GetNotificationsQuery.User? = null

    while (true) {
      // The index from selectName picks the adapter: plain IntAdapter for the required ints,
      // NullableIntAdapter for createdAt, and nullable object adapters for activity and user. Any
      // other result ends the loop.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
        1 -> createdAt = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        2 -> activityId = IntAdapter.fromJson(reader, customScalarAdapters)
        // obj(true) reads activity through a buffered object adapter, while user below uses
        // obj(false); both accept a JSON null.
        3 -> activity = GetNotificationsQuery_ResponseAdapter.Activity.obj(true).nullable().fromJson(reader, customScalarAdapters)
        4 -> userId = IntAdapter.fromJson(reader, customScalarAdapters)
        5 -> user = GetNotificationsQuery_ResponseAdapter_User.obj(false).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // id, activityId and userId are required. A missing one is passed to missingField by name, and
    // the !! below throws NullPointerException if it is still null. createdAt, activity and user
    // may stay null.
    if (id == null) {
      missingField(reader, "id")
    }

    if (activityId == null) {
      missingField(reader, "activityId")
    }

    if (userId == null) {
      missingField(reader, "userId")
    }
    return GetNotificationsQuery.OnActivityLikeNotification(
      id = id!!,
      createdAt = createdAt,
      activityId = activityId!!,
      activity = activity,
      userId = userId!!,
      user = user)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetNotificationsQuery.OnActivityLikeNotification,
  ) {
    // Every name is written even when its value is null, so createdAt, activity and user appear as
    // JSON null instead of being left out.
    writer.name("id")
    IntAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("createdAt")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.createdAt)
    writer.name("activityId")
    IntAdapter.toJson(writer, customScalarAdapters, value.activityId)
    writer.name("activity")
    GetNotificationsQuery_ResponseAdapter.Activity.obj(true).nullable()
        .toJson(writer, customScalarAdapters, value.activity)
    writer.name("userId")
    IntAdapter.toJson(writer, customScalarAdapters, value.userId)
    writer.name("user")
    GetNotificationsQuery_ResponseAdapter_User.obj(false).nullable()
        .toJson(writer, customScalarAdapters, value.user)
  }
}
