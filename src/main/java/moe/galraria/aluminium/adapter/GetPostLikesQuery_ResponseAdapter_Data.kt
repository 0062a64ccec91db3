/*
 * Reads and writes the top-level data of GetPostLikesQuery, whose only field is the nullable
 * Activity object.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.GetPostLikesQuery

object `GetPostLikesQuery_ResponseAdapter$Data` : Adapter<GetPostLikesQuery.Data> {
  @JvmField
  val RESPONSE_NAMES: List<String> = listOf("Activity")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetPostLikesQuery.Data,
  ): Unit {
    writer.name("Activity")
    // obj(true) buffers the Activity object so its adapter can rewind and reread it, and nullable
    // lets a JSON null pass through as a null activity.
    `GetPostLikesQuery_ResponseAdapter$Activity`.obj(true).nullable().toJson(writer,
        customScalarAdapters, value.activity)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetPostLikesQuery.Data {
    // If the Activity key never appears, activity stays null, which gives the same result as an
    // explicit null.
    var activity: GetPostLikesQuery.Activity? = null


    loop@while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> activity = `GetPostLikesQuery_ResponseAdapter$Activity`.obj(true).nullable()
            .fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }


    return GetPostLikesQuery.Data(
      activity = activity
    )
  }
}
