/*
 * Converts the JSON response of SavePostReplyMutation to and from Kotlin objects. Data holds one
 * nullable SaveActivityReply, passed through obj(true).nullable() so that a JSON null becomes
 * null. SaveActivityReply collects __typename, rewinds the object, and has PostReplyFragment's
 * adapter parse the whole object again. Writing emits __typename first, then the fragment's fields
 * in the same object.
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
import moe.galraria.aluminium.SavePostReplyMutation
import moe.galraria.aluminium.fragment.PostReplyFragmentImpl_ResponseAdapter

object SavePostReplyMutation_ResponseAdapter {

  object Data : Adapter<SavePostReplyMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SavePostReplyMutation.Data {
      var _saveActivityReply: SavePostReplyMutation.SaveActivityReply? = null
      while (true) {
        // Only index 0 is stored. Any other result returns the Data immediately, with a null
        // saveActivityReply when the key is absent.
        when (reader.selectName(possibleTypeNames)) {
          0 -> _saveActivityReply = SaveActivityReply.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> {
            return SavePostReplyMutation.Data(
          _saveActivityReply
        )
          }
        }
      }
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SavePostReplyMutation.Data
    ) {
      // Has to match possibleTypeNames, or fromJson would not find what toJson wrote.
      writer.name("SaveActivityReply")
      SaveActivityReply.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.saveActivityReply)
    }

    /**
     * Despite the name, this is the response key list that fromJson matches against.
     */
    val possibleTypeNames: List<String> = listOf(
      "SaveActivityReply"
    )
  }

  object SaveActivityReply : Adapter<SavePostReplyMutation.SaveActivityReply> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SavePostReplyMutation.SaveActivityReply {
      var __typename: String? = null
      while (true) {
        // Only __typename is gathered here. The fragment adapter sees every field after the
        // rewind, so the loop's stopping point has no effect on it.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // the fragment adapter reads the same object again from its start
      reader.rewind()
      // The fragment adapter starts again at the first field of the object and reads the fields it
      // needs.
      val postReplyFragment = PostReplyFragmentImpl_ResponseAdapter.PostReplyFragment.fromJson(reader, customScalarAdapters)
      // A missing __typename fails through missingField even if the fragment parsed.
      return SavePostReplyMutation.SaveActivityReply(
        __typename = __typename ?: missingField(reader, "__typename"),
        postReplyFragment = postReplyFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SavePostReplyMutation.SaveActivityReply
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields share the object with __typename rather than being nested under a
      // key.
      PostReplyFragmentImpl_ResponseAdapter.PostReplyFragment.toJson(writer,
          customScalarAdapters, value.postReplyFragment)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }
}
