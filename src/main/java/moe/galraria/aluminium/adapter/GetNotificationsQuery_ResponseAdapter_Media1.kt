/*
 * Reads one media object from JSON into GetNotificationsQuery.Media1 and serializes it again.
 * fromJson loops over the keys and uses each key's index in responseNames to decide which local
 * variable it fills. After the loop, the absence of id or __typename aborts the read. The nested
 * title and coverImage objects use their own adapters wrapped with obj and nullable, so a JSON
 * null leaves those properties null.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.GetNotificationsQuery

object GetNotificationsQuery_ResponseAdapter_Media1:Adapter<GetNotificationsQuery.Media1> {
  /**
   * Each name's index here must match its branch in fromJson: for example, "__typename" is index 4
   * and is read as a String.
   */
  val responseNames: List<String> = listOf(
  "title", 
  "coverImage", 
  "isAdult", 
  "id", 
  "__typename"
  )
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetNotificationsQuery.Media1 {
    var id:Int? = null
    var title:GetNotificationsQuery.Title1? = null
    var coverImage:GetNotificationsQuery.CoverImage1? = null
    var isAdult:Boolean? = null
    var __typename:String? = null
    // The else branch breaks out once selectName returns -1. Keys may come in any order because
    // each key is routed by index, not by position.
    while (true)  {
      when(reader.selectName(responseNames)){
        0 -> title = GetNotificationsQuery_ResponseAdapter_Title1.obj(false).nullable().fromJson(reader, customScalarAdapters)
        1 -> coverImage = GetNotificationsQuery_ResponseAdapter.CoverImage1.obj(false).nullable().fromJson(reader, customScalarAdapters)
        // A JSON null or an absent key both leave isAdult null, because no check follows for this
        // field.
        2 -> isAdult = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        3 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
        4 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // missingField throws, so the constructor below only runs when both required fields were
    // present. For example, {"__typename": "Media"} with no id stops at this line.
    if (id == null) missingField(reader, "id")
    if (__typename == null) missingField(reader, "__typename")
    return GetNotificationsQuery.Media1(
      id = id,
      title = title,
      coverImage = coverImage,
      isAdult = isAdult,
      typename = __typename
    )
  }

  /**
   * The same five names are written in list order, but the enclosing object is neither opened nor
   * closed here, so the caller must handle that.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetNotificationsQuery.Media1) {
    writer.name("title")
    GetNotificationsQuery_ResponseAdapter_Title1.obj(false).nullable().toJson(writer, customScalarAdapters, value.title)
    writer.name("coverImage")
    GetNotificationsQuery_ResponseAdapter.CoverImage1.obj(false).nullable().toJson(writer, customScalarAdapters, value.coverImage)
    writer.name("isAdult")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isAdult)
    writer.name("id")
    IntAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
  }
}
