/*
 * Converts the media-merge variant of GetNotificationsQuery between JSON and its Kotlin class,
 * covering six fields that include a list of deleted titles and a nested media object. fromJson
 * loops over names, storing each recognised value in a nullable local, and then requires id and
 * mediaId through missingField. toJson writes every field in RESPONSE_NAMES order with no object
 * braces of its own, so the caller must open and close the object. Reading and writing the title
 * list take different routes: DimensionConverter on input and the library list adapter on output.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.GetNotificationsQuery
import app.compose.runtime.DimensionConverter

public object OnMediaMergeNotification : Adapter<GetNotificationsQuery.OnMediaMergeNotification> {
  /**
   * Six names, so the when branches in fromJson run from index 0 to 5, and any other selectName
   * result ends the loop.
   */
  public val RESPONSE_NAMES: List<String> = listOf("id", "createdAt", "reason", "deletedMediaTitles", "mediaId", "media")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetNotificationsQuery.OnMediaMergeNotification {
    var id: Int? = null
    var createdAt: Int? = null
    var reason: String? = null
    // Both the list and its elements are typed as nullable, so neither a null list nor a null
    // title breaks the type.
    var deletedMediaTitles: List<String?>? = null
    var mediaId: Int? = null
    var media: GetNotificationsQuery.Media3? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
        1 -> createdAt = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        2 -> reason = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> deletedMediaTitles =
            DimensionConverter.readList(NullableStringAdapter, reader, customScalarAdapters)
        4 -> mediaId = IntAdapter.fromJson(reader, customScalarAdapters)
        5 -> media =
            GetNotificationsQuery_ResponseAdapter_Media3.obj(false).nullable().fromJson(reader,
                customScalarAdapters)
        else -> break
      }
    }
    // For {"id":2,"mediaId":7,"deletedMediaTitles":null}, both required ids are present, so the
    // object is built with a null title list, reason, createdAt and media.
    return GetNotificationsQuery.OnMediaMergeNotification(
      id = id ?: missingField(reader, "id"),
      createdAt = createdAt,
      reason = reason,
      deletedMediaTitles = deletedMediaTitles,
      mediaId = mediaId ?: missingField(reader, "mediaId"),
      media = media
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetNotificationsQuery.OnMediaMergeNotification,
  ) {
    // Each Int value is written with its adapter, then the name of the next field
    writer.name("id")
    IntAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("createdAt")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.createdAt)
    writer.name("reason")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.reason)
    writer.name("deletedMediaTitles")
    // A null deletedMediaTitles becomes JSON null. Otherwise each element goes through
    // NullableStringAdapter, so a null title is written as a null array entry.
    NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters,
        value.deletedMediaTitles)
    writer.name("mediaId")
    IntAdapter.toJson(writer, customScalarAdapters, value.mediaId)
    writer.name("media")
    // Media3 is written through the same obj(false).nullable() wrapping that fromJson uses to read
    // it.
    GetNotificationsQuery_ResponseAdapter_Media3.obj(false).nullable().toJson(writer,
        customScalarAdapters, value.media)
  }
}
