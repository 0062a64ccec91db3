/*
 * Converts one entry of the likes list under OnMessageActivity between JSON and the Like1 model,
 * which joins __typename and id with the UserViewBasicFragment fields. Reading collects the two
 * plain fields, then rewinds so the fragment adapter parses the same object from its start. That
 * rewind depends on OnMessageActivity wrapping this adapter with obj(true). Writing emits both
 * fields into the open object and then lets the fragment adapter add its own fields there.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import moe.galraria.aluminium.GetPostLikesQuery
import moe.galraria.aluminium.fragment.UserViewBasicFragmentImpl_ResponseAdapter

object `GetPostLikesQuery_ResponseAdapter$Like1` : Adapter<GetPostLikesQuery.Like1> {
  @JvmField
  val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetPostLikesQuery.Like1,
  ): Unit {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("id")
    IntAdapter.toJson(writer, customScalarAdapters, value.id)
    UserViewBasicFragmentImpl_ResponseAdapter.UserViewBasicFragment.toJson(writer,
        customScalarAdapters, value.userViewBasicFragment)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetPostLikesQuery.Like1 {
    var typename: String? = null
    var id: Int? = null


    loop@while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // the fragment adapter reads the same object again from its start
    reader.rewind()
    val userViewBasicFragment = UserViewBasicFragmentImpl_ResponseAdapter.UserViewBasicFragment.fromJson(reader, customScalarAdapters)

    // An absent __typename or id goes to missingField instead of a default, so neither property of
    // the built model can be null.
    return GetPostLikesQuery.Like1(
      __typename = typename ?: missingField(reader, "__typename"),
      id = id ?: missingField(reader, "id"),
      userViewBasicFragment = userViewBasicFragment
    )
  }
}
