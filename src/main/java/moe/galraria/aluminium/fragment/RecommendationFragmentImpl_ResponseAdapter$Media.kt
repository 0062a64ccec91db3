/*
 * Converts a recommendation's media object between JSON and RecommendationFragment.Media. It reads
 * typename and id first, then passes the same object to the MediaView fragment adapter. Reading
 * depends on rewind, so the adapter is used wrapped in obj(true), which buffers the object, as the
 * RecommendationFragment adapter does.
 */
package moe.galraria.aluminium.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

public object `RecommendationFragmentImpl_ResponseAdapter$Media` : Adapter<RecommendationFragment.Media> {
  public val RESPONSE_KEYS: List<String> = listOf("__typename", "id")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RecommendationFragment.Media {
    var typename: String? = null
    var id: Int? = null
    // Keys may arrive in any order. The loop stops once selectName returns a value other than 0 or
    // 1.
    while(true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The spread fragment reads the same object again from its start.
    reader.rewind()
    val mediaView = MediaViewImpl_ResponseAdapter.MediaView.fromJson(reader, customScalarAdapters)
    // A missing typename or id goes to missingField instead of putting a null in the result.
    return RecommendationFragment.Media(
      typename = typename ?: missingField(reader, "__typename"),
      id = id ?: missingField(reader, "id"),
      mediaView = mediaView
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RecommendationFragment.Media,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    writer.name("id")
    IntAdapter.toJson(writer, customScalarAdapters, value.id)
    // No key name is written before this call, so the fragment's fields land in the same JSON
    // object as typename and id.
    MediaViewImpl_ResponseAdapter.MediaView.toJson(writer, customScalarAdapters, value.mediaView)
  }
}
