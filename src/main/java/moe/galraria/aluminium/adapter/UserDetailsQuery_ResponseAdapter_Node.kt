/*
 * Converts the Node shape of the user details query between JSON and Kotlin: a required __typename
 * and id, plus the MediaView fragment, which is read from and written into the same JSON object.
 * fromJson walks that object twice, so the reader must support rewinding.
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

object UserDetailsQuery_ResponseAdapter_Node: Adapter<UserDetailsQuery.Node> {
  val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UserDetailsQuery.Node {
    var typename: String? = null
    var id: Int? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // This returns the reader to the start of the object so the fragment adapter sees every key
    // again, including those this adapter does not select.
    reader.rewind()
    val mediaView = MediaViewImpl_ResponseAdapter.MediaView.fromJson(reader, customScalarAdapters)
    return UserDetailsQuery.Node(
      typename = typename ?: missingField(reader, "__typename"),
      id = id ?: missingField(reader, "id"),
      mediaView = mediaView
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UserDetailsQuery.Node
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    writer.name("id")
    IntAdapter.toJson(writer, customScalarAdapters, value.id)
    // No name is written first, so the fragment's fields land in the same still-open object right
    // after id.
    MediaViewImpl_ResponseAdapter.MediaView.toJson(writer, customScalarAdapters, value.mediaView)
  }
}
