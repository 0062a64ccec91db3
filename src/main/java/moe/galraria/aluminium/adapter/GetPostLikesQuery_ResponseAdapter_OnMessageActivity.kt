/*
 * Handles the field that GetPostLikesQuery requests when an Activity is a MessageActivity, namely
 * the nullable likes list of Like1 entries. The Activity adapter calls encode and decode directly
 * after its typename check, and toJson and fromJson simply delegate to them, so both routes behave
 * the same.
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

object `GetPostLikesQuery_ResponseAdapter$OnMessageActivity` : Adapter<GetPostLikesQuery.OnMessageActivity> {
  @JvmField
  val RESPONSE_NAMES: List<String> = listOf("likes")

  @JvmStatic
  fun encode(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetPostLikesQuery.OnMessageActivity,
  ): Unit {
    writer.name("likes")
    // The outer nullable accepts a null list and list handles each element. The inner nullable
    // accepts null elements, and obj(true) buffers each element so Like1 can rewind it. For [
    // null, {...} ] the first entry is null.
    `GetPostLikesQuery_ResponseAdapter$Like1`.obj(true).nullable().list().nullable()
        .toJson(writer, customScalarAdapters, value.likes)
  }

  @JvmStatic
  fun decode(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetPostLikesQuery.OnMessageActivity {
    // If likes never appears, it stays null; unlike Like1's required fields, no missingField check
    // is made here.
    var likes: List<GetPostLikesQuery.Like1?>? = null


    loop@while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> likes = `GetPostLikesQuery_ResponseAdapter$Like1`.obj(true).nullable().list().nullable()
            .fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }


    return GetPostLikesQuery.OnMessageActivity(
      likes = likes
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetPostLikesQuery.OnMessageActivity,
  ): Unit = encode(writer, customScalarAdapters, value)

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetPostLikesQuery.OnMessageActivity = decode(reader, customScalarAdapters)
}
