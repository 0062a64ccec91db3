/*
 * Converts the JSON response of SaveStatusMutation to and from Kotlin objects. Data holds one
 * nullable SaveTextActivity, passed through obj(true).nullable() so that JSON null maps to null.
 * SaveTextActivity reads __typename and rewinds, then PostStatusFragment's adapter parses the same
 * object from its first field. On output, __typename and the fragment's fields go into one object
 * in that order.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.SaveStatusMutation
import moe.galraria.aluminium.fragment.PostStatusFragmentImpl_ResponseAdapter

object SaveStatusMutation_ResponseAdapter {

  object Data : Adapter<SaveStatusMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SaveStatusMutation.Data {
      var _saveTextActivity: SaveStatusMutation.SaveTextActivity? = null
      while (true) {
        // Index 0 is the only match kept. Any other result returns at once, leaving
        // saveTextActivity null if its key never came up.
        when (reader.selectName(possibleTypeNames)) {
          0 -> _saveTextActivity = SaveTextActivity.obj(
              true).nullable().fromJson(reader, customScalarAdapters)
          else -> {
            return SaveStatusMutation.Data(
          _saveTextActivity
        )
          }
        }
      }
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SaveStatusMutation.Data
    ) {
      // Same string as possibleTypeNames, so written output can be read back by fromJson.
      writer.name("SaveTextActivity")
      SaveTextActivity.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.saveTextActivity)
    }

    /**
     * Despite its name, this holds the one response key fromJson accepts.
     */
    val possibleTypeNames: List<String> = listOf(
      "SaveTextActivity"
    )
  }

  object SaveTextActivity : Adapter<SaveStatusMutation.SaveTextActivity> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SaveStatusMutation.SaveTextActivity {
      var __typename: String? = null
      while (true) {
        // The loop fills only __typename. The fragment is unaffected by where it stops, because
        // the rewind resets the position.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // the fragment adapter reads the same object again from its start
      reader.rewind()
      // The fragment adapter reads its own fields from the complete object, __typename included.
      val postStatusFragment = PostStatusFragmentImpl_ResponseAdapter.PostStatusFragment.fromJson(reader, customScalarAdapters)
      // Without __typename, missingField fails the read even though the fragment was parsed.
      return SaveStatusMutation.SaveTextActivity(
        __typename = __typename ?: missingField(reader, "__typename"),
        postStatusFragment = postStatusFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SaveStatusMutation.SaveTextActivity
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are appended to the same object right after __typename.
      PostStatusFragmentImpl_ResponseAdapter.PostStatusFragment.toJson(writer,
          customScalarAdapters, value.postStatusFragment)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }
}
