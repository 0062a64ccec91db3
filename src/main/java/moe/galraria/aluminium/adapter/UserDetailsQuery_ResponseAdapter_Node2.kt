/*
 * Reads and writes the Node2 shape of the user details query: a required __typename and id, plus
 * the MediaView fragment, which shares the same JSON object. Because fromJson goes over the object
 * twice, the reader it receives must be able to rewind.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import moe.galraria.aluminium.UserDetailsQuery
import moe.galraria.aluminium.fragment.MediaViewImpl_ResponseAdapter

object UserDetailsQuery_ResponseAdapter_Node2: Adapter<UserDetailsQuery.Node2> {
  val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UserDetailsQuery.Node2 {
    var typename: String? = null
    var id: Int? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Going back to the object's start lets MediaView read its own keys, even those the loop above
    // already passed.
    reader.rewind()
    val mediaView = MediaViewImpl_ResponseAdapter.MediaView.fromJson(reader, customScalarAdapters)
    // If __typename or id never arrived, missingField throws instead of building a Node2.
    return UserDetailsQuery.Node2(
      typename = typename ?: missingField(reader, "__typename"),
      id = id ?: missingField(reader, "id"),
      mediaView = mediaView
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UserDetailsQuery.Node2
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    writer.name("id")
    IntAdapter.toJson(writer, customScalarAdapters, value.id)
    // The fragment's fields follow id directly inside the same object, with no key of their own.
    MediaViewImpl_ResponseAdapter.MediaView.toJson(writer, customScalarAdapters, value.mediaView)
  }
}
