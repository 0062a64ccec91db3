/*
 * Reads one media object from JSON into GetNotificationsQuery.Media and writes it back. fromJson
 * matches each key against responseNames and fills local variables in whatever order the keys
 * arrive. It then requires id and __typename before it builds the value. title and coverImage go
 * through nested object adapters wrapped with nullable, so a JSON null for either becomes a Kotlin
 * null.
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

object GetNotificationsQuery_ResponseAdapter_Media:Adapter<GetNotificationsQuery.Media> {
  /**
   * The position of each name in this list is the branch number in fromJson: for example, the key
   * "id" selects branch 3. Reordering the list without renumbering the branches would put values
   * into the wrong variables.
   */
  val responseNames: List<String> = listOf(
  "title", 
  "coverImage", 
  "isAdult", 
  "id", 
  "__typename"
  )
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetNotificationsQuery.Media {
    var id:Int? = null
    var title:GetNotificationsQuery.Title? = null
    var coverImage:GetNotificationsQuery.CoverImage? = null
    var isAdult:Boolean? = null
    var __typename:String? = null
    // When selectName returns -1 the else branch ends the loop, so keys outside responseNames
    // never reach a branch.
    while (true)  {
      when(reader.selectName(responseNames)){
        0 -> title = GetNotificationsQuery_ResponseAdapter_Title.obj(false).nullable().fromJson(reader, customScalarAdapters)
        1 -> coverImage = GetNotificationsQuery_ResponseAdapter.CoverImage.obj(false).nullable().fromJson(reader, customScalarAdapters)
        2 -> isAdult = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        3 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
        4 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // missingField throws, so a response without id or __typename fails here. For example, {"id":
    // 5} passes this check and then fails on the next one.
    if (id == null) missingField(reader, "id")
    if (__typename == null) missingField(reader, "__typename")
    return GetNotificationsQuery.Media(
      id = id,
      title = title,
      coverImage = coverImage,
      isAdult = isAdult,
      typename = __typename
    )
  }

  /**
   * Only the name/value pairs are written here, with no beginObject or endObject, so the caller
   * must already have opened the enclosing object.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetNotificationsQuery.Media) {
    writer.name("title")
    GetNotificationsQuery_ResponseAdapter_Title.obj(false).nullable().toJson(writer, customScalarAdapters, value.title)
    writer.name("coverImage")
    GetNotificationsQuery_ResponseAdapter.CoverImage.obj(false).nullable().toJson(writer, customScalarAdapters, value.coverImage)
    writer.name("isAdult")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isAdult)
    writer.name("id")
    IntAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
  }
}
