/*
 * Converts the tracking-options query response between JSON and its model. Data reads the optional
 * Viewer key. Viewer first collects __typename and id, then rewinds and passes the same object to
 * the tracking options fragment adapter. Writing goes the other way: the fragment's fields land in
 * the Viewer object after id, so the output is one flat object.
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
import moe.galraria.aluminium.GetTrackingOptionsQuery
import moe.galraria.aluminium.fragment.TrackingOptionsFragmentImpl_ResponseAdapter

/**
 * Reads and writes the GetTrackingOptionsQuery response. Viewer is buffered because its adapter
 * rewinds to read the tracking options fragment from the same object.
 */
object GetTrackingOptionsQuery_ResponseAdapter {
  object Data : Adapter<GetTrackingOptionsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("Viewer")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTrackingOptionsQuery.Data {
      var viewer: GetTrackingOptionsQuery.Viewer? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // If Viewer appears twice, the later value wins; an absent key and an explicit null both
          // give a null viewer.
          0 -> viewer = Viewer.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetTrackingOptionsQuery.Data(
        viewer = viewer
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTrackingOptionsQuery.Data) {
      writer.name("Viewer")
      // The Viewer key is always written, so a null viewer comes out as null rather than being
      // left out.
      Viewer.obj(true).nullable().toJson(writer, customScalarAdapters, value.viewer)
    }
  }

  object Viewer : Adapter<GetTrackingOptionsQuery.Viewer> {
    /**
     * Only these two keys are matched in the first pass; other keys are passed over by selectName
     * and left for the fragment adapter to read after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTrackingOptionsQuery.Viewer {
      var typename: String? = null
      var id: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment reads the same object again from its start.
      reader.rewind()
      val trackingOptionsFragment = TrackingOptionsFragmentImpl_ResponseAdapter.TrackingOptionsFragment.fromJson(reader, customScalarAdapters)
      // These checks run after the fragment has been read: a response lacking __typename or id
      // makes missingField throw instead of yielding a Viewer with a default.
      return GetTrackingOptionsQuery.Viewer(
        __typename = typename ?: missingField(reader, "__typename"),
        id = id ?: missingField(reader, "id"),
        trackingOptionsFragment = trackingOptionsFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTrackingOptionsQuery.Viewer) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      // No name is written before this call, because the fragment adapter writes its own keys into
      // the same Viewer object, after id.
      TrackingOptionsFragmentImpl_ResponseAdapter.TrackingOptionsFragment.toJson(writer, customScalarAdapters, value.trackingOptionsFragment)
    }
  }
}
