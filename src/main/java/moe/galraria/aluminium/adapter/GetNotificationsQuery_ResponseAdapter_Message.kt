/*
 * Reads and writes the single message field of GetNotificationsQuery.Message with the same
 * selectName loop as the media adapters, but without requiring any field.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import moe.galraria.aluminium.GetNotificationsQuery

object GetNotificationsQuery_ResponseAdapter_Message:Adapter<GetNotificationsQuery.Message> {
  val responseNames: List<String> = listOf(
  "message"
  )
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetNotificationsQuery.Message {
    var message:String? = null
    while (true)  {
      when(reader.selectName(responseNames)){
        // NullableStringAdapter turns a JSON null into null. Since no check follows, an empty
        // object also yields Message(message = null).
        0 -> message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetNotificationsQuery.Message(
      message = message
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetNotificationsQuery.Message) {
    // Only this one pair is written; the caller opens and closes the enclosing object.
    writer.name("message")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
  }
}
