/*
 * Reads and writes ScheduleFragment and its nested types from Apollo JSON. The top-level
 * ScheduleFragment adapter reads the scalar fields and hands the media object to the Media
 * adapter. Media hands each external link to ExternalLink and the cover image to CoverImage. Media
 * and ExternalLink each read their own keys, then rewind the reader and run a second adapter over
 * the same object to build the embedded MediaView or ExternalLinkFragment. On write, that second
 * adapter's fields are written into the same object after the outer fields.
 */
package moe.galraria.aluminium.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object ScheduleFragmentImpl_ResponseAdapter {
  object Media : Adapter<moe.galraria.aluminium.fragment.ScheduleFragment.Media> {
    /**
     * Key order matters: selectName returns the position in this list, which the when branches
     * below match by number.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "duration", "coverImage", "externalLinks", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        moe.galraria.aluminium.fragment.ScheduleFragment.Media {
      var __typename: String? = null
      var duration: Int? = null
      var coverImage: moe.galraria.aluminium.fragment.ScheduleFragment.CoverImage? = null
      var externalLinks: List<moe.galraria.aluminium.fragment.ScheduleFragment.ExternalLink?>? = null
      var id: Int? = null
      while (true) {
        // Any index outside the listed branches ends the loop. If a key appears twice, its later
        // value overwrites the earlier one.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> duration = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> coverImage = CoverImage.obj(false).nullable().fromJson(reader, customScalarAdapters)
          // The adapter chain reads as follows: null gives null, and a list such as [null, {…}]
          // gives a list whose first item is null and whose second is a parsed ExternalLink.
          // obj(true) is used here because ExternalLink's fromJson rewinds.
          3 -> externalLinks =
              ExternalLink.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          4 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding returns the reader to the start of this object, so the MediaView adapter sees
      // every field again, including ones already consumed above. Without it, MediaView would
      // start at the end of the object.
      reader.rewind()
      val mediaView = MediaViewImpl_ResponseAdapter.MediaView.fromJson(reader, customScalarAdapters)
      // missingField stops the read with an error, so the constructor below receives non-null
      // __typename and id. duration, coverImage and externalLinks have no such check and stay null
      // when absent.
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      if (id == null) {
        missingField(reader, "id")
      }
      return moe.galraria.aluminium.fragment.ScheduleFragment.Media(
        __typename = __typename,
        duration = duration,
        coverImage = coverImage,
        externalLinks = externalLinks,
        id = id,
        mediaView = mediaView,
      )
    }

    /**
     * Writes only name/value pairs. Opening and closing the enclosing object is left to the obj()
     * wrapper that calls this adapter.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: moe.galraria.aluminium.fragment.ScheduleFragment.Media,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("duration")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.duration)
      writer.name("coverImage")
      CoverImage.obj(false).nullable().toJson(writer, customScalarAdapters, value.coverImage)
      writer.name("externalLinks")
      ExternalLink.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.externalLinks)
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      // MediaView writes its fields into this same object, mirroring how fromJson parsed them from
      // the same object after rewinding.
      MediaViewImpl_ResponseAdapter.MediaView.toJson(writer, customScalarAdapters, value.mediaView)
    }
  }

  /**
   * The cover images of the media
   */
  object CoverImage : Adapter<moe.galraria.aluminium.fragment.ScheduleFragment.CoverImage> {
    /**
     * Only color is read, and it may be null. No rewind or missing-field check applies, which is
     * why callers wrap this adapter with obj(false).
     */
    val RESPONSE_NAMES: List<String> = listOf("color")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        moe.galraria.aluminium.fragment.ScheduleFragment.CoverImage {
      var color: String? = null
      // The loop runs until selectName yields anything other than index 0. If the color key is
      // absent, color stays null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> color = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return moe.galraria.aluminium.fragment.ScheduleFragment.CoverImage(
        color = color
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: moe.galraria.aluminium.fragment.ScheduleFragment.CoverImage,
    ) {
      writer.name("color")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.color)
    }
  }

  object ExternalLink : Adapter<moe.galraria.aluminium.fragment.ScheduleFragment.ExternalLink> {
    /**
     * Only __typename is read directly. The link's other fields come from ExternalLinkFragment
     * after the rewind below.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        moe.galraria.aluminium.fragment.ScheduleFragment.ExternalLink {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds to the start of the link object so ExternalLinkFragment can read it from the
      // beginning. This needs the buffering supplied by obj(true) in Media.
      reader.rewind()
      val externalLinkFragment = ExternalLinkFragmentImpl_ResponseAdapter_ExternalLinkFragment.fromJson(reader,
          customScalarAdapters)
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return moe.galraria.aluminium.fragment.ScheduleFragment.ExternalLink(
        __typename = __typename,
        externalLinkFragment = externalLinkFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: moe.galraria.aluminium.fragment.ScheduleFragment.ExternalLink,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ExternalLinkFragmentImpl_ResponseAdapter_ExternalLinkFragment.toJson(writer, customScalarAdapters,
          value.externalLinkFragment)
    }
  }

  /**
   * Entry point for a whole schedule entry. fromJson and toJson delegate to read and write, which
   * hold the logic.
   */
  object ScheduleFragment : Adapter<moe.galraria.aluminium.fragment.ScheduleFragment> {
    val RESPONSE_NAMES: List<String> = listOf("airingAt", "episode", "id", "mediaId", "media")

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        moe.galraria.aluminium.fragment.ScheduleFragment {
      var airingAt: Int? = null
      var episode: Int? = null
      var id: Int? = null
      var mediaId: Int? = null
      var media: moe.galraria.aluminium.fragment.ScheduleFragment.Media? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> airingAt = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> episode = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> mediaId = IntAdapter.fromJson(reader, customScalarAdapters)
          // media is nullable and has no missing-field check below, so both an explicit null and
          // an absent key give media = null.
          4 -> media = Media.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All four Int fields are required. The first one found missing stops the read, so later
      // checks never run, and the constructor is reached only with all four set.
      if (airingAt == null) {
        missingField(reader, "airingAt")
      }
      if (episode == null) {
        missingField(reader, "episode")
      }
      if (id == null) {
        missingField(reader, "id")
      }
      if (mediaId == null) {
        missingField(reader, "mediaId")
      }
      return moe.galraria.aluminium.fragment.ScheduleFragment(
        airingAt = airingAt,
        episode = episode,
        id = id,
        mediaId = mediaId,
        media = media
      )
    }

    /**
     * Writes the four required Ints in a fixed order, then media, without opening an object. The
     * caller owns the surrounding beginObject and endObject.
     */
    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: moe.galraria.aluminium.fragment.ScheduleFragment,
    ) {
      writer.name("airingAt")
      IntAdapter.toJson(writer, customScalarAdapters, value.airingAt)
      writer.name("episode")
      IntAdapter.toJson(writer, customScalarAdapters, value.episode)
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("mediaId")
      IntAdapter.toJson(writer, customScalarAdapters, value.mediaId)
      writer.name("media")
      Media.obj(true).nullable().toJson(writer, customScalarAdapters, value.media)
    }

    /**
     * Thin override so the Adapter interface and direct read calls share one implementation.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        moe.galraria.aluminium.fragment.ScheduleFragment = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: moe.galraria.aluminium.fragment.ScheduleFragment,
    ) {
      write(writer, customScalarAdapters, value)
    }
  }
}
