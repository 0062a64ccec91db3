/*
 * Converts a GetNotificationsQuery.User2 to and from its JSON object. fromJson reads the fields by
 * name, in any order, into local variables and then builds the value. toJson writes the same four
 * fields back in the order of RESPONSE_FIELDS. The avatar goes through the Avatar2 adapter,
 * wrapped by obj and nullable so that it handles its own nested object and lets a JSON null
 * through. Neither method opens or closes the enclosing object, so the caller must do that.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.GetNotificationsQuery

object GetNotificationsQuery_ResponseAdapter_User2 : Adapter<GetNotificationsQuery.User2> {
  val RESPONSE_FIELDS = listOf("name", "avatar", "id", "__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetNotificationsQuery.User2 {
    var _name: String? = null
    var _avatar: GetNotificationsQuery.Avatar2? = null
    var _id: Int? = null
    var _typename: String? = null
    // selectName returns the index of the matched entry in RESPONSE_FIELDS, and any other result
    // ends the loop. For {"id": 7, "name": "a", "__typename": "User"} the branches run 2, 0 and 3,
    // and _avatar stays null. A repeated key overwrites the earlier value.
    loop@ while (true) {
      when (reader.selectName(RESPONSE_FIELDS)) {
        0 -> {
          _name = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        1 -> {
          _avatar =
              GetNotificationsQuery_ResponseAdapter.Avatar2.obj(false).nullable().fromJson(reader, customScalarAdapters)
        }
        2 -> {
          _id = IntAdapter.fromJson(reader, customScalarAdapters)
        }
        3 -> {
          _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        else -> break@loop
      }
    }
    // missingField throws, so an absent required field stops parsing here. Avatar has no such
    // check and may be null.
    if (_name == null) missingField(reader, "name")
    if (_id == null) missingField(reader, "id")
    if (_typename == null) missingField(reader, "__typename")
    return GetNotificationsQuery.User2(
      name = _name,
      avatar = _avatar,
      id = _id,
      typename = _typename
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetNotificationsQuery.User2
  ) {
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("avatar")
    GetNotificationsQuery_ResponseAdapter.Avatar2.obj(false).nullable().toJson(writer, customScalarAdapters, value.avatar)
    writer.name("id")
    IntAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
  }
}
