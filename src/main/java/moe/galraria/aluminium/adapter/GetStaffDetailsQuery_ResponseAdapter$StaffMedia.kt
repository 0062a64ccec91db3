/*
 * Maps the staffMedia connection object, holding only a list of Edge entries, to and from JSON.
 * The Staff adapter wraps it with obj(false), since nothing here rewinds.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.GetStaffDetailsQuery

/**
 * @type moe.galraria.aluminium.GetStaffDetailsQuery.StaffMedia
 */
object `GetStaffDetailsQuery_ResponseAdapter$StaffMedia` : Adapter<GetStaffDetailsQuery.StaffMedia> {
    val staffMediaFieldNames: List<String> = listOf("edges")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetStaffDetailsQuery.StaffMedia) = writer.run {
        this.name("edges")
        // Each element is an unbuffered Edge object. Elements may be null, and the whole list may
        // be null.
        `GetStaffDetailsQuery_ResponseAdapter$Edge`.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetStaffDetailsQuery.StaffMedia {

        var edges: List<GetStaffDetailsQuery.Edge?>? = null

        while(true) {
          when(reader.selectName(staffMediaFieldNames)) {
            // Each Edge element is parsed by the Edge adapter, which in turn buffers its Node for
            // the MediaView rewind.
            0 -> edges = `GetStaffDetailsQuery_ResponseAdapter$Edge`.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
            else ->  break
          }
        }

        // An absent edges key yields a StaffMedia whose edges is null, not an error.
        return GetStaffDetailsQuery.StaffMedia(
          edges = edges
        )
    }
}
