/*
 * Reads a PageInfo by first collecting __typename and then replaying the same JSON object through
 * the PageInfo fragment adapter, which reads the fragment's fields. The replay requires a reader
 * that supports rewind, which is why Page wraps this adapter with obj(true).
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import moe.galraria.aluminium.GetNotificationsQuery
import moe.galraria.aluminium.fragment.PageInfoImpl_ResponseAdapter

public object GetNotificationsQuery_ResponseAdapter_PageInfo : Adapter<GetNotificationsQuery.PageInfo> {
  public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
  )

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetNotificationsQuery.PageInfo {
    var _typename: String? = null
    // Only __typename is listed, so the loop continues only while selectName reports index 0.
    while(reader.selectName(RESPONSE_NAMES) == 0) {
      _typename = StringAdapter.fromJson(reader, customScalarAdapters)
    }
    // Go back to the start of the object so the fragment adapter can read it again
    reader.rewind()
    val _pageInfo = PageInfoImpl_ResponseAdapter.PageInfo.fromJson(reader, customScalarAdapters)
    return GetNotificationsQuery.PageInfo(
      typename = _typename ?: missingField(reader, "__typename"),
      pageInfo = _pageInfo
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetNotificationsQuery.PageInfo,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    // The fragment adapter writes its fields into the same object after __typename, giving the
    // layout that fromJson expects.
    PageInfoImpl_ResponseAdapter.PageInfo.toJson(writer, customScalarAdapters,
        value.pageInfo)
  }
}
