/*
 * Reads and writes the root object of the UserDetailsQuery response, whose only field is a
 * nullable User. fromJson walks the object's keys and hands the User value to the User adapter.
 * toJson writes the same single key through that same adapter, wrapped as nullable, so what it
 * writes reads back the same way.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.UserDetailsQuery

/**
 * Root of the UserDetailsQuery response.
 */
object UserDetailsQuery_ResponseAdapter_Data: Adapter<UserDetailsQuery.Data> {
  val RESPONSE_NAMES: List<String> = listOf("User")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UserDetailsQuery.Data {
    var user: UserDetailsQuery.User? = null
    while (true) {
      // selectName gives the index of the current key in RESPONSE_NAMES; any other index ends the
      // loop, and user stays null if "User" was never seen.
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(false) reads the User object straight from the stream, and nullable() lets a JSON
        // null give a null user.
        0 -> user = UserDetailsQuery_ResponseAdapter.User.obj(false).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return UserDetailsQuery.Data(
      user = user
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UserDetailsQuery.Data
  ) {
    writer.name("User")
    UserDetailsQuery_ResponseAdapter.User.obj(false).nullable().toJson(writer, customScalarAdapters, value.user)
  }
}
