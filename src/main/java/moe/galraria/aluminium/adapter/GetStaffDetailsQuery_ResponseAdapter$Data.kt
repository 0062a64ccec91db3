/*
 * Root adapter for GetStaffDetailsQuery.Data, carrying the single Staff field. That field is
 * nullable and is parsed by the Staff adapter inside a buffered object.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.GetStaffDetailsQuery

/**
 * @type moe.galraria.aluminium.GetStaffDetailsQuery.Data
 */
object `GetStaffDetailsQuery_ResponseAdapter$Data` : Adapter<GetStaffDetailsQuery.Data> {
    /**
     * This must equal the name written in toJson, including its capital S, so output from toJson
     * can be read back by fromJson.
     */
    val dataFieldNames: List<String> = listOf("Staff")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetStaffDetailsQuery.Data) = writer.run {
        this.name("Staff")
        // obj(true) buffers the Staff object because the Staff adapter rewinds to read
        // StaffViewFragment.
        `GetStaffDetailsQuery_ResponseAdapter$Staff`.obj(true).nullable().toJson(writer, customScalarAdapters, value.staff)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetStaffDetailsQuery.Data {

        var staff: GetStaffDetailsQuery.Staff? = null

        while(true) {
          when(reader.selectName(dataFieldNames)) {
            0 -> staff = `GetStaffDetailsQuery_ResponseAdapter$Staff`.obj(true).nullable().fromJson(reader, customScalarAdapters)
            else ->  break
          }
        }

        // If the Staff key is missing or null, staff is left null and no error is raised.
        return GetStaffDetailsQuery.Data(
          staff = staff
        )
    }
}
