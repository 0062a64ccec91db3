/*
 * Converts JSON response objects to and from the CurrentViewEntryFragment model and its nested
 * Media and NextAiringEpisode types, with one adapter object per level. Each fromJson reads its
 * own named fields in a loop, then rewinds the reader and passes the same object to a second
 * adapter for the spread fragment. Every model therefore carries both its own fields and that
 * fragment's data. Parsing descends from the outer adapter into Media, then into
 * NextAiringEpisode. toJson walks the same path, writing the own fields and then letting the
 * fragment adapter add its fields to the same open object.
 */
package moe.galraria.aluminium.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

public object CurrentViewEntryFragmentImpl_ResponseAdapter {
  public object CurrentViewEntryFragment : Adapter<moe.galraria.aluminium.fragment.CurrentViewEntryFragment> {
    /**
     * Order matters: selectName returns the index of the matched name in this list, and the when
     * branches map 0 to __typename and 1 to media.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "media")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): moe.galraria.aluminium.fragment.CurrentViewEntryFragment {
      var _typename: String? = null
      var _media: moe.galraria.aluminium.fragment.CurrentViewEntryFragment.Media? = null

      // The loop ends on the first selectName result that is not 0 or 1; any field never seen
      // stays null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // A JSON null for media yields a null _media through nullable(). obj(true) buffers the
          // nested object, which the rewind inside Media.fromJson relies on.
          1 -> _media = Media.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The spread fragment reads its fields from the same object again
      reader.rewind()
      val entryFragmentActual = EntryFragmentActualImpl_ResponseAdapter.EntryFragmentActual.fromJson(reader, customScalarAdapters)
      // __typename is required, so missingField throws instead of building the model when it is
      // absent; media may stay null.
      return moe.galraria.aluminium.fragment.CurrentViewEntryFragment(__typename = _typename ?: missingField(reader, "__typename"), media = _media, entryFragmentActual = entryFragmentActual)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: moe.galraria.aluminium.fragment.CurrentViewEntryFragment,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("media")
      Media.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.media)
      // No writer.name precedes this call, so the fragment's fields land in the same JSON object,
      // flattened as the server sent them.
      EntryFragmentActualImpl_ResponseAdapter.EntryFragmentActual.toJson(writer,
          customScalarAdapters, value.entryFragmentActual)
    }
  }

  public object Media : Adapter<moe.galraria.aluminium.fragment.CurrentViewEntryFragment.Media> {
    /**
     * Indices 0, 1 and 2 here match the when branches below.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "nextAiringEpisode", "id")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): moe.galraria.aluminium.fragment.CurrentViewEntryFragment.Media {
      var _typename: String? = null
      var _nextAiringEpisode: moe.galraria.aluminium.fragment.CurrentViewEntryFragment.NextAiringEpisode? = null
      var _id: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _nextAiringEpisode = NextAiringEpisode.obj(true).nullable().fromJson(reader, customScalarAdapters)
          2 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The spread fragment reads its fields from the same object again
      reader.rewind()
      val mediaView = MediaViewImpl_ResponseAdapter.MediaView.fromJson(reader, customScalarAdapters)
      // Both __typename and id are required, and missing either aborts through missingField. For
      // example, {"__typename":"Media","id":5} yields nextAiringEpisode null and id 5.
      return moe.galraria.aluminium.fragment.CurrentViewEntryFragment.Media(__typename = _typename ?: missingField(reader, "__typename"), nextAiringEpisode = _nextAiringEpisode, id = _id ?: missingField(reader, "id"),
          mediaView = mediaView)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: moe.galraria.aluminium.fragment.CurrentViewEntryFragment.Media,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("nextAiringEpisode")
      NextAiringEpisode.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.nextAiringEpisode)
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      // MediaView's fields follow id in the same object rather than under a nested name.
      MediaViewImpl_ResponseAdapter.MediaView.toJson(writer, customScalarAdapters, value.mediaView)
    }
  }

  public object NextAiringEpisode : Adapter<moe.galraria.aluminium.fragment.CurrentViewEntryFragment.NextAiringEpisode> {
    /**
     * Only __typename is read here; every other field of this object comes from the fragment
     * adapter after the rewind.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): moe.galraria.aluminium.fragment.CurrentViewEntryFragment.NextAiringEpisode {
      var _typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The spread fragment reads its fields from the same object again
      reader.rewind()
      // This is the same-named adapter inside NextAiringEpisodeImpl_ResponseAdapter, not the
      // enclosing object.
      val nextAiringEpisode = NextAiringEpisodeImpl_ResponseAdapter.NextAiringEpisode.fromJson(reader, customScalarAdapters)
      return moe.galraria.aluminium.fragment.CurrentViewEntryFragment.NextAiringEpisode(__typename = _typename ?: missingField(reader, "__typename"),
          nextAiringEpisode = nextAiringEpisode)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: moe.galraria.aluminium.fragment.CurrentViewEntryFragment.NextAiringEpisode,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields follow __typename inside the same object.
      NextAiringEpisodeImpl_ResponseAdapter.NextAiringEpisode.toJson(writer, customScalarAdapters,
          value.nextAiringEpisode)
    }
  }
}
