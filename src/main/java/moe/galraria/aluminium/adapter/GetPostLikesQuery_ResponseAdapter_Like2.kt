/*
 * Converts one entry of the likes list under OnListActivity between JSON and the Like2 model,
 * combining __typename and id with the UserViewBasicFragment fields. Reading collects the two
 * plain fields first, then rewinds so the fragment adapter parses the same object again. That
 * rewind relies on OnListActivity wrapping this adapter with obj(true). Writing puts both fields
 * into the current object and then has the fragment adapter append its fields to it.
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

object `GetPostLikesQuery_ResponseAdapter$Like2` : Adapter<GetPostLikesQuery.Like2> {
  @JvmField
  val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetPostLikesQuery.Like2,
  ): Unit {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("id")
    IntAdapter.toJson(writer, customScalarAdapters, value.id)
    UserViewBasicFragmentImpl_ResponseAdapter.UserViewBasicFragment.toJson(writer,
        customScalarAdapters, value.userViewBasicFragment)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetPostLikesQuery.Like2 {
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

    // If either __typename or id never appeared, missingField is called rather than a default
    // being used, so both are required in the JSON.
    return GetPostLikesQuery.Like2(
      __typename = typename ?: missingField(reader, "__typename"),
      id = id ?: missingField(reader, "id"),
      userViewBasicFragment = userViewBasicFragment
    )
  }
}
