/*
 * Converts one edge of the favourite staff list between JSON and FavoriteStaffQuery.Edge, which
 * carries an optional integer favouriteOrder and an optional node. The node goes through the Node
 * adapter with obj(true), which buffers the object so that adapter can rewind it and read it
 * twice.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.FavoriteStaffQuery

object FavoriteStaffQuery_ResponseAdapter_Edge : Adapter<FavoriteStaffQuery.Edge> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FavoriteStaffQuery.Edge {
        var favouriteOrder: Int? = null
        var node: FavoriteStaffQuery.Node? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // Index 0 matches FIELD_NAMES[0], "favouriteOrder". The nullable Int adapter turns
                // a JSON null into a null value, and the field also stays null if its key never
                // appears.
                0 -> favouriteOrder = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                1 -> node = FavoriteStaffQuery_ResponseAdapter_Node.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return FavoriteStaffQuery.Edge(
            favouriteOrder = favouriteOrder,
            node = node
        )
    }

    /**
     * Writes only name and value pairs. The enclosing braces come from the obj() wrapper that
     * callers put around this adapter.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FavoriteStaffQuery.Edge) {
        writer.name("favouriteOrder")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.favouriteOrder)
        writer.name("node")
        FavoriteStaffQuery_ResponseAdapter_Node.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }
    val FIELD_NAMES = listOf("favouriteOrder", "node")
}
