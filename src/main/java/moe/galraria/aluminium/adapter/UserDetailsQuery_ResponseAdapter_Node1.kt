/*
 * Converts the Node1 shape of the user details query between JSON and Kotlin. It has a required
 * __typename and id, an optional coverImage object and isAdult flag, and the MediaView fragment
 * taken from the same JSON object. fromJson reads its own keys in one pass, rewinds, and lets the
 * fragment adapter read the object again, so the reader must support rewinding. toJson writes its
 * four fields and then the fragment's fields into the object the caller opened.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.UserDetailsQuery
import moe.galraria.aluminium.fragment.MediaViewImpl_ResponseAdapter

object UserDetailsQuery_ResponseAdapter_Node1: Adapter<UserDetailsQuery.Node1> {
  val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "coverImage", "isAdult")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UserDetailsQuery.Node1 {
    var typename: String? = null
    var id: Int? = null
    var coverImage: UserDetailsQuery.CoverImage? = null
    var isAdult: Boolean? = null
    while (true) {
      // A result outside 0..3 ends the loop. An absent coverImage or isAdult stays null, while an
      // absent __typename or id makes missingField throw below.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
        2 ->
            coverImage =
                UserDetailsQuery_ResponseAdapter_CoverImage.obj(false).nullable().fromJson(reader,
                customScalarAdapters)
        3 -> isAdult = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Without this rewind, the fragment adapter would start after the keys already consumed and
    // miss them.
    reader.rewind()
    val mediaView = MediaViewImpl_ResponseAdapter.MediaView.fromJson(reader, customScalarAdapters)
    return UserDetailsQuery.Node1(
      typename = typename ?: missingField(reader, "__typename"),
      id = id ?: missingField(reader, "id"),
      coverImage = coverImage,
      isAdult = isAdult,
      mediaView = mediaView
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UserDetailsQuery.Node1
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    writer.name("id")
    IntAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("coverImage")
    UserDetailsQuery_ResponseAdapter_CoverImage.obj(false).nullable().toJson(writer,
        customScalarAdapters, value.coverImage)
    writer.name("isAdult")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isAdult)
    // The fragment writes its fields without a preceding name, so they merge into this object
    // after isAdult.
    MediaViewImpl_ResponseAdapter.MediaView.toJson(writer, customScalarAdapters, value.mediaView)
  }
}
