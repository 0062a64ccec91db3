/*
 * Maps a thread object with a required integer id and a nullable title to
 * GetNotificationsQuery.Thread2 and back; OnThreadCommentSubscribedNotification reads its thread
 * field through it.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import moe.galraria.aluminium.GetNotificationsQuery

public object GetNotificationsQuery_ResponseAdapter_Thread2 : Adapter<GetNotificationsQuery.Thread2> {
  /**
   * The order here fixes the indices used below: "id" is 0 and "title" is 1.
   */
  public val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "title"
  )

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetNotificationsQuery.Thread2 {
    var _id: Int? = null
    var _title: String? = null
    // The loop stops on the first selectName result outside 0 and 1; a later duplicate key
    // replaces the earlier value.
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
        1 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The elvis on id turns a never-read id into a missingField error instead of a null.
    return GetNotificationsQuery.Thread2(
      id = _id ?: missingField(reader, "id"),
      title = _title
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetNotificationsQuery.Thread2,
  ) {
    // The output lists id, then title, the same names fromJson looks for.
    writer.name("id")
    IntAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("title")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
  }
}
