/*
 * Converts the SaveTrackingOptionsMutation response between JSON and Kotlin objects. Data reads
 * the top-level UpdateUser key and passes its object, wrapped by obj(true) and nullable(), to the
 * UpdateUser adapter. That adapter reads the same object twice: first __typename and id, then,
 * after a rewind, the TrackingOptionsFragment fields. Writing follows the same order, so the
 * fragment's fields land in the same object after id.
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
import moe.galraria.aluminium.SaveTrackingOptionsMutation
import moe.galraria.aluminium.fragment.TrackingOptionsFragment
import moe.galraria.aluminium.fragment.TrackingOptionsFragmentImpl_ResponseAdapter

object SaveTrackingOptionsMutation_ResponseAdapter {
  object Data : Adapter<SaveTrackingOptionsMutation.Data> {
    /**
     * These are response keys matched by selectName, and index 0 is UpdateUser. Any other result
     * ends the loop, so updateUser stays null when the key never appears.
     */
    val typeNames = listOf("UpdateUser")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SaveTrackingOptionsMutation.Data {
      var _updateUser: SaveTrackingOptionsMutation.UpdateUser? = null
      while(true) {
        when (reader.selectName(typeNames)) {
          // obj(true) buffers the nested object so UpdateUser.fromJson can rewind it, and
          // nullable() turns a JSON null into a null updateUser.
          0 -> _updateUser = UpdateUser.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SaveTrackingOptionsMutation.Data(
        updateUser = _updateUser
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SaveTrackingOptionsMutation.Data
    ) {
      writer.name("UpdateUser")
      UpdateUser.obj(true).nullable().toJson(writer, customScalarAdapters, value.updateUser)
    }
  }

  object UpdateUser : Adapter<SaveTrackingOptionsMutation.UpdateUser> {
    /**
     * Index 0 fills _typename and index 1 fills _id; if a key repeats, the later value wins.
     */
    val fieldNames = listOf("__typename", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SaveTrackingOptionsMutation.UpdateUser {
      var _typename: String? = null
      var _id: Int? = null
      var _trackingOptionsFragment: TrackingOptionsFragment? = null
      while(true) {
        when (reader.selectName(fieldNames)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment fields are read again from the start of the object
      reader.rewind()
      _trackingOptionsFragment = TrackingOptionsFragmentImpl_ResponseAdapter.TrackingOptionsFragment.fromJson(reader, customScalarAdapters)
      // These checks run only after the fragment pass, so a missing __typename or id is reported
      // after the fragment adapter has read the object. The fragment result itself is not checked
      // for null.
      if (_typename == null) {
        missingField(reader, "__typename")
      }
      if (_id == null) {
        missingField(reader, "id")
      }
      return SaveTrackingOptionsMutation.UpdateUser(
        typename = _typename,
        id = _id,
        trackingOptionsFragment = _trackingOptionsFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SaveTrackingOptionsMutation.UpdateUser
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)

      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      // No key is written for the fragment; its adapter adds its own fields to the object
      // UpdateUser is writing.
      TrackingOptionsFragmentImpl_ResponseAdapter.TrackingOptionsFragment.toJson(writer, customScalarAdapters, value.trackingOptionsFragment)
    }
  }
}
