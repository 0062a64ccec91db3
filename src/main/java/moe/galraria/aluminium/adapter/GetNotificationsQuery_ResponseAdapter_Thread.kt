/*
 * Maps a thread object that carries only a nullable title to GetNotificationsQuery.Thread and
 * back; OnThreadLikeNotification uses it for its thread field.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import moe.galraria.aluminium.GetNotificationsQuery

public object GetNotificationsQuery_ResponseAdapter_Thread : Adapter<GetNotificationsQuery.Thread> {
  public val RESPONSE_NAMES: List<String> = listOf(
      "title"
  )

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetNotificationsQuery.Thread {
    // title is nullable, so a missing key and a JSON null both leave it null; no field is required
    // here, so fromJson never calls missingField.
    var _title: String? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetNotificationsQuery.Thread(
      title = _title
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetNotificationsQuery.Thread,
  ) {
    writer.name("title")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
  }
}
