/*
 * Reads and writes the page of a notifications query: an optional pageInfo object and an optional
 * list of notifications, any entry of which may itself be null. Both nested values are wrapped
 * with obj(true), which buffers the object so its adapter can read it more than once. The PageInfo
 * adapter depends on this because it rewinds its reader.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.GetNotificationsQuery

public object GetNotificationsQuery_ResponseAdapter_Page : Adapter<GetNotificationsQuery.Page> {
  public val RESPONSE_NAMES: List<String> = listOf(
      "pageInfo",
      "notifications"
  )

  /**
   * Both fields are optional, so a page with neither key still yields a Page with two nulls and no
   * exception.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetNotificationsQuery.Page {
    var _pageInfo: GetNotificationsQuery.PageInfo? = null
    var _notifications: List<GetNotificationsQuery.Notification?>? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _pageInfo = GetNotificationsQuery_ResponseAdapter_PageInfo.obj(true).nullable().fromJson(reader, customScalarAdapters)
        // The chain builds outward from the element: each element is a possibly-null object, those
        // elements form an array, and the whole array may be null; for example, [null, {...}]
        // gives a two-entry list whose first entry is null.
        1 -> _notifications = `GetNotificationsQuery_ResponseAdapter$Notification`.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetNotificationsQuery.Page(
      pageInfo = _pageInfo,
      notifications = _notifications
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetNotificationsQuery.Page,
  ) {
    writer.name("pageInfo")
    GetNotificationsQuery_ResponseAdapter_PageInfo.obj(true).nullable().toJson(writer, customScalarAdapters, value.pageInfo)
    writer.name("notifications")
    `GetNotificationsQuery_ResponseAdapter$Notification`.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.notifications)
  }
}
