/*
 * Turns the JSON response of NotificationOptionsQuery into its data classes and back. Viewer
 * combines two fields of its own with a NotificationOptionsFragment, which a separate fragment
 * adapter reads. Data reads "Viewer" through obj(true), which buffers the Viewer object. Because
 * of that buffer, Viewer.fromJson can read __typename and id, rewind, and then let the fragment
 * adapter walk the same fields again. toJson mirrors this: it writes __typename and id, then calls
 * the fragment adapter on the same writer without writing a name first.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.NotificationOptionsQuery
import moe.galraria.aluminium.fragment.NotificationOptionsFragmentImpl_ResponseAdapter

object NotificationOptionsQuery_ResponseAdapter {
    object Data: Adapter<NotificationOptionsQuery.Data> {
        private val responseNames: List<String> = listOf(
              "Viewer"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NotificationOptionsQuery.Data {
            var viewer: NotificationOptionsQuery.Viewer? = null
            while (true) {
                when(reader.selectName(responseNames)) {
                    // obj(true) is required here: without buffering, the rewind in Viewer.fromJson
                    // could not go back over fields that were already consumed.
                    0 -> viewer = Viewer.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return NotificationOptionsQuery.Data(
                viewer = viewer
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NotificationOptionsQuery.Data) {
            writer.name("Viewer")
            Viewer.obj(true).nullable().toJson(writer, customScalarAdapters, value.viewer)
        }
    }

    object Viewer: Adapter<NotificationOptionsQuery.Viewer> {
        private val responseNames: List<String> = listOf(
            "__typename",
            "id"
        )
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NotificationOptionsQuery.Viewer {
          var typename: String? = null
          var id: Int? = null
          while (true) {
            // In this pass, fields other than __typename and id are skipped; the fragment adapter
            // reads the object again from the rewound position.
            when(reader.selectName(responseNames)) {
              0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
              1 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // Go back to the start of the object so the fragment adapter reads the same fields
          reader.rewind()
          val notificationOptionsFragment =
              NotificationOptionsFragmentImpl_ResponseAdapter.NotificationOptionsFragment.fromJson(reader,
              customScalarAdapters)
          // These checks run after the fragment is read, and a missing __typename or id still
          // fails the whole Viewer.
          return NotificationOptionsQuery.Viewer(typename = typename ?: missingField(reader, "__typename"),
              id = id ?: missingField(reader, "id"), notificationOptionsFragment = notificationOptionsFragment)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NotificationOptionsQuery.Viewer) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.typename)
          writer.name("id")
          IntAdapter.toJson(writer, customScalarAdapters, value.id)
          // No name is written before this call, so the fragment's output goes into the current
          // Viewer object and not under a key of its own.
          NotificationOptionsFragmentImpl_ResponseAdapter.NotificationOptionsFragment.toJson(writer,
              customScalarAdapters, value.notificationOptionsFragment)
        }
    }
}
