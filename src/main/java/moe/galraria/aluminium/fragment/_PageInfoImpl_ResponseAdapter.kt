/*
 * Reads and writes the paging fragment. The outer _PageInfo adapter handles the single pageInfo
 * key and passes its object to the PageInfo adapter through obj(false).nullable(), which supplies
 * the braces and turns a JSON null into a null pageInfo. Neither adapter has required fields, so
 * any subset of keys, including none, still builds a result.
 */
package moe.galraria.aluminium.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

public object _PageInfoImpl_ResponseAdapter {
  public object PageInfo : Adapter<moe.galraria.aluminium.fragment._PageInfo.PageInfo> {
    @JvmField
    public val RESPONSE_NAMES: List<String> = listOf("hasNextPage", "currentPage")

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: moe.galraria.aluminium.fragment._PageInfo.PageInfo,
    ) {
      writer.name("hasNextPage")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, `value`.hasNextPage)
      writer.name("currentPage")
      NullableIntAdapter.toJson(writer, customScalarAdapters, `value`.currentPage)
    }

    public override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): moe.galraria.aluminium.fragment._PageInfo.PageInfo {
      // Both stay null if their key is absent or holds JSON null.
      var hasNextPage_1: Boolean? = null
      var currentPage_1: Int? = null
      // selectName returns 0 or 1 for a known name, and anything else ends the loop. For example,
      // {"currentPage":3} gives one pass with 1 and then the exit, producing PageInfo(null, 3).
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            hasNextPage_1 = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          }

          1 -> {
            currentPage_1 = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          }

          else -> break@loop
        }
      }
      return moe.galraria.aluminium.fragment._PageInfo.PageInfo(
        hasNextPage_1,
        currentPage_1
      )
    }
  }

  public object _PageInfo : Adapter<moe.galraria.aluminium.fragment._PageInfo> {
    @JvmField
    public val RESPONSE_NAMES: List<String> = listOf("pageInfo")

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: moe.galraria.aluminium.fragment._PageInfo,
    ) {
      writer.name("pageInfo")
      // For a null pageInfo this writes a JSON null instead of opening an object.
      PageInfo.obj(false).nullable().toJson(writer, customScalarAdapters, `value`.pageInfo)
    }

    public override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): moe.galraria.aluminium.fragment._PageInfo {
      var pageInfo: moe.galraria.aluminium.fragment._PageInfo.PageInfo? = null
      loop@ while (true) {
        // Only index 0 exists, so the first unmatched result ends the read, and pageInfo stays
        // null if the key never appeared.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            pageInfo = PageInfo.obj(false).nullable().fromJson(reader, customScalarAdapters)
          }

          else -> break@loop
        }
      }
      return moe.galraria.aluminium.fragment._PageInfo(
        pageInfo
      )
    }
  }
}
