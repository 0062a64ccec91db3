/*
 * Converts the airing-notification variant of GetNotificationsQuery between JSON and its Kotlin
 * class. fromJson collects each recognised field into a nullable local and builds the object once
 * the reader stops matching names. toJson writes the same five fields in a fixed order. Neither
 * method opens or closes the enclosing JSON object, so the caller must already be inside it, and
 * the nested media object is handed to its own response adapter.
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

public object OnAiringNotification : Adapter<GetNotificationsQuery.OnAiringNotification> {
  /**
   * The position of each name is the index that the when branches in fromJson match on, so
   * reordering this list means renumbering those branches.
   */
  public val RESPONSE_NAMES: List<String> = listOf("id", "createdAt", "animeId", "episode", "media")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetNotificationsQuery.OnAiringNotification {
    var id: Int? = null
    var createdAt: Int? = null
    var animeId: Int? = null
    var episode: Int? = null
    var media: GetNotificationsQuery.Media? = null

    // Fields can arrive in any order. For {"episode":3,"id":5,"animeId":10}, selectName yields 3,
    // then 0, then 2, and a non-matching result then breaks out, leaving createdAt and media null.
    // A repeated name overwrites the earlier value.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
        1 -> createdAt = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        2 -> animeId = IntAdapter.fromJson(reader, customScalarAdapters)
        3 -> episode = IntAdapter.fromJson(reader, customScalarAdapters)
        4 -> media =
            GetNotificationsQuery_ResponseAdapter_Media.obj(false).nullable().fromJson(reader,
                customScalarAdapters)
        else -> break
      }
    }
    // missingField throws when a required field never arrived, so a response without id, animeId
    // or episode fails here instead of yielding a partial object.
    return GetNotificationsQuery.OnAiringNotification(
      id = id ?: missingField(reader, "id"),
      createdAt = createdAt,
      animeId = animeId ?: missingField(reader, "animeId"),
      episode = episode ?: missingField(reader, "episode"),
      media = media
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetNotificationsQuery.OnAiringNotification,
  ) {
    // Each Int value is written with its adapter, then the name of the next field
    writer.name("id")
    IntAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("createdAt")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.createdAt)
    writer.name("animeId")
    IntAdapter.toJson(writer, customScalarAdapters, value.animeId)
    writer.name("episode")
    IntAdapter.toJson(writer, customScalarAdapters, value.episode)
    writer.name("media")
    GetNotificationsQuery_ResponseAdapter_Media.obj(false).nullable().toJson(writer,
        customScalarAdapters, value.media)
  }
}
