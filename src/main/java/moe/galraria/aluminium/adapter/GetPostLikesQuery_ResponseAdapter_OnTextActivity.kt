/*
 * Handles the field that GetPostLikesQuery requests when an Activity is a TextActivity, namely the
 * nullable likes list of Like entries. The Activity adapter calls encode and decode directly after
 * matching __typename, while toJson and fromJson just forward to them.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.GetPostLikesQuery

object `GetPostLikesQuery_ResponseAdapter$OnTextActivity` : Adapter<GetPostLikesQuery.OnTextActivity> {
  @JvmField
  val RESPONSE_NAMES: List<String> = listOf("likes")

  @JvmStatic
  fun encode(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetPostLikesQuery.OnTextActivity,
  ): Unit {
    writer.name("likes")
    // The outer nullable permits a null list and list walks its entries. The inner nullable
    // permits null entries, and obj(true) buffers each entry so the Like adapter can rewind it.
    // For [ {...}, {...} ] both entries are parsed as Like.
    `GetPostLikesQuery_ResponseAdapter$Like`.obj(true).nullable().list().nullable()
        .toJson(writer, customScalarAdapters, value.likes)
  }

  @JvmStatic
  fun decode(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetPostLikesQuery.OnTextActivity {
    // A response without a likes key leaves this null rather than failing, the same as a JSON
    // null.
    var likes: List<GetPostLikesQuery.Like?>? = null


    loop@while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> likes = `GetPostLikesQuery_ResponseAdapter$Like`.obj(true).nullable().list().nullable()
            .fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }


    return GetPostLikesQuery.OnTextActivity(
      likes = likes
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetPostLikesQuery.OnTextActivity,
  ): Unit = encode(writer, customScalarAdapters, value)

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetPostLikesQuery.OnTextActivity = decode(reader, customScalarAdapters)
}
