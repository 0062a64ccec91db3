/*
 * Converts the Data and Viewer of GetContentOptionsQuery between JSON and Kotlin objects. Data
 * reads or writes a single "Viewer" key and passes its object to the Viewer adapter through
 * obj(true).nullable(). That wrapper buffers the object and maps a JSON null to a null viewer.
 * Viewer reads __typename and id, then rewinds the buffered object so the ContentOptionsFragment
 * adapter can read the same fields again. On write, the fragment's fields follow id within the
 * same object.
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
import moe.galraria.aluminium.GetContentOptionsQuery
import moe.galraria.aluminium.fragment.ContentOptionsFragmentImpl_ResponseAdapter

public object GetContentOptionsQuery_ResponseAdapter {
  public object Data : Adapter<GetContentOptionsQuery.Data> {
    /**
     * Key names matched by selectName; index 0 is the "Viewer" key.
     */
    public val possibleTypes: List<String> = listOf("Viewer")

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetContentOptionsQuery.Data,
    ) {
      writer.name("Viewer")
      Viewer.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.viewer)
    }

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetContentOptionsQuery.Data {
      var viewer: GetContentOptionsQuery.Viewer? = null

      while (true) {
        // selectName returns the index of the next key in possibleTypes, or a value outside it for
        // any other key or for the object's end, which ends the loop; if the key never appears,
        // viewer stays null.
        when (reader.selectName(possibleTypes)) {
          0 -> {
            viewer =
              Viewer.obj(true).nullable().fromJson(reader, customScalarAdapters)
          }
          else -> break
        }
      }
      return GetContentOptionsQuery.Data(
        viewer = viewer
      )
    }
  }

  public object Viewer : Adapter<GetContentOptionsQuery.Viewer> {
    /**
     * The order sets the indexes: selectName gives 0 for __typename and 1 for id, matching the
     * when branches below.
     */
    public val responseNames: List<String> = listOf("__typename", "id")

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetContentOptionsQuery.Viewer,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)

      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)

      // No name is written here, so the fragment adds its fields to the same object, right after
      // id.
      ContentOptionsFragmentImpl_ResponseAdapter.ContentOptionsFragment.toJson(writer,
          customScalarAdapters, value.contentOptionsFragment)

    }

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetContentOptionsQuery.Viewer {
      var typename: String? = null
      var id: Int? = null

      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read all fields from the fragment
      reader.rewind()
      // The loop above has consumed the object. The rewind works only because Data wraps this
      // adapter in obj(true), which buffers the object, so the fragment adapter starts again from
      // its first field.
      val contentOptionsFragment = ContentOptionsFragmentImpl_ResponseAdapter.ContentOptionsFragment.fromJson(reader,
          customScalarAdapters)

      // missingField raises an error when __typename or id never appeared, so a Viewer is never
      // built with either of them null.
      return GetContentOptionsQuery.Viewer(
        typename = typename ?: missingField(reader, "__typename"),
        id = id ?: missingField(reader, "id"),
        contentOptionsFragment = contentOptionsFragment
      )
    }
  }
}
