/*
 * Converts the SaveThread mutation response between JSON and its Kotlin models, reading the
 * SaveThread object twice: once for __typename and once for the fields of ThreadFragment. Data
 * wraps SaveThread with obj(true), which buffers the nested object so that SaveThread.fromJson can
 * call rewind and let ThreadFragmentImpl_ResponseAdapter read from its start. On output, the
 * typename and the fragment's fields are written side by side into the same JSON object, not
 * nested.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.SaveThreadMutation
import moe.galraria.aluminium.fragment.ThreadFragment
import moe.galraria.aluminium.fragment.ThreadFragmentImpl_ResponseAdapter

object SaveThreadMutation_ResponseAdapter {
  object Data : Adapter<SaveThreadMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("SaveThread")

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SaveThreadMutation.Data,
    ) {
      writer.name("SaveThread")
      moe.galraria.aluminium.adapter.SaveThreadMutation_ResponseAdapter.SaveThread.obj(true).nullable().toJson(writer, customScalarAdapters, value.saveThread)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SaveThreadMutation.Data {
      var _saveThread: SaveThreadMutation.SaveThread? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            // SaveThread.fromJson calls rewind, which depends on the buffering that obj(true)
            // gives; the comment adapters in SaveThreadCommentMutation use obj(false) because they
            // never rewind.
            _saveThread =
                moe.galraria.aluminium.adapter.SaveThreadMutation_ResponseAdapter.SaveThread.obj(true).nullable().fromJson(reader, customScalarAdapters)
          }
          else -> break
        }
      }
      return SaveThreadMutation.Data(
        saveThread = _saveThread
      )
    }
  }

  object SaveThread : Adapter<SaveThreadMutation.SaveThread> {
    /**
     * Only __typename is listed, so the first pass captures just that key; the fragment's fields
     * are read in the second pass after rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SaveThreadMutation.SaveThread,
    ) {
      writer.name("__typename")
      com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.typename)
      // The fragment's fields follow __typename in the same object under no key of their own, so
      // the output is one flat object that combines both.
      ThreadFragmentImpl_ResponseAdapter.ThreadFragment.writeThreadFragment(writer, customScalarAdapters,value.threadFragment)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SaveThreadMutation.SaveThread {
      var _typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            _typename =
                com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
          }
          else -> break
        }
      }
      // The fragment fields are read from the start of the same object again
      reader.rewind()
      val threadFragment: ThreadFragment = ThreadFragmentImpl_ResponseAdapter.ThreadFragment.readThreadFragment(reader, customScalarAdapters)

      // The typename check runs after the fragment has been read, so an error from reading the
      // fragment is raised before a missing __typename is reported.
      if (_typename == null) {
        missingField(reader, "__typename")
      }
      return SaveThreadMutation.SaveThread(
        typename = _typename,
        threadFragment = threadFragment
      )
    }
  }
}
