/*
 * Reads and writes the top level of the user mutation response, passing the single UpdateUser
 * object to the UpdateUser adapter.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.GetUserMutation

/**
 * Root of the GetUserMutation response: the signed-in user that the token belongs to.
 */
object GetUserMutation_ResponseAdapter_Data: Adapter<GetUserMutation.Data> {
  val RESPONSE_NAMES: List<String> = listOf("UpdateUser")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetUserMutation.Data {
    var updateUser: GetUserMutation.UpdateUser? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(false) streams the UpdateUser object straight into its adapter without buffering.
        // nullable() turns a JSON null into a null updateUser, which is also the result when the
        // key is absent.
        0 -> updateUser = GetUserMutation_ResponseAdapter_UpdateUser.obj(false).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetUserMutation.Data(
      updateUser = updateUser
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetUserMutation.Data
  ) {
    writer.name("UpdateUser")
    // UpdateUser is always written, as null when updateUser is null.
    GetUserMutation_ResponseAdapter_UpdateUser.obj(false).nullable().toJson(writer, customScalarAdapters, value.updateUser)
  }
}
