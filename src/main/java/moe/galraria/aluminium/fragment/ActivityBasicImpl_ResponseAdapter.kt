/*
 * Converts the activity fragment between JSON and its Kotlin classes. Parsing first reads only
 * __typename, then for each concrete type that matches it rewinds the reader to the start of the
 * object and lets that type's adapter read its own fields from the same object. Writing goes the
 * other way: __typename first, then the fields of every non-null type holder are written flat into
 * the current object. The three nested adapters share one pattern, mapping each name in their
 * RESPONSE_NAMES list to a field by its index.
 */
package moe.galraria.aluminium.fragment

import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.possibleTypes
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import moe.galraria.aluminium.type.ActivityType
import moe.galraria.aluminium.type.adapter.ActivityType_ResponseAdapter

object ActivityBasicImpl_ResponseAdapter {
  /**
   * Adapter for the whole fragment, which hands off to the nested adapters by __typename.
   */
  object ActivityBasic : Adapter<moe.galraria.aluminium.fragment.ActivityBasic> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): moe.galraria.aluminium.fragment.ActivityBasic {
      var __typename: String? = null
      var onListActivity: moe.galraria.aluminium.fragment.ActivityBasic.OnListActivity? = null
      var onMessageActivity: moe.galraria.aluminium.fragment.ActivityBasic.OnMessageActivity? = null
      var onTextActivity: moe.galraria.aluminium.fragment.ActivityBasic.OnTextActivity? = null

      // Only __typename is in the name list here, so this loop just finds it; it stops once
      // selectName returns an index outside the list.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters) as String
          else -> break@loop
        }
      }
      // Without __typename the concrete type can't be chosen, so parsing fails here with
      // IllegalStateException.
      check(__typename != null) {
        "__typename was not found"
      }
      // Example: __typename "TextActivity" makes only the third test true, so onListActivity and
      // onMessageActivity stay null. The rewind is needed because the loop above has already moved
      // past fields the nested adapter must read.
      if (possibleTypes("ListActivity").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onListActivity = OnListActivity.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("MessageActivity").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onMessageActivity = OnMessageActivity.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("TextActivity").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onTextActivity = OnTextActivity.fromJson(reader, customScalarAdapters)
      }
      return moe.galraria.aluminium.fragment.ActivityBasic(
          __typename = __typename,
          onListActivity = onListActivity,
          onMessageActivity = onMessageActivity,
          onTextActivity = onTextActivity
      )
    }

    /**
     * No beginObject or endObject is called, so the caller must already have opened the object
     * these names go into.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: moe.galraria.aluminium.fragment.ActivityBasic) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      value.onListActivity?.let { listActivity ->
        OnListActivity.toJson(writer, customScalarAdapters, listActivity)
      }
      value.onMessageActivity?.let { messageActivity ->
        OnMessageActivity.toJson(writer, customScalarAdapters, messageActivity)
      }
      value.onTextActivity?.let { textActivity ->
        OnTextActivity.toJson(writer, customScalarAdapters, textActivity)
      }
    }

    /**
     * The index of each name here is the number its branch matches in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  object OnListActivity : Adapter<moe.galraria.aluminium.fragment.ActivityBasic.OnListActivity> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): moe.galraria.aluminium.fragment.ActivityBasic.OnListActivity {
      var type: ActivityType? = null
      var status: String? = null
      var progress: String? = null

      // Fields may come in any order; any field that never appears stays null rather than failing.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> type = ActivityType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters) as ActivityType?
          1 -> status = NullableStringAdapter.fromJson(reader, customScalarAdapters) as String?
          2 -> progress = NullableStringAdapter.fromJson(reader, customScalarAdapters) as String?
          else -> break@loop
        }
      }
      return moe.galraria.aluminium.fragment.ActivityBasic.OnListActivity(
          type = type,
          status = status,
          progress = progress
      )
    }

    /**
     * All three names are written even when their values are null, since the nullable adapters
     * write null values.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: moe.galraria.aluminium.fragment.ActivityBasic.OnListActivity) {
      writer.name("type")
      ActivityType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.type)
      writer.name("status")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("progress")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.progress)
    }

    /**
     * Order matters: 0 is type, 1 is status and 2 is progress, matching the when branches above.
     */
    val RESPONSE_NAMES: List<String> = listOf("type", "status", "progress")
  }

  object OnMessageActivity : Adapter<moe.galraria.aluminium.fragment.ActivityBasic.OnMessageActivity> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): moe.galraria.aluminium.fragment.ActivityBasic.OnMessageActivity {
      var type: ActivityType? = null
      var message: String? = null

      // Same loop as the list adapter; a missing type or message simply stays null.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> type = ActivityType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters) as ActivityType?
          1 -> message = NullableStringAdapter.fromJson(reader, customScalarAdapters) as String?
          else -> break@loop
        }
      }
      return moe.galraria.aluminium.fragment.ActivityBasic.OnMessageActivity(
          type = type,
          message = message
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: moe.galraria.aluminium.fragment.ActivityBasic.OnMessageActivity) {
      writer.name("type")
      ActivityType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.type)
      writer.name("message")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
    }

    /**
     * Index 0 is type and 1 is message; reordering this list would swap which field gets which
     * value.
     */
    val RESPONSE_NAMES: List<String> = listOf("type", "message")
  }

  object OnTextActivity : Adapter<moe.galraria.aluminium.fragment.ActivityBasic.OnTextActivity> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): moe.galraria.aluminium.fragment.ActivityBasic.OnTextActivity {
      var type: ActivityType? = null
      var text: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> type = ActivityType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters) as ActivityType?
          1 -> text = NullableStringAdapter.fromJson(reader, customScalarAdapters) as String?
          else -> break@loop
        }
      }
      return moe.galraria.aluminium.fragment.ActivityBasic.OnTextActivity(
          type = type,
          text = text
      )
    }

    /**
     * Writes both names, with null for a missing type or text, into the object the caller opened.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: moe.galraria.aluminium.fragment.ActivityBasic.OnTextActivity) {
      writer.name("type")
      ActivityType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.type)
      writer.name("text")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
    }

    /**
     * Index 0 is type and 1 is text, matching the when branches in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("type", "text")
  }
}
