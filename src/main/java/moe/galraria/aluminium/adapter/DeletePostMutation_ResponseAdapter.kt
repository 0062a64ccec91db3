/*
 * Maps the JSON response of DeletePostMutation onto its model and back, where Data wraps one
 * DeleteActivity object holding the nullable deleted flag. fromJson on Data reads the
 * "DeleteActivity" key and delegates its object to the DeleteActivity adapter through
 * obj().nullable(). Each toJson writes the key names that fromJson expects.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.DeletePostMutation

object DeletePostMutation_ResponseAdapter {
  object Data : Adapter<DeletePostMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DeletePostMutation.Data {
      var _deleteActivity: DeletePostMutation.DeleteActivity? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() accepts a JSON null here, and an absent "DeleteActivity" key also leaves
          // deleteActivity null, since nothing in this method requires the field.
          0 -> _deleteActivity = DeleteActivity.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return DeletePostMutation.Data(deleteActivity = _deleteActivity,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `data`: DeletePostMutation.Data
    ) {
      writer.name("DeleteActivity")
      DeleteActivity.obj().nullable().toJson(writer, customScalarAdapters, data.deleteActivity)
    }

    private val RESPONSE_NAMES: List<String> = listOf("DeleteActivity")
  }

  object DeleteActivity : Adapter<DeletePostMutation.DeleteActivity> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DeletePostMutation.DeleteActivity {
      var _deleted: Boolean? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // With no missingField check, a response without "deleted" still builds a
          // DeleteActivity, just with deleted null.
          0 -> _deleted = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return DeletePostMutation.DeleteActivity(deleted = _deleted,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DeletePostMutation.DeleteActivity
    ) {
      writer.name("deleted")
      // The key is always written before the value, so a null deleted comes out as "deleted": null
      // instead of being left out.
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.deleted)
    }

    private val RESPONSE_NAMES: List<String> = listOf("deleted")
  }
}
