/*
 * Reads the pagination info as its __typename plus the PageInfo fragment from the same JSON
 * object. After the first scan picks up __typename, PageInfoImpl_ResponseAdapter reads that object
 * again. The Characters adapter buffers this object with obj(true) so that the second read is
 * possible. toJson writes __typename and then the fragment's fields into the same object.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import moe.galraria.aluminium.GetVoiceActorCharactersQuery
import moe.galraria.aluminium.fragment.PageInfo
import moe.galraria.aluminium.fragment.PageInfoImpl_ResponseAdapter

object GetVoiceActorCharactersQuery_ResponseAdapter_PageInfo : Adapter<GetVoiceActorCharactersQuery.PageInfo> {
  val FIELD_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetVoiceActorCharactersQuery.PageInfo {
    var __typename: String? = null

    loop@ while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // The fragment reads its fields from the start of the same object
    reader.rewind()
    val _flattenedPageInfo: PageInfo = PageInfoImpl_ResponseAdapter.PageInfo.fromJson(reader, customScalarAdapters)

    // __typename is required, so if the scan never found it, missingField raises an error.
    return GetVoiceActorCharactersQuery.PageInfo(
      __typename = __typename ?: missingField(reader, "__typename"),
      pageInfo = _flattenedPageInfo
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetVoiceActorCharactersQuery.PageInfo,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    PageInfoImpl_ResponseAdapter.PageInfo.toJson(writer,
        customScalarAdapters, value.pageInfo)
  }
}
