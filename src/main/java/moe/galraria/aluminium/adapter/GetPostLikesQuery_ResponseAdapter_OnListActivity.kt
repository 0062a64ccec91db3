/*
 * Handles the field that GetPostLikesQuery requests when an Activity is a ListActivity, namely the
 * nullable likes list of Like2 entries. The Activity adapter calls encode and decode directly once
 * __typename matches, and toJson and fromJson only forward to them.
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

object `GetPostLikesQuery_ResponseAdapter$OnListActivity` : Adapter<GetPostLikesQuery.OnListActivity> {
  @JvmField
  val RESPONSE_NAMES: List<String> = listOf("likes")

  @JvmStatic
  fun encode(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetPostLikesQuery.OnListActivity,
  ): Unit {
    writer.name("likes")
    // The outer nullable allows a null list and list maps each entry. The inner nullable allows
    // null entries, and obj(true) buffers each entry so Like2 can rewind it. For [ {...}, null ]
    // the result holds two entries, the second null.
    `GetPostLikesQuery_ResponseAdapter$Like2`.obj(true).nullable().list().nullable()
        .toJson(writer, customScalarAdapters, value.likes)
  }

  @JvmStatic
  fun decode(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetPostLikesQuery.OnListActivity {
    // An absent likes key leaves this null with no missingField check, the same as an explicit
    // JSON null.
    var likes: List<GetPostLikesQuery.Like2?>? = null


    loop@while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> likes = `GetPostLikesQuery_ResponseAdapter$Like2`.obj(true).nullable().list().nullable()
            .fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }


    return GetPostLikesQuery.OnListActivity(
      likes = likes
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetPostLikesQuery.OnListActivity,
  ): Unit = encode(writer, customScalarAdapters, value)

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetPostLikesQuery.OnListActivity = decode(reader, customScalarAdapters)
}
