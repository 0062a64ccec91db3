/*
 * Converts one media object between JSON and GetNotificationsQuery.Media2. fromJson walks the
 * object's keys and uses each key's index in responseNames to fill a matching local variable. Once
 * the keys run out, it throws if id or __typename never appeared, and otherwise builds the value.
 * toJson writes the five pairs back, delegating title and coverImage to their nested adapters.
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

object GetNotificationsQuery_ResponseAdapter_Media2:Adapter<GetNotificationsQuery.Media2> {
  /**
   * The index of a name in this list is the branch number that handles it in fromJson. For
   * example, "coverImage" is index 1, so its value is read as a nested object.
   */
  val responseNames: List<String> = listOf(
  "title", 
  "coverImage", 
  "isAdult", 
  "id", 
  "__typename"
  )
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetNotificationsQuery.Media2 {
    var id:Int? = null
    var title:GetNotificationsQuery.Title2? = null
    var coverImage:GetNotificationsQuery.CoverImage2? = null
    var isAdult:Boolean? = null
    var __typename:String? = null
    // A return of -1 from selectName reaches the else branch and stops the loop; keys that are not
    // listed do not reach any branch.
    while (true)  {
      when(reader.selectName(responseNames)){
        // obj(false) reads title as a nested JSON object, and nullable() lets a JSON null produce
        // a null Title2 instead of failing.
        0 -> title = GetNotificationsQuery_ResponseAdapter_Title2.obj(false).nullable().fromJson(reader, customScalarAdapters)
        1 -> coverImage = GetNotificationsQuery_ResponseAdapter.CoverImage2.obj(false).nullable().fromJson(reader, customScalarAdapters)
        2 -> isAdult = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        3 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
        4 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Because missingField throws, an object with an id but no __typename never reaches the
    // constructor.
    if (id == null) missingField(reader, "id")
    if (__typename == null) missingField(reader, "__typename")
    return GetNotificationsQuery.Media2(
      id = id,
      title = title,
      coverImage = coverImage,
      isAdult = isAdult,
      typename = __typename
    )
  }

  /**
   * Because no beginObject or endObject is written here, the caller must open the surrounding
   * object before this call and close it afterwards.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetNotificationsQuery.Media2) {
    writer.name("title")
    GetNotificationsQuery_ResponseAdapter_Title2.obj(false).nullable().toJson(writer, customScalarAdapters, value.title)
    writer.name("coverImage")
    GetNotificationsQuery_ResponseAdapter.CoverImage2.obj(false).nullable().toJson(writer, customScalarAdapters, value.coverImage)
    writer.name("isAdult")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isAdult)
    writer.name("id")
    IntAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
  }
}
