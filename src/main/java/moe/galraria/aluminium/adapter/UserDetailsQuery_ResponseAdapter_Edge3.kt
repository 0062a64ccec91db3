/*
 * Converts the Edge3 shape of the user details query between JSON and Kotlin, with an optional
 * favouriteOrder integer and an optional node object. Neither method opens or closes the JSON
 * object, so the caller must already be positioned inside it.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.UserDetailsQuery

object UserDetailsQuery_ResponseAdapter_Edge3: Adapter<UserDetailsQuery.Edge3> {
  /**
   * selectName returns an index into this list, and that index picks the branch of the when below.
   */
  val RESPONSE_NAMES: List<String> = listOf("favouriteOrder", "node")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UserDetailsQuery.Edge3 {
    var favouriteOrder: Int? = null
    var node: UserDetailsQuery.Node6? = null
    // A result other than 0 or 1 ends the loop, and a key that never arrives stays null, so
    // {"favouriteOrder": 3} yields Edge3(3, null).
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> favouriteOrder = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        // obj(true) has Apollo buffer the nested object, which lets the inner adapter rewind the
        // reader.
        1 ->
            node = UserDetailsQuery_ResponseAdapter.Node6.obj(true).nullable().fromJson(reader,
                customScalarAdapters)
        else -> break
      }
    }
    return UserDetailsQuery.Edge3(
      favouriteOrder = favouriteOrder,
      node = node
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UserDetailsQuery.Edge3
  ) {
    writer.name("favouriteOrder")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.favouriteOrder)
    writer.name("node")
    UserDetailsQuery_ResponseAdapter.Node6.obj(true).nullable().toJson(writer,
        customScalarAdapters, value.node)
  }
}
