/*
 * Maps the media-data-change variant of GetNotificationsQuery to and from JSON. fromJson reads the
 * fields named in RESPONSE_NAMES in whatever order they appear, then builds the object, failing
 * only if id or mediaId is absent. toJson writes the five fields back in list order, leaving the
 * surrounding object's braces to the caller. The nested media value is handled by the Media2
 * response adapter.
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
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.GetNotificationsQuery

public object OnMediaDataChangeNotification : Adapter<GetNotificationsQuery.OnMediaDataChangeNotification> {
  /**
   * Each name's index in this list is the value the fromJson when branches match on.
   */
  public val RESPONSE_NAMES: List<String> = listOf("id", "createdAt", "reason", "mediaId", "media")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetNotificationsQuery.OnMediaDataChangeNotification {
    var id: Int? = null
    var createdAt: Int? = null
    var reason: String? = null
    var mediaId: Int? = null
    var media: GetNotificationsQuery.Media2? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
        1 -> createdAt = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        // NullableStringAdapter accepts JSON null, so an explicit null and an absent reason both
        // end as a null reason.
        2 -> reason = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> mediaId = IntAdapter.fromJson(reader, customScalarAdapters)
        4 -> media =
            GetNotificationsQuery_ResponseAdapter_Media2.obj(false).nullable().fromJson(reader,
                customScalarAdapters)
        else -> break
      }
    }
    // id and mediaId must have been seen. For {"id":4,"reason":null}, the missing mediaId makes
    // missingField throw even though id was read.
    return GetNotificationsQuery.OnMediaDataChangeNotification(
      id = id ?: missingField(reader, "id"),
      createdAt = createdAt,
      reason = reason,
      mediaId = mediaId ?: missingField(reader, "mediaId"),
      media = media
    )
  }

  /**
   * All five names are written even when a value is null, so a null createdAt, reason or media
   * comes out as an explicit JSON null rather than being omitted.
   */
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetNotificationsQuery.OnMediaDataChangeNotification,
  ) {
    // Each Int value is written with its adapter, then the name of the next field
    writer.name("id")
    IntAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("createdAt")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.createdAt)
    writer.name("reason")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.reason)
    writer.name("mediaId")
    IntAdapter.toJson(writer, customScalarAdapters, value.mediaId)
    writer.name("media")
    // Media2 is written through the same obj(false).nullable() wrapping that fromJson uses to read
    // it.
    GetNotificationsQuery_ResponseAdapter_Media2.obj(false).nullable().toJson(writer,
        customScalarAdapters, value.media)
  }
}
