/*
 * Converts one entry of the likes list under OnTextActivity between JSON and the Like model. That
 * model pairs __typename and id with the user fields of UserViewBasicFragment. Reading takes the
 * two plain fields first, then rewinds so the fragment adapter parses the same object; this works
 * because OnTextActivity wraps this adapter with obj(true). Writing puts both fields into the
 * current object and lets the fragment adapter add its fields to that same object.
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

object `GetPostLikesQuery_ResponseAdapter$Like` : Adapter<GetPostLikesQuery.Like> {
  @JvmField
  val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetPostLikesQuery.Like,
  ): Unit {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("id")
    IntAdapter.toJson(writer, customScalarAdapters, value.id)
    UserViewBasicFragmentImpl_ResponseAdapter.UserViewBasicFragment.toJson(writer,
        customScalarAdapters, value.userViewBasicFragment)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetPostLikesQuery.Like {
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

    // A missing __typename or id is passed to missingField rather than given a default, so the
    // model never holds a null for either.
    return GetPostLikesQuery.Like(
      __typename = typename ?: missingField(reader, "__typename"),
      id = id ?: missingField(reader, "id"),
      userViewBasicFragment = userViewBasicFragment
    )
  }
}
