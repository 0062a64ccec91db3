/*
 * Reads and writes the staff object, whose only field is the characters connection. fromJson scans
 * the object's keys for "characters" and passes that value to the Characters adapter. The property
 * stays null when the key is absent or its value is JSON null. toJson always writes the key, and
 * the nullable wrapper writes null when characters is null.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.GetVoiceActorCharactersQuery

object GetVoiceActorCharactersQuery_ResponseAdapter_Staff : Adapter<GetVoiceActorCharactersQuery.Staff> {
  val FIELD_NAMES: List<String> = listOf("characters")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetVoiceActorCharactersQuery.Staff {
    var characters: GetVoiceActorCharactersQuery.Characters? = null

    loop@ while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        // Characters is read unbuffered, and its own fromJson never rewinds the reader.
        0 -> characters =
          GetVoiceActorCharactersQuery_ResponseAdapter_Characters.obj(false).nullable()
          .fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    return GetVoiceActorCharactersQuery.Staff(
      characters = characters
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetVoiceActorCharactersQuery.Staff,
  ) {
    writer.name("characters")
    GetVoiceActorCharactersQuery_ResponseAdapter_Characters.obj(false).nullable().toJson(writer, customScalarAdapters, value.characters)
  }
}
