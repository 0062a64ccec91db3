/*
 * Converts the JSON response of SaveMessagePostMutation to and from Kotlin objects. Data holds one
 * nullable nested object. SaveMessageActivity reads that object twice: first for its __typename,
 * then again in full through MessagePostFragment's own adapter. Data passes the nested object
 * through obj(true).nullable(), so a JSON null becomes null, and a present object is handled by
 * the object wrapper that makes the later rewind possible.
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
import moe.galraria.aluminium.SaveMessagePostMutation
import moe.galraria.aluminium.fragment.MessagePostFragmentImpl_ResponseAdapter

object SaveMessagePostMutation_ResponseAdapter {

  object Data : Adapter<SaveMessagePostMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SaveMessagePostMutation.Data {
      var _saveMessageActivity: SaveMessagePostMutation.SaveMessageActivity? = null
      while (true) {
        // Only index 0 is stored. Any other result from selectName returns straight away with what
        // has been read, so if the key never appears the field stays null.
        when (reader.selectName(possibleTypeNames)) {
          0 -> _saveMessageActivity = SaveMessageActivity.obj(
              true).nullable().fromJson(reader, customScalarAdapters)
          else -> {
            return SaveMessagePostMutation.Data(
          _saveMessageActivity
        )
          }
        }
      }
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SaveMessagePostMutation.Data
    ) {
      // This key has to be the same string as in possibleTypeNames, or output written here would
      // not read back through fromJson.
      writer.name("SaveMessageActivity")
      SaveMessageActivity.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.saveMessageActivity)
    }

    /**
     * Despite its name, this list holds the response key matched at index 0 in fromJson.
     */
    val possibleTypeNames: List<String> = listOf(
      "SaveMessageActivity"
    )
  }

  object SaveMessageActivity : Adapter<SaveMessagePostMutation.SaveMessageActivity> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SaveMessagePostMutation.SaveMessageActivity {
      var __typename: String? = null
      while (true) {
        // The loop collects only __typename. Where it stops does not matter, because the rewind
        // below sends the fragment back to the first field.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // the fragment adapter reads the same object again from its start
      reader.rewind()
      // The fragment adapter sees every field of the object, __typename included, so it reads its
      // own fields without relying on the loop above.
      val messagePostFragment = MessagePostFragmentImpl_ResponseAdapter.MessagePostFragment.fromJson(reader, customScalarAdapters)
      // An absent __typename fails through missingField instead of producing null, even when the
      // fragment read succeeded.
      return SaveMessagePostMutation.SaveMessageActivity(
        __typename = __typename ?: missingField(reader, "__typename"),
        messagePostFragment = messagePostFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SaveMessagePostMutation.SaveMessageActivity
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment fields are written into the same JSON object right after __typename, with no
      // nested object of their own, matching how fromJson reads both from one object.
      MessagePostFragmentImpl_ResponseAdapter.MessagePostFragment.toJson(writer,
          customScalarAdapters, value.messagePostFragment)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }
}
