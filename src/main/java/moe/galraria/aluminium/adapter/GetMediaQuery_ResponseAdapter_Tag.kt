/*
 * Reads a media tag in two passes over one JSON object: first only __typename, then, after a
 * rewind, every field through MediaTagFragment. The order matters because the first pass consumes
 * keys; only after the rewind can the fragment adapter see all of them. Writing puts __typename
 * and the fragment's fields into the same JSON object.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import moe.galraria.aluminium.GetMediaQuery
import moe.galraria.aluminium.fragment.MediaTagFragmentImpl_ResponseAdapter

object GetMediaQuery_ResponseAdapter_Tag : Adapter<GetMediaQuery.Tag> {
  val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
  )

  /**
   * The rewind needs a reader that can go back, such as the buffered reader that an obj(true)
   * wrapper provides.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMediaQuery.Tag {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Go back to the start of the object so the fragment adapter can read its fields
    reader.rewind()
    val mediaTagFragment = MediaTagFragmentImpl_ResponseAdapter.MediaTagFragment.fromJson(reader,
        customScalarAdapters)
    // If __typename was never seen, missingField throws, and this check runs only after the
    // fragment has already been read.
    return GetMediaQuery.Tag(
      typename ?: missingField(reader, "__typename"),
      mediaTagFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetMediaQuery.Tag) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    // The fragment's fields go into the same open object as __typename.
    MediaTagFragmentImpl_ResponseAdapter.MediaTagFragment.toJson(writer, customScalarAdapters, value.mediaTagFragment)
  }
}
