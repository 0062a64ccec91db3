/*
 * Converts the private-check response to and from UserPrivateCheckQuery values. Data holds an
 * optional MediaList, and MediaList holds a required integer id. Neither adapter rewinds, so the
 * nested MediaList is wrapped with obj() without buffering.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.UserPrivateCheckQuery

object UserPrivateCheckQuery_ResponseAdapter {
  object Data : Adapter<UserPrivateCheckQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
        "MediaList"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserPrivateCheckQuery.Data {
      var _mediaList: UserPrivateCheckQuery.MediaList? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null for MediaList gives a null mediaList, and an absent key leaves it null
          // too.
          0 -> _mediaList = MediaList.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UserPrivateCheckQuery.Data(
        mediaList = _mediaList
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserPrivateCheckQuery.Data
    ) {
      writer.name("MediaList")
      // obj wraps MediaList.toJson in its own object, so the output is {"MediaList":{"id":...}} or
      // {"MediaList":null}.
      MediaList.obj().nullable().toJson(writer, customScalarAdapters, value.mediaList)
    }
  }

  object MediaList : Adapter<UserPrivateCheckQuery.MediaList> {
    val RESPONSE_NAMES: List<String> = listOf(
        "id"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserPrivateCheckQuery.MediaList {
      var id: Int? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id is required: an object such as {} without id fails here through missingField instead of
      // building a MediaList.
      return UserPrivateCheckQuery.MediaList(
        id = id ?: missingField(reader, "id")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserPrivateCheckQuery.MediaList
    ) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
