/*
 * Decodes a thread by reading __typename, rewinding to the start of the same JSON object and
 * handing it to ThreadFragmentImpl_ResponseAdapter.ThreadFragment, which builds the thread
 * fragment. Encoding mirrors this by writing __typename and then the fragment's fields into one
 * object. The fragment calls here are readThreadFragment and writeThreadFragment rather than
 * fromJson and toJson.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import moe.galraria.aluminium.GetMediaQuery
import moe.galraria.aluminium.fragment.ThreadFragmentImpl_ResponseAdapter

object GetMediaQuery_ResponseAdapter_Thread : Adapter<GetMediaQuery.Thread> {
  val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
  )

  /**
   * The first pass matches only __typename, and every other key is left for the fragment pass
   * after the rewind.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMediaQuery.Thread {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Go back to the start of the object so the fragment adapter can read its fields
    reader.rewind()
    val threadFragment = ThreadFragmentImpl_ResponseAdapter.ThreadFragment.readThreadFragment(reader,
        customScalarAdapters)
    // A missing __typename reaches missingField, which throws; by then the fragment read has
    // already run.
    return GetMediaQuery.Thread(
      typename ?: missingField(reader, "__typename"),
      threadFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetMediaQuery.Thread) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    ThreadFragmentImpl_ResponseAdapter.ThreadFragment.writeThreadFragment(writer, customScalarAdapters, value.threadFragment)
  }
}
