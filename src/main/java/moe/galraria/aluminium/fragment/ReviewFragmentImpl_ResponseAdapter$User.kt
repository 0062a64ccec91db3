/*
 * Maps a review's user object between JSON and ReviewFragment.User. It reads typename and id
 * first, then rewinds the reader so the UserViewBasicFragment adapter reads the same object. Since
 * rewind needs a buffered object, this adapter is used wrapped in obj(true), as the ReviewFragment
 * adapter does.
 */
package moe.galraria.aluminium.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

public object `ReviewFragmentImpl_ResponseAdapter$User` : Adapter<ReviewFragment.User> {
  public val RESPONSE_KEYS: List<String> = listOf("__typename", "id")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ReviewFragment.User {
    var typename: String? = null
    var id: Int? = null
    // The loop ends when selectName returns anything other than 0 or 1.
    while(true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The spread fragment reads the same object again from its start.
    reader.rewind()
    val userViewBasicFragment =
        UserViewBasicFragmentImpl_ResponseAdapter.UserViewBasicFragment.fromJson(reader,
        customScalarAdapters)
    return ReviewFragment.User(
      __typename = typename ?: missingField(reader, "__typename"),
      id = id ?: missingField(reader, "id"),
      userViewBasicFragment = userViewBasicFragment
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ReviewFragment.User,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("id")
    IntAdapter.toJson(writer, customScalarAdapters, value.id)
    // The fragment writes its fields into the object already holding __typename and id, with no
    // key of its own.
    UserViewBasicFragmentImpl_ResponseAdapter.UserViewBasicFragment.toJson(writer,
        customScalarAdapters, value.userViewBasicFragment)
  }
}
