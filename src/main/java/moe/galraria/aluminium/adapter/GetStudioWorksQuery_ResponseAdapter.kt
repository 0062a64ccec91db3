/*
 * Converts the studio works query's JSON response into GetStudioWorksQuery model objects and
 * writes them back. Data reads the top-level Studio key and hands it to Studio. Studio reads
 * media, Media reads a nodes list and pageInfo, and each level passes its nested value to the next
 * adapter. Studio, Node and PageInfo first read their own keys, then rewind and read the same
 * object again with a fragment adapter. For that reason their parents wrap them with obj(true),
 * which buffers the object so the rewind is possible.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.GetStudioWorksQuery
import moe.galraria.aluminium.fragment.MediaView
import moe.galraria.aluminium.fragment.MediaViewImpl_ResponseAdapter
import moe.galraria.aluminium.fragment.PageInfoImpl_ResponseAdapter
import moe.galraria.aluminium.fragment.StudioView
import moe.galraria.aluminium.fragment.StudioViewImpl_ResponseAdapter

public object GetStudioWorksQuery_ResponseAdapter {
  public object Data : Adapter<GetStudioWorksQuery.Data> {
    /**
     * The one response key this adapter reads. When that key is next, selectName returns its
     * index, 0.
     */
    public val possibleTypes: List<String> = listOf(
        "Studio"
      )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetStudioWorksQuery.Data {
      var studio: GetStudioWorksQuery.Studio? = null
      // Reads keys until selectName returns an index outside this list, which ends the loop. If
      // the key never appears, studio stays null, and the Data object is still built.
      loop@ while (true) {
        when (reader.selectName(possibleTypes)) {
          0 -> {
            // obj(true) buffers the Studio object so that Studio.fromJson can call rewind on it.
            // nullable() turns a JSON null into a null studio.
            studio = Studio.obj(true).nullable().fromJson(reader,
                customScalarAdapters)
          }
          else -> break@loop
        }
      }
      return GetStudioWorksQuery.Data(studio)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetStudioWorksQuery.Data,
    ) {
      // The key written here matches the one fromJson selects, so the written output can be read
      // back by this adapter.
      writer.name("Studio")
      Studio.obj(true).nullable().toJson(writer, customScalarAdapters, value.studio)
    }
  }

  public object Studio : Adapter<GetStudioWorksQuery.Studio> {
    public val responseNames: List<String> = listOf(
        "__typename",
        "media"
      )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetStudioWorksQuery.Studio {
      var typename: String? = null
      var media: GetStudioWorksQuery.Media? = null
      loop@ while (true) {
        when (reader.selectName(responseNames)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(false) skips buffering because Media.fromJson never rewinds. An absent or null
          // media leaves the field null, since it is optional.
          1 -> media = Media.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Read the same object again for the fragment's fields
      reader.rewind()
      // This rewind relies on the buffering from the parent's obj(true). The fragment adapter then
      // picks its own keys out of the same object.
      val studioView: StudioView = StudioViewImpl_ResponseAdapter.StudioView.fromJson(reader, customScalarAdapters)
      // __typename is required. If it was never read, missingField is called with the reader and
      // the key name, and no object is built.
      return GetStudioWorksQuery.Studio(
        typename = typename ?: missingField(reader, "__typename"),
        media = media,
        studioView = studioView
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetStudioWorksQuery.Studio,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
      writer.name("media")
      Media.obj(false).nullable().toJson(writer, customScalarAdapters, value.media)
      // Writes the fragment's fields into the same JSON object, after __typename and media, not as
      // a nested object.
      StudioViewImpl_ResponseAdapter.StudioView.toJson(writer, customScalarAdapters, value.studioView)
    }
  }

  public object Media : Adapter<GetStudioWorksQuery.Media> {
    public val responseNames: List<String> = listOf(
        "nodes",
        "pageInfo"
      )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetStudioWorksQuery.Media {
      var nodes: List<GetStudioWorksQuery.Node?>? = null
      var pageInfo: GetStudioWorksQuery.PageInfo? = null
      loop@ while (true) {
        when (reader.selectName(responseNames)) {
          // Both the list and its entries may be null. For example, nodes [ {…}, null ] gives a
          // two-element list whose second element is null. Each Node is buffered because
          // Node.fromJson rewinds.
          0 -> nodes = Node.obj(true).nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          // Buffered because PageInfo.fromJson rewinds.
          1 -> pageInfo = PageInfo.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Neither key is required, so an absent key just leaves its field null.
      return GetStudioWorksQuery.Media(
        nodes = nodes,
        pageInfo = pageInfo
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetStudioWorksQuery.Media,
    ) {
      writer.name("nodes")
      Node.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.nodes)
      writer.name("pageInfo")
      PageInfo.obj(true).nullable().toJson(writer, customScalarAdapters, value.pageInfo)
    }
  }

  public object Node : Adapter<GetStudioWorksQuery.Node> {
    public val responseNames: List<String> = listOf(
        "__typename",
        "id"
      )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetStudioWorksQuery.Node {
      var typename: String? = null
      var id: Int? = null
      loop@ while (true) {
        when (reader.selectName(responseNames)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // IntAdapter reads the JSON number. The value is required when the Node is built below.
          1 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Read the same object again for the fragment's fields
      reader.rewind()
      val mediaView: MediaView = MediaViewImpl_ResponseAdapter.MediaView.fromJson(reader, customScalarAdapters)
      // Both __typename and id must be present. If either is absent, missingField is called for
      // it.
      return GetStudioWorksQuery.Node(
        typename = typename ?: missingField(reader, "__typename"),
        id = id ?: missingField(reader, "id"),
        mediaView = mediaView
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetStudioWorksQuery.Node,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      // The fragment's fields follow __typename and id in the same object.
      MediaViewImpl_ResponseAdapter.MediaView.toJson(writer, customScalarAdapters, value.mediaView)
    }
  }

  public object PageInfo : Adapter<GetStudioWorksQuery.PageInfo> {
    public val responseNames: List<String> = listOf(
        "__typename"
      )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetStudioWorksQuery.PageInfo {
      var typename: String? = null
      loop@ while (true) {
        when (reader.selectName(responseNames)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Read the same object again for the fragment's fields
      reader.rewind()
      // The fragment type is fully qualified because an unqualified PageInfo inside this object
      // names the adapter object itself.
      val pageInfo: moe.galraria.aluminium.fragment.PageInfo = PageInfoImpl_ResponseAdapter.PageInfo.fromJson(reader,
          customScalarAdapters)
      return GetStudioWorksQuery.PageInfo(
        typename = typename ?: missingField(reader, "__typename"),
        pageInfo = pageInfo
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetStudioWorksQuery.PageInfo,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
      // Writes the fragment's fields next to __typename in the same object.
      PageInfoImpl_ResponseAdapter.PageInfo.toJson(writer, customScalarAdapters, value.pageInfo)
    }
  }
}
