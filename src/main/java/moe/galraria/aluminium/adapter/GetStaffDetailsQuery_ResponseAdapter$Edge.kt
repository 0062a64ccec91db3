/*
 * Converts one entry of the staffMedia edges list: a Node object plus a staffRole string, both
 * nullable. The StaffMedia adapter calls it once per element through obj(false), because this
 * object itself needs no rewind.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.GetStaffDetailsQuery

/**
 * @type moe.galraria.aluminium.GetStaffDetailsQuery.Edge
 */
object `GetStaffDetailsQuery_ResponseAdapter$Edge` : Adapter<GetStaffDetailsQuery.Edge> {
    val edgeFieldNames: List<String> = listOf("node", "staffRole")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetStaffDetailsQuery.Edge) = writer.run {
        this.name("node")
        // Node is buffered with obj(true) because its own fromJson rewinds to read the MediaView
        // fragment.
        `GetStaffDetailsQuery_ResponseAdapter$Node`.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
        this.name("staffRole")
        // NullableStringAdapter writes a JSON null for a null role, where StringAdapter would
        // require a value.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.staffRole)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetStaffDetailsQuery.Edge {

        var node: GetStaffDetailsQuery.Node? = null
        var staffRole: String? = null

        // A key outside edgeFieldNames never reaches a branch, and the else case ends the loop
        // once selectName reports no further listed name.
        while(true) {
          when(reader.selectName(edgeFieldNames)) {
            0 -> node = `GetStaffDetailsQuery_ResponseAdapter$Node`.obj(true).nullable().fromJson(reader, customScalarAdapters)
            1 -> staffRole = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            else ->  break
          }
        }

        // Fields absent from the JSON stay null; no key is required here.
        return GetStaffDetailsQuery.Edge(
          node = node,
          staffRole = staffRole
        )
    }
}
