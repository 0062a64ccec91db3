/*
 * Converts this query's response between JSON and its Kotlin data classes, starting at Data, which
 * reads the Viewer and Notification objects through their nested adapters wrapped in obj() and
 * nullable(). Each fromJson loops selectName over its own RESPONSE_NAMES, keeps the last value
 * seen for each field, and leaves the loop through the else branch. It then builds the result,
 * calling missingField for any required field that never appeared. Notification is read twice,
 * once for __typename and again after a rewind for the AiringNotification fragment, so Data wraps
 * it as buffered. Each toJson writes the fields back in the order fromJson expects them.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.possibleTypes
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object ResetCountQuery_ResponseAdapter {
  object Viewer : com.apollographql.apollo.api.Adapter<moe.galraria.aluminium.ResetCountQuery.Viewer> {
    override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): moe.galraria.aluminium.ResetCountQuery.Viewer {
      // Each field starts as null so that a field absent from the JSON can be detected after the
      // loop; unreadNotificationCount may stay null, but id and __typename must be set.
      var _unreadNotificationCount: Int? = null
      var _id: Int? = null
      var __typename: String? = null

      while (true) {
        // The case numbers are positions in RESPONSE_NAMES, so changing the order of that list
        // without changing these cases would store values in the wrong fields.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _unreadNotificationCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // For example, {"id": 5, "__typename": "T"} gives unreadNotificationCount null and id 5,
      // while a response without "id" throws from missingField instead of returning a Viewer.
      return moe.galraria.aluminium.ResetCountQuery.Viewer(
          unreadNotificationCount = _unreadNotificationCount,
          id = _id ?: com.apollographql.apollo.api.missingField(reader, "id"),
          typename =  __typename ?: com.apollographql.apollo.api.missingField(reader, "__typename")
      )
    }

    /**
     * Writes only names and values; the braces around the object come from the obj() wrapper that
     * Data applies.
     */
    override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: moe.galraria.aluminium.ResetCountQuery.Viewer) {
      writer.name("unreadNotificationCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.unreadNotificationCount)
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    }

    val RESPONSE_NAMES: List<String> = listOf("unreadNotificationCount", "id", "__typename")
  }

  /**
   * Reads the AiringNotification fragment from the same JSON object as Notification, after that
   * adapter has rewound the reader to the object's start.
   */
  object OnAiringNotification : com.apollographql.apollo.api.Adapter<moe.galraria.aluminium.ResetCountQuery.OnAiringNotification> {
    override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): moe.galraria.aluminium.ResetCountQuery.OnAiringNotification {
      var _id: Int? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return moe.galraria.aluminium.ResetCountQuery.OnAiringNotification(
          id = _id ?: com.apollographql.apollo.api.missingField(reader, "id")
      )
    }

    override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: moe.galraria.aluminium.ResetCountQuery.OnAiringNotification) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
    }

    val RESPONSE_NAMES: List<String> = listOf<String>("id")
  }

  object Notification : com.apollographql.apollo.api.Adapter<moe.galraria.aluminium.ResetCountQuery.Notification> {
    override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): moe.galraria.aluminium.ResetCountQuery.Notification {
      var __typename: String? = null
      var onAiringNotification: moe.galraria.aluminium.ResetCountQuery.OnAiringNotification? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // The inline fragment is chosen by __typename, so an object without it cannot be classified
      // and parsing stops here.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }

      // The type condition is tested against the typename just read, so "AiringNotification"
      // triggers the rewind and the id read, while any other typename leaves onAiringNotification
      // null.
      if (possibleTypes("AiringNotification").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // Read the object again from its start for the inline fragment
        reader.rewind()
        onAiringNotification = OnAiringNotification.fromJson(reader, customScalarAdapters)
      }
      return moe.galraria.aluminium.ResetCountQuery.Notification(
          typename = __typename,
          onAiringNotification = onAiringNotification
      )
    }

    override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: moe.galraria.aluminium.ResetCountQuery.Notification) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
      // The fragment's id goes into the same object right after __typename rather than into a
      // nested object, which matches how fromJson reads it back from that object.
      value.onAiringNotification?.let { OnAiringNotification.toJson(writer, customScalarAdapters, it) }
    }

    val RESPONSE_NAMES: List<String> = listOf<String>("__typename")
  }

  object Data : com.apollographql.apollo.api.Adapter<moe.galraria.aluminium.ResetCountQuery.Data> {
    override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): moe.galraria.aluminium.ResetCountQuery.Data {
      var _viewer: moe.galraria.aluminium.ResetCountQuery.Viewer? = null
      var _notification: moe.galraria.aluminium.ResetCountQuery.Notification? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Viewer is streamed with obj(false), but Notification needs obj(true) so that the
          // rewind in Notification.fromJson can reach the start of its object; nullable() turns a
          // JSON null into a null field.
          0 -> _viewer = Viewer.obj(false).nullable().fromJson(reader, customScalarAdapters)
          1 -> _notification = Notification.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Both fields are optional, so an absent or null value simply stays null and no missingField
      // check runs.
      return moe.galraria.aluminium.ResetCountQuery.Data(
          viewer = _viewer,
          notification = _notification
      )
    }

    override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: moe.galraria.aluminium.ResetCountQuery.Data) {
      writer.name("Viewer")
      Viewer.obj(false).nullable().toJson(writer, customScalarAdapters, value.viewer)
      writer.name("Notification")
      Notification.obj(true).nullable().toJson(writer, customScalarAdapters, value.notification)
    }

    val RESPONSE_NAMES: List<String> = listOf("Viewer", "Notification")
  }
}
