/*
 * Converts the UpdateUser object of the user mutation to and from JSON. fromJson collects the five
 * listed keys in any order and reads the nested avatar object through its own adapter. It checks
 * the required fields only after the object ends. toJson writes all five keys back in list order.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.GetUserMutation

object GetUserMutation_ResponseAdapter_UpdateUser: Adapter<GetUserMutation.UpdateUser> {
  /**
   * Each name's position is the index selectName returns, so the when branches below must stay in
   * step with this order.
   */
  val RESPONSE_NAMES: List<String> = listOf("id", "name", "avatar", "bannerImage", "__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetUserMutation.UpdateUser {
    var id: Int? = null
    var name: String? = null
    var avatar: GetUserMutation.Avatar? = null
    var bannerImage: String? = null
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> avatar = GetUserMutation_ResponseAdapter_Avatar.obj(false).nullable().fromJson(reader, customScalarAdapters)
        3 -> bannerImage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // A key seen twice keeps its last value, because each branch simply overwrites its
        // variable.
        4 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // id, name and __typename are required, and an absent one makes missingField throw. avatar and
    // bannerImage may be absent, which gives null.
    return GetUserMutation.UpdateUser(
      id = id ?: missingField(reader, "id"),
      name = name ?: missingField(reader, "name"),
      avatar = avatar,
      bannerImage = bannerImage,
      typename = typename ?: missingField(reader, "__typename")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetUserMutation.UpdateUser
  ) {
    writer.name("id")
    IntAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("avatar")
    // The avatar key is written even when avatar is null.
    GetUserMutation_ResponseAdapter_Avatar.obj(false).nullable().toJson(writer, customScalarAdapters, value.avatar)
    writer.name("bannerImage")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.bannerImage)
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
  }
}
