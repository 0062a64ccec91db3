/*
 * Turns the Activity object of the GetPostLikesQuery response into its Kotlin model and back,
 * using __typename to choose which of three type-specific parts to fill. On reading, the loop
 * first collects __typename. Each matching part adapter then rewinds the reader and reads the same
 * object again from its start, so the reader passed in must support rewind. On writing, __typename
 * is written first, then each non-null part's encode adds its own fields to the same object. The
 * caller's obj wrapper opens and closes that object, not this adapter.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.possibleTypes
import moe.galraria.aluminium.GetPostLikesQuery

object `GetPostLikesQuery_ResponseAdapter$Activity` : Adapter<GetPostLikesQuery.Activity> {
  /**
   * Only __typename is read directly here; the likes field is left to the part adapters.
   */
  @JvmField
  val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetPostLikesQuery.Activity,
  ): Unit {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    val onTextActivity = value.onTextActivity
    if (onTextActivity != null) {
      `GetPostLikesQuery_ResponseAdapter$OnTextActivity`.encode(writer, customScalarAdapters,
          onTextActivity)
    }
    val onMessageActivity = value.onMessageActivity
    if (onMessageActivity != null) {
      `GetPostLikesQuery_ResponseAdapter$OnMessageActivity`.encode(writer, customScalarAdapters,
          onMessageActivity)
    }
    val onListActivity = value.onListActivity
    if (onListActivity != null) {
      `GetPostLikesQuery_ResponseAdapter$OnListActivity`.encode(writer, customScalarAdapters,
          onListActivity)
    }
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetPostLikesQuery.Activity {
    val deferredFragmentIdentifiers = customScalarAdapters.deferredFragmentIdentifiers
    val falseVariables = customScalarAdapters.falseVariables

    var typename: String? = null
    var onTextActivity: GetPostLikesQuery.OnTextActivity? = null
    var onMessageActivity: GetPostLikesQuery.OnMessageActivity? = null
    var onListActivity: GetPostLikesQuery.OnListActivity? = null


    loop@while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }


    // A null typename here means the object had no __typename field, so decoding stops with an
    // IllegalStateException.
    if (typename == null) {
      throw IllegalStateException("__typename was not found")
    }

    // Each of the three checks compares typename with a different name, so at most one part is
    // filled. For "__typename": "MessageActivity" only onMessageActivity is set, and a typename
    // not among the three leaves all parts null.
    if (possibleTypes("TextActivity").evaluate(falseVariables, typename,
        deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onTextActivity = `GetPostLikesQuery_ResponseAdapter$OnTextActivity`.decode(reader,
            customScalarAdapters)
      }

    if (possibleTypes("MessageActivity").evaluate(falseVariables, typename,
        deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onMessageActivity = `GetPostLikesQuery_ResponseAdapter$OnMessageActivity`.decode(reader,
            customScalarAdapters)
      }

    if (possibleTypes("ListActivity").evaluate(falseVariables, typename,
        deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onListActivity = `GetPostLikesQuery_ResponseAdapter$OnListActivity`.decode(reader,
            customScalarAdapters)
      }


    return GetPostLikesQuery.Activity(
      __typename = typename,
      onTextActivity = onTextActivity,
      onMessageActivity = onMessageActivity,
      onListActivity = onListActivity
    )
  }
}
