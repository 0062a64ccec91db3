/*
 * Serializes and parses the ExploreMediaView fragment, which has a required id and __typename and
 * eight optional fields. Three of those fields are nested objects handled by the sibling Title,
 * CoverImage and NextAiringEpisode adapters. Each nested adapter is wrapped with obj(...), which
 * opens and closes the nested JSON object around it, and with nullable(), so a JSON null becomes a
 * null property and back. The enum fields go through the MediaType and MediaFormat response
 * adapters, also wrapped in nullable(). Writing follows RESPONSE_KEYS order, while reading accepts
 * the keys in any order.
 */
package moe.galraria.aluminium.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.type.MediaFormat
import moe.galraria.aluminium.type.MediaType
import moe.galraria.aluminium.type.adapter.MediaFormat_ResponseAdapter
import moe.galraria.aluminium.type.adapter.MediaType_ResponseAdapter

object ExploreMediaViewImpl_ResponseAdapter_ExploreMediaView: Adapter<ExploreMediaView> {
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ExploreMediaView
  ) {
    writer.name("id")
    IntAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("title")
    ExploreMediaViewImpl_ResponseAdapter_Title.obj(false).nullable().toJson(writer,
        customScalarAdapters, value.title)
    writer.name("coverImage")
    ExploreMediaViewImpl_ResponseAdapter_CoverImage.obj(false).nullable().toJson(writer,
        customScalarAdapters, value.coverImage)
    writer.name("type")
    MediaType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.type)
    writer.name("format")
    MediaFormat_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.format)
    writer.name("isAdult")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isAdult)
    writer.name("averageScore")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.averageScore)
    writer.name("popularity")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.popularity)
    writer.name("nextAiringEpisode")
    // Unlike title and coverImage, this object is wrapped with obj(true), because its adapter
    // rewinds the reader and reads the same object a second time, which the buffered form allows.
    ExploreMediaViewImpl_ResponseAdapter_NextAiringEpisode.obj(true).nullable().toJson(writer,
        customScalarAdapters, value.nextAiringEpisode)
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ExploreMediaView {
    // Every field starts null, so after the loop a null means the key was absent or carried null;
    // only id and __typename are checked afterwards.
    var id: Int? = null
    var title: ExploreMediaView.Title? = null
    var coverImage: ExploreMediaView.CoverImage? = null
    var type: MediaType? = null
    var format: MediaFormat? = null
    var isAdult: Boolean? = null
    var averageScore: Int? = null
    var popularity: Int? = null
    var nextAiringEpisode: ExploreMediaView.NextAiringEpisode? = null
    var __typename: String? = null
    // selectName returns the key's index in RESPONSE_KEYS, so the when branches must match that
    // list position by position; reordering one without the other would store values in the wrong
    // fields. Any other result ends the loop.
    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
        1 -> title = ExploreMediaViewImpl_ResponseAdapter_Title.obj(false).nullable().fromJson(reader,
            customScalarAdapters)
        2 -> coverImage = ExploreMediaViewImpl_ResponseAdapter_CoverImage.obj(false).nullable()
            .fromJson(reader, customScalarAdapters)
        3 -> type = MediaType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
        4 -> format = MediaFormat_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
        5 -> isAdult = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        6 -> averageScore = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        7 -> popularity = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        8 -> nextAiringEpisode = ExploreMediaViewImpl_ResponseAdapter_NextAiringEpisode.obj(true)
            .nullable().fromJson(reader, customScalarAdapters)
        9 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If id or __typename was never set, missingField(reader, name) is called instead of building
    // the object, because both constructor parameters are non-null. For example, input lacking
    // "id" yields no ExploreMediaView even when every other key is present.
    return ExploreMediaView(
        id = id ?: missingField(reader, "id"),
        title = title,
        coverImage = coverImage,
        type = type,
        format = format,
        isAdult = isAdult,
        averageScore = averageScore,
        popularity = popularity,
        nextAiringEpisode = nextAiringEpisode,
        __typename = __typename ?: missingField(reader, "__typename")
    )
  }

  val RESPONSE_KEYS: List<String> = listOf(
    "id",
    "title",
    "coverImage",
    "type",
    "format",
    "isAdult",
    "averageScore",
    "popularity",
    "nextAiringEpisode",
    "__typename"
  )
}
