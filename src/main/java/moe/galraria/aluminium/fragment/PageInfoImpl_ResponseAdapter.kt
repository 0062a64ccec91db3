/*
 * Reads and writes the PageInfo fragment as JSON. fromJson gathers the three fields in whatever
 * order they appear and builds PageInfo without requiring any of them. toJson writes them back in
 * a fixed order and leaves the enclosing object's braces to its caller.
 */
package moe.galraria.aluminium.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object PageInfoImpl_ResponseAdapter {
  object PageInfo : Adapter<moe.galraria.aluminium.fragment.PageInfo> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        moe.galraria.aluminium.fragment.PageInfo {
      var hasNextPage: Boolean? = null
      var currentPage: Int? = null
      var lastPage: Int? = null
      // The unlabeled break inside when exits this while loop, so any selectName result outside 0
      // to 2 ends reading.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> hasNextPage = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> currentPage = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> lastPage = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Absent fields stay null, so {"hasNextPage": true, "currentPage": 2} gives lastPage = null.
      return moe.galraria.aluminium.fragment.PageInfo(
        hasNextPage = hasNextPage,
        currentPage = currentPage,
        lastPage = lastPage
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: moe.galraria.aluminium.fragment.PageInfo
    ) {
      writer.name("hasNextPage")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
      writer.name("currentPage")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.currentPage)
      writer.name("lastPage")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.lastPage)
    }

    /**
     * The index of each name here must match its when branch in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "hasNextPage",
      "currentPage",
      "lastPage"
    )
  }
}
