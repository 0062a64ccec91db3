/*
 * Reads and writes one Edge1 of the UserDetailsQuery response, built like Edge but holding a
 * Node2. fromJson gathers favouriteOrder and node by their index in RESPONSE_NAMES and returns the
 * Edge1 when the loop stops. toJson always writes both names, in list order, passing nulls through
 * the nullable adapters.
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

object UserDetailsQuery_ResponseAdapter_Edge1: Adapter<UserDetailsQuery.Edge1> {
  val RESPONSE_NAMES: List<String> = listOf("favouriteOrder", "node")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UserDetailsQuery.Edge1 {
    var favouriteOrder: Int? = null
    var node: UserDetailsQuery.Node2? = null
    // Each pass reads one key; an index outside RESPONSE_NAMES breaks out, and any field not yet
    // read stays null.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> favouriteOrder = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        // The node is buffered by obj(true) and read by the top-level Node2 adapter; a JSON null
        // gives a null node.
        1 -> node = UserDetailsQuery_ResponseAdapter_Node2.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return UserDetailsQuery.Edge1(
      favouriteOrder = favouriteOrder,
      node = node
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UserDetailsQuery.Edge1
  ) {
    writer.name("favouriteOrder")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.favouriteOrder)
    writer.name("node")
    UserDetailsQuery_ResponseAdapter_Node2.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
  }
}
