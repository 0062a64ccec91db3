/*
 * Reads one media object from JSON into GetNotificationsQuery.Media3 and writes it back. Keys are
 * matched by their index in responseNames, so they may arrive in any order, and each key fills one
 * local variable. After the loop, id and __typename are required; title, coverImage and isAdult
 * may stay null. The nested objects use their own adapters, wrapped with obj and nullable.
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

object GetNotificationsQuery_ResponseAdapter_Media3:Adapter<GetNotificationsQuery.Media3> {
  /**
   * The branch numbers in fromJson depend on this order. For example, "title" is 0 and "id" is 3,
   * so any change here needs the same change in the when branches.
   */
  val responseNames: List<String> = listOf(
  "title", 
  "coverImage", 
  "isAdult", 
  "id", 
  "__typename"
  )
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetNotificationsQuery.Media3 {
    var id:Int? = null
    var title:GetNotificationsQuery.Title3? = null
    var coverImage:GetNotificationsQuery.CoverImage3? = null
    var isAdult:Boolean? = null
    var __typename:String? = null
    // The loop ends through the else branch once selectName returns -1.
    while (true)  {
      when(reader.selectName(responseNames)){
        0 -> title = GetNotificationsQuery_ResponseAdapter_Title3.obj(false).nullable().fromJson(reader, customScalarAdapters)
        1 -> coverImage = GetNotificationsQuery_ResponseAdapter.CoverImage3.obj(false).nullable().fromJson(reader, customScalarAdapters)
        2 -> isAdult = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        // id and __typename use the non-nullable Int and String adapters, while isAdult uses the
        // nullable Boolean adapter.
        3 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
        4 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // missingField throws, so a response missing either required field fails before any Media3 is
    // built. For example, {} with no keys fails at the id check.
    if (id == null) missingField(reader, "id")
    if (__typename == null) missingField(reader, "__typename")
    return GetNotificationsQuery.Media3(
      id = id,
      title = title,
      coverImage = coverImage,
      isAdult = isAdult,
      typename = __typename
    )
  }

  /**
   * Only the name/value pairs are written, so the caller has to open and close the enclosing
   * object.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetNotificationsQuery.Media3) {
    writer.name("title")
    GetNotificationsQuery_ResponseAdapter_Title3.obj(false).nullable().toJson(writer, customScalarAdapters, value.title)
    writer.name("coverImage")
    GetNotificationsQuery_ResponseAdapter.CoverImage3.obj(false).nullable().toJson(writer, customScalarAdapters, value.coverImage)
    writer.name("isAdult")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isAdult)
    writer.name("id")
    IntAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
  }
}
