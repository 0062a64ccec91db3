/*
 * Converts the media-deletion variant of GetNotificationsQuery between JSON and its Kotlin class.
 * This variant has four scalar fields and no nested object, so every value goes through a built-in
 * Int or String adapter. fromJson stores recognised fields in locals and requires only id. toJson
 * writes the fields back in list order inside an object the caller has opened.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import moe.galraria.aluminium.GetNotificationsQuery

public object OnMediaDeletionNotification : Adapter<GetNotificationsQuery.OnMediaDeletionNotification> {
  /**
   * The when branches in fromJson use each name's position here, 0 through 3.
   */
  public val RESPONSE_NAMES: List<String> = listOf("id", "createdAt", "reason", "deletedMediaTitle")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetNotificationsQuery.OnMediaDeletionNotification {
    var id: Int? = null
    var createdAt: Int? = null
    var reason: String? = null
    var deletedMediaTitle: String? = null

    // A duplicate name overwrites the earlier value, and a null or missing deletedMediaTitle
    // leaves the local null.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
        1 -> createdAt = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        2 -> reason = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> deletedMediaTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only id goes through missingField. For {"id":9}, the result has id 9 and null createdAt,
    // reason and deletedMediaTitle.
    return GetNotificationsQuery.OnMediaDeletionNotification(
      id = id ?: missingField(reader, "id"),
      createdAt = createdAt,
      reason = reason,
      deletedMediaTitle = deletedMediaTitle
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetNotificationsQuery.OnMediaDeletionNotification,
  ) {
    // Each Int value is written with its adapter, then the name of the next field
    writer.name("id")
    // After this call only createdAt needs its own value write; every later field gets an explicit
    // name call because none of them is written through that shared step.
    IntAdapter.toJson(writer, customScalarAdapters, value.id)
    // NullableIntAdapter writes a JSON null when createdAt is null, so the key is still present in
    // the output.
    writer.name("createdAt")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.createdAt)
    writer.name("reason")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.reason)
    writer.name("deletedMediaTitle")
    // No object is closed after the last field, which leaves endObject to the caller, matching the
    // other adapters here.
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.deletedMediaTitle)
  }
}
