/*
 * Reads and writes the Edge4 shape of the user details query, which pairs an optional
 * favouriteOrder integer with an optional node object. As with Edge3, the caller opens and closes
 * the enclosing JSON object.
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

object UserDetailsQuery_ResponseAdapter_Edge4: Adapter<UserDetailsQuery.Edge4> {
  /**
   * The order here must match the when branches, since selectName reports a key by its position in
   * this list.
   */
  val RESPONSE_NAMES: List<String> = listOf("favouriteOrder", "node")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UserDetailsQuery.Edge4 {
    var favouriteOrder: Int? = null
    var node: UserDetailsQuery.Node8? = null
    // If a key repeats, the later value overwrites the earlier one. An absent key leaves its field
    // null, so {"node": null} yields Edge4(null, null).
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> favouriteOrder = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        1 ->
            node = UserDetailsQuery_ResponseAdapter.Node8.obj(true).nullable().fromJson(reader,
                customScalarAdapters)
        else -> break
      }
    }
    return UserDetailsQuery.Edge4(
      favouriteOrder = favouriteOrder,
      node = node
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UserDetailsQuery.Edge4
  ) {
    writer.name("favouriteOrder")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.favouriteOrder)
    writer.name("node")
    // Both fields are always written, so a null node becomes an explicit JSON null.
    UserDetailsQuery_ResponseAdapter.Node8.obj(true).nullable().toJson(writer,
        customScalarAdapters, value.node)
  }
}
