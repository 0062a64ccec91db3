/*
 * Reads and writes the top-level Data of the voice actor query, which holds one nullable staff
 * object under the key "Staff". fromJson loops over the object's keys and passes the matching
 * value to the Staff adapter. toJson writes that same key.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.GetVoiceActorCharactersQuery

object GetVoiceActorCharactersQuery_ResponseAdapter_Data : Adapter<GetVoiceActorCharactersQuery.Data> {
  val TYPE_CONDITIONS: List<String> = listOf("Staff")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetVoiceActorCharactersQuery.Data {
    var staff: GetVoiceActorCharactersQuery.Staff? = null

    loop@ while (true) {
      // TYPE_CONDITIONS lists only one name, so index 0 is the only match and any other result
      // ends the loop. If the key never appears, staff stays null.
      when (reader.selectName(TYPE_CONDITIONS)) {
        0 -> staff =
            GetVoiceActorCharactersQuery_ResponseAdapter_Staff.obj(false).nullable().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    return GetVoiceActorCharactersQuery.Data(
      staff = staff
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetVoiceActorCharactersQuery.Data,
  ) {
    writer.name("Staff")
    GetVoiceActorCharactersQuery_ResponseAdapter_Staff.obj(false).nullable().toJson(writer, customScalarAdapters, value.staff)
  }
}
