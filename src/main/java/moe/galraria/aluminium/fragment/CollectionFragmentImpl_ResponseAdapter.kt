/*
 * Converts the JSON of a collection response into nested CollectionFragment values and back.
 * CollectionFragment reads a nullable array of lists, each List reads its name, status and a
 * nullable array of entries, each Entry reads its media, and each Media reads an id. Entry and
 * Media are wrapped with obj(true), so the reader buffers their whole object. That buffering lets
 * them rewind and hand the same fields to the EntryFragmentActual and MediaView adapters. Writing
 * follows the same nesting and field order.
 */
package moe.galraria.aluminium.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.type.MediaListStatus
import moe.galraria.aluminium.type.adapter.MediaListStatus_ResponseAdapter

object CollectionFragmentImpl_ResponseAdapter {

  object CollectionFragment: Adapter<moe.galraria.aluminium.fragment.CollectionFragment> {
    /**
     * The index of a name in this list is what selectName returns, so the when branches below must
     * stay in the same order.
     */
    val responseNames: kotlin.collections.List<String> = listOf("lists")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): moe.galraria.aluminium.fragment.CollectionFragment {
      var _lists: kotlin.collections.List<moe.galraria.aluminium.fragment.CollectionFragment.List?>? = null
      while(true) {
        // selectName skips names not listed and returns -1 at the end of the object, which takes
        // the else branch; if "lists" never appears, _lists stays null.
        when (reader.selectName(responseNames)) {
          // Reads a nullable array of nullable List objects; obj(false) streams each object
          // unbuffered, since List never rewinds.
          0 -> _lists = List.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return moe.galraria.aluminium.fragment.CollectionFragment(
        lists = _lists
      )
    }

    /**
     * Only the field name and value are written here; the braces around the object come from the
     * caller.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: moe.galraria.aluminium.fragment.CollectionFragment) {
      writer.name("lists")
      List.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.lists)
    }
  }

  object Entry: Adapter<moe.galraria.aluminium.fragment.CollectionFragment.Entry> {
    val responseNames: kotlin.collections.List<String> = listOf("__typename", "media")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): moe.galraria.aluminium.fragment.CollectionFragment.Entry {
      var __typename: String? = null
      var _media: moe.galraria.aluminium.fragment.CollectionFragment.Media? = null
      // Fields match by name in any order, and a repeated name overwrites the earlier value.
      rootFieldLoop@while(true) {
        when (reader.selectName(responseNames)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // Media is buffered with obj(true) because Media.fromJson rewinds its own object.
          1 -> _media = Media.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break@rootFieldLoop
        }
      }
      // The fragment fields are read again from the start of the object
      reader.rewind()
      // The rewind above needs a buffered reader, which is why the only caller shown, List, wraps
      // Entry with obj(true).
      val _entryFragmentActual = EntryFragmentActualImpl_ResponseAdapter.EntryFragmentActual.fromJson(reader, customScalarAdapters)
      // __typename is required, so if it is absent missingField throws instead of returning; media
      // may stay null.
      return moe.galraria.aluminium.fragment.CollectionFragment.Entry(
        __typename = __typename ?: missingField(reader, "__typename"),
        media = _media,
        entryFragmentActual = _entryFragmentActual
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: moe.galraria.aluminium.fragment.CollectionFragment.Entry) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("media")
      Media.obj(true).nullable().toJson(writer, customScalarAdapters, value.media)
      // No name is written for the fragment: its fields go into the same object as __typename and
      // media, mirroring how fromJson read them.
      EntryFragmentActualImpl_ResponseAdapter.EntryFragmentActual.toJson(writer, customScalarAdapters, value.entryFragmentActual)
    }
  }

  object List: Adapter<moe.galraria.aluminium.fragment.CollectionFragment.List> {
    /**
     * For example, a "status" key makes selectName return 1 and is read by the MediaListStatus
     * adapter.
     */
    val responseNames: kotlin.collections.List<String> = listOf("name", "status", "entries")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): moe.galraria.aluminium.fragment.CollectionFragment.List {
      var _name: String? = null
      var _status: MediaListStatus? = null
      var _entries: kotlin.collections.List<moe.galraria.aluminium.fragment.CollectionFragment.Entry?>? = null
      while(true) {
        when (reader.selectName(responseNames)) {
          0 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _status = MediaListStatus_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          // Both the array and each entry in it may be JSON null, and either gives null.
          2 -> _entries = Entry.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return moe.galraria.aluminium.fragment.CollectionFragment.List(
        name = _name,
        status = _status,
        entries = _entries
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: moe.galraria.aluminium.fragment.CollectionFragment.List) {
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("status")
      MediaListStatus_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.status)
      writer.name("entries")
      Entry.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.entries)
    }
  }

  object Media: Adapter<moe.galraria.aluminium.fragment.CollectionFragment.Media> {
    val responseNames: kotlin.collections.List<String> = listOf("__typename", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): moe.galraria.aluminium.fragment.CollectionFragment.Media {
      var __typename: String? = null
      var _id: Int? = null
      rootFieldLoop@while(true) {
        when (reader.selectName(responseNames)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break@rootFieldLoop
        }
      }
      // The fragment fields are read again from the start of the object
      reader.rewind()
      // MediaView receives the rewound reader, so it sees __typename and id along with its own
      // fields.
      val _mediaView = MediaViewImpl_ResponseAdapter.MediaView.fromJson(reader, customScalarAdapters)
      return moe.galraria.aluminium.fragment.CollectionFragment.Media(
        __typename = __typename ?: missingField(reader, "__typename"),
        id = _id ?: missingField(reader, "id"),
        mediaView = _mediaView
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: moe.galraria.aluminium.fragment.CollectionFragment.Media) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      // Merges the MediaView fields into the object that holds __typename and id, with no name of
      // its own.
      MediaViewImpl_ResponseAdapter.MediaView.toJson(writer, customScalarAdapters, value.mediaView)
    }
  }
}
