/*
 * Converts a related-media-addition notification between JSON and
 * OnRelatedMediaAdditionNotification. fromJson gathers each known field into a nullable local,
 * matched by its position in RESPONSE_FIELDS, and then builds the value. toJson writes the same
 * four names in that order.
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
import moe.galraria.aluminium.GetNotificationsQuery.Media1
import moe.galraria.aluminium.GetNotificationsQuery.OnRelatedMediaAdditionNotification

object GetNotificationsQuery_ResponseAdapter_OnRelatedMediaAdditionNotification : Adapter<OnRelatedMediaAdditionNotification> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnRelatedMediaAdditionNotification {
    var _id: Int? = null
    var _createdAt: Int? = null
    var _mediaId: Int? = null
    var _media: Media1? = null
    // Names may come in any order, and a repeated name overwrites the earlier value; the loop
    // stops once selectName returns anything other than 0 to 3.
    loop@ while (true) {
      when (reader.selectName(RESPONSE_FIELDS)) {
        0 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
        1 -> _createdAt = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        2 -> _mediaId = IntAdapter.fromJson(reader, customScalarAdapters)
        3 -> _media = GetNotificationsQuery_ResponseAdapter_Media1.obj(false).nullable().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Only id and mediaId are required: {"id": 5, "mediaId": 9} gives null createdAt and media,
    // while omitting mediaId makes missingField raise an error.
    return OnRelatedMediaAdditionNotification(
      id = _id ?: missingField(reader, "id"),
      createdAt = _createdAt,
      mediaId = _mediaId ?: missingField(reader, "mediaId"),
      media = _media
    )
  }

  /**
   * Writes name/value pairs only, with no beginObject or endObject, so the caller must have opened
   * the enclosing object; null fields are written as explicit nulls.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnRelatedMediaAdditionNotification) {
    writer.name("id")
    IntAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("createdAt")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.createdAt)
    writer.name("mediaId")
    IntAdapter.toJson(writer, customScalarAdapters, value.mediaId)
    writer.name("media")
    GetNotificationsQuery_ResponseAdapter_Media1.obj(false).nullable().toJson(writer, customScalarAdapters, value.media)
  }

  /**
   * Positions here must match the when branches in fromJson; reordering this list without
   * renumbering the branches sends values into the wrong fields.
   */
  val RESPONSE_FIELDS: List<String> = listOf(
        "id",
        "createdAt",
        "mediaId",
        "media"
      )
}
