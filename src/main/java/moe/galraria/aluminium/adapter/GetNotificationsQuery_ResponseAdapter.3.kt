// @formatter:off
@file:Suppress(
    "unused"
)

package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.GetNotificationsQuery

object GetNotificationsQuery_ResponseAdapter {
  /**
   * Adapter for User9; the name, id and __typename fields are required, while avatar may be null.
   */
  object User9: Adapter<GetNotificationsQuery.User9> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetNotificationsQuery.User9 {
      var _name: String? = null
      var _avatar: GetNotificationsQuery.Avatar9? = null
      var _id: Int? = null
      var _typename: String? = null
      loop@while (true) {
        // selectName returns an index into RESPONSE_FIELDS, so the branch numbers must follow that
        // list's order. Any other result ends the loop.
        when (reader.selectName(RESPONSE_FIELDS)) {
          0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(false) reads the avatar object directly from the stream; it is not buffered for
          // rewinding.
          1 -> _avatar = Avatar9.obj(false).nullable().fromJson(reader, customScalarAdapters)
          2 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Required fields: absence is reported through missingField, naming the JSON key, before the
      // !! unwrap below.
      if (_name == null) {
        missingField(reader, "name")
      }
      var __name:String = _name!!
      if (_id == null) {
        missingField(reader, "id")
      }
      var __id:Int = _id!!
      if (_typename == null) {
        missingField(reader, "__typename")
      }
      var __typename:String = _typename!!
      return GetNotificationsQuery.User9(__name, _avatar, __id, __typename)
    }

    /**
     * Writes the fields in RESPONSE_FIELDS order. A null avatar is written as JSON null rather
     * than omitted.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetNotificationsQuery.User9
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("avatar")
      Avatar9.obj(false).nullable().toJson(writer, customScalarAdapters, value.avatar)
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }

    /**
     * The position of each entry is the index matched in fromJson; reordering it means renumbering
     * the when branches.
     */
    val RESPONSE_FIELDS = listOf("name", "avatar", "id", "__typename")

  }

  object Viewer: Adapter<GetNotificationsQuery.Viewer> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetNotificationsQuery.Viewer {
      // unreadNotificationCount may be absent or null and stays null, so it has no missingField
      // check.
      var _unreadNotificationCount: Int? = null
      var _id: Int? = null
      var _typename: String? = null
      loop@while (true) {
        when (reader.selectName(RESPONSE_FIELDS)) {
          0 -> _unreadNotificationCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      if (_id == null) {
        missingField(reader, "id")
      }
      var __id:Int = _id!!
      if (_typename == null) {
        missingField(reader, "__typename")
      }
      var __typename:String = _typename!!
      return GetNotificationsQuery.Viewer(_unreadNotificationCount, __id, __typename)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetNotificationsQuery.Viewer
    ) {
      writer.name("unreadNotificationCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.unreadNotificationCount)
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }

    val RESPONSE_FIELDS = listOf("unreadNotificationCount", "id", "__typename")

  }
}
