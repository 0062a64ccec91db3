/*
 * Reads a media entry as its __typename and id, plus the MediaView fragment taken from the same
 * JSON object. fromJson first scans for the two direct fields and then reads the object again for
 * the fragment. That second read needs a rewindable reader, which the Edge adapter supplies by
 * wrapping this adapter in obj(true). toJson writes the direct fields and then the fragment's
 * fields into the same open object.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import moe.galraria.aluminium.GetVoiceActorCharactersQuery
import moe.galraria.aluminium.fragment.MediaView
import moe.galraria.aluminium.fragment.MediaViewImpl_ResponseAdapter

object GetVoiceActorCharactersQuery_ResponseAdapter_Medium : Adapter<GetVoiceActorCharactersQuery.Medium> {
  val FIELD_NAMES: List<String> = listOf("__typename", "id")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetVoiceActorCharactersQuery.Medium {
    var __typename: String? = null
    var id: Int? = null

    loop@ while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // The fragment reads its fields from the start of the same object
    reader.rewind()
    val _flattenedMediaView: MediaView = MediaViewImpl_ResponseAdapter.MediaView.fromJson(reader, customScalarAdapters)

    // If the first scan did not find __typename or id, missingField raises an error instead of
    // building a Medium with a null value.
    return GetVoiceActorCharactersQuery.Medium(
      __typename = __typename ?: missingField(reader, "__typename"),
      id = id ?: missingField(reader, "id"),mediaView = _flattenedMediaView
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetVoiceActorCharactersQuery.Medium,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("id")
    IntAdapter.toJson(writer, customScalarAdapters, value.id)
    MediaViewImpl_ResponseAdapter.MediaView.toJson(writer,
        customScalarAdapters, value.mediaView)
  }
}
