/*
 * Converts this mutation's response between JSON and Kotlin data classes, with Data reading one
 * nullable UpdateUser object. UpdateUser first reads __typename and id, then rewinds and passes
 * the same object to the ContentOptionsFragment adapter. That rewind needs a buffered object,
 * which is why Data wraps UpdateUser with obj(true). toJson writes __typename and id and then adds
 * the fragment's fields to the same object.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.fragment.ContentOptionsFragmentImpl_ResponseAdapter

object SaveContentOptionsMutation_ResponseAdapter {
  object UpdateUser : com.apollographql.apollo.api.Adapter<moe.galraria.aluminium.SaveContentOptionsMutation.UpdateUser> {
    override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): moe.galraria.aluminium.SaveContentOptionsMutation.UpdateUser {
      var __typename: String? = null
      var id: Int? = null
      var contentOptionsFragment: moe.galraria.aluminium.fragment.ContentOptionsFragment? = null

      // The loop keeps only __typename and id; the rest of the object is left for the fragment
      // adapter to read after the rewind.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Read the object again from its start for the fragment
      reader.rewind()
      contentOptionsFragment = ContentOptionsFragmentImpl_ResponseAdapter.ContentOptionsFragment.fromJson(reader, customScalarAdapters)

      // The required fields are checked only after the fragment read, so a missing __typename or
      // id throws after the fragment adapter has already used the object.
      return moe.galraria.aluminium.SaveContentOptionsMutation.UpdateUser(
          typename =  __typename ?: com.apollographql.apollo.api.missingField(reader, "__typename"),
          id = id ?: com.apollographql.apollo.api.missingField(reader, "id"),
          contentOptionsFragment = contentOptionsFragment
      )
    }

    override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: moe.galraria.aluminium.SaveContentOptionsMutation.UpdateUser) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      // The fragment's fields are written flat into the current object after id, not nested,
      // matching the single object that fromJson reads them from.
      ContentOptionsFragmentImpl_ResponseAdapter.ContentOptionsFragment.toJson(writer, customScalarAdapters, value.contentOptionsFragment)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename", "id")
  }

  object Data : com.apollographql.apollo.api.Adapter<moe.galraria.aluminium.SaveContentOptionsMutation.Data> {
    override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): moe.galraria.aluminium.SaveContentOptionsMutation.Data {
      var _updateUser: moe.galraria.aluminium.SaveContentOptionsMutation.UpdateUser? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers UpdateUser so the rewind inside UpdateUser.fromJson can return to
          // the start of that object; nullable() maps a JSON null to a null updateUser.
          0 -> _updateUser = UpdateUser.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return moe.galraria.aluminium.SaveContentOptionsMutation.Data(
          updateUser = _updateUser
      )
    }

    override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: moe.galraria.aluminium.SaveContentOptionsMutation.Data) {
      writer.name("UpdateUser")
      UpdateUser.obj(true).nullable().toJson(writer, customScalarAdapters, value.updateUser)
    }

    val RESPONSE_NAMES: List<String> = listOf("UpdateUser")
  }
}
