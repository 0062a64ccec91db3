/*
 * Converts the JSON response of DeleteCustomListMutation to and from its model, where Data holds
 * one nested DeleteCustomList object that carries only the deleted flag. Data.fromJson reads the
 * "DeleteCustomList" key and passes its object to the DeleteCustomList adapter through
 * obj().nullable(), and both toJson methods write the same keys back in the same shape.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.DeleteCustomListMutation

object DeleteCustomListMutation_ResponseAdapter {
  object Data : Adapter<DeleteCustomListMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DeleteCustomListMutation.Data {
      var _deleteCustomList: DeleteCustomListMutation.DeleteCustomList? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() steps into the nested JSON object and nullable() lets a JSON null through, so
          // both a null value and an absent key leave deleteCustomList null.
          0 -> _deleteCustomList = DeleteCustomList.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return DeleteCustomListMutation.Data(deleteCustomList = _deleteCustomList,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `data`: DeleteCustomListMutation.Data
    ) {
      writer.name("DeleteCustomList")
      DeleteCustomList.obj().nullable().toJson(writer, customScalarAdapters,
          data.deleteCustomList)
    }

    private val RESPONSE_NAMES: List<String> = listOf("DeleteCustomList")
  }

  object DeleteCustomList : Adapter<DeleteCustomListMutation.DeleteCustomList> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DeleteCustomListMutation.DeleteCustomList {
      var _deleted: Boolean? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // deleted stays a nullable Boolean with no missingField check, so the result cannot tell
          // a JSON null apart from an absent deleted key.
          0 -> _deleted = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return DeleteCustomListMutation.DeleteCustomList(deleted = _deleted,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DeleteCustomListMutation.DeleteCustomList
    ) {
      writer.name("deleted")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.deleted)
    }

    private val RESPONSE_NAMES: List<String> = listOf("deleted")
  }
}
