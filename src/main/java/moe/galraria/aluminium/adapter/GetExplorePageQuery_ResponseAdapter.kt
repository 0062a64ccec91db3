/*
 * Converts the JSON response of the explore page query into GetExplorePageQuery.Data and back.
 * Data reads up to five optional sections, each handed to a section adapter whose only field is a
 * nullable "media" list. Each list element goes to a media adapter that reads __typename and id,
 * rewinds the reader, and lets the ExploreMediaView fragment adapter read the rest of the same
 * JSON object. Section objects are wrapped with obj(false) and list elements with obj(true),
 * because only the element adapters rewind, and rewinding needs the element buffered. toJson
 * follows the same path in reverse, writing only names and values, while the obj wrappers supply
 * the object braces.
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
import moe.galraria.aluminium.GetExplorePageQuery
import moe.galraria.aluminium.fragment.ExploreMediaViewImpl_ResponseAdapter_ExploreMediaView

/**
 * Groups one stateless adapter per response type; the five section/media pairs differ only in the
 * model classes they build.
 */
public object GetExplorePageQuery_ResponseAdapter {
  /**
   * Handles the top-level object. Each section is optional: a missing key or a JSON null leaves
   * that property null.
   */
  object Data : Adapter<GetExplorePageQuery.Data> {
    /**
     * Order matters: fromJson maps the index that selectName returns to a branch, so entry 2
     * ("nextSeason") must stay paired with branch 2.
     */
    val RESPONSE_NAMES: List<String> = listOf("trending", "thisSeason", "nextSeason",
        "newAnime", "newManga")

    /**
     * Fills local vars as their keys appear, in any order, then builds Data once the loop ends. A
     * repeated key overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetExplorePageQuery.Data {
      var trending: GetExplorePageQuery.Trending? = null
      var thisSeason: GetExplorePageQuery.ThisSeason? = null
      var nextSeason: GetExplorePageQuery.NextSeason? = null
      var newAnime: GetExplorePageQuery.NewAnime? = null
      var newManga: GetExplorePageQuery.NewManga? = null

      // The loop ends on any selectName result outside 0..4, which is how reading of this object
      // stops.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(false) reads the section directly from the stream without buffering; this is
          // enough because Trending.fromJson never rewinds.
          0 -> trending = Trending.obj(false).nullable().fromJson(reader,
              customScalarAdapters)
          1 -> thisSeason = ThisSeason.obj(false).nullable().fromJson(reader,
              customScalarAdapters)
          2 -> nextSeason = NextSeason.obj(false).nullable().fromJson(reader,
              customScalarAdapters)
          3 -> newAnime = NewAnime.obj(false).nullable().fromJson(reader,
              customScalarAdapters)
          4 -> newManga = NewManga.obj(false).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Every property is nullable, so an empty object {} yields Data with all five sections null.
      return GetExplorePageQuery.Data(
        trending = trending,
        thisSeason = thisSeason,
        nextSeason = nextSeason,
        newAnime = newAnime,
        newManga = newManga
      )
    }

    /**
     * Writes names and values only; the caller's obj wrapper or root writer has to open the
     * enclosing object before this runs.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetExplorePageQuery.Data,
    ) {
      // A null section is written as "trending": null and not left out, because nullable() writes
      // a JSON null.
      writer.name("trending")
      Trending.obj(false).nullable().toJson(writer, customScalarAdapters,
          value.trending)
      writer.name("thisSeason")
      ThisSeason.obj(false).nullable().toJson(writer, customScalarAdapters,
          value.thisSeason)
      writer.name("nextSeason")
      NextSeason.obj(false).nullable().toJson(writer, customScalarAdapters,
          value.nextSeason)
      writer.name("newAnime")
      NewAnime.obj(false).nullable().toJson(writer, customScalarAdapters,
          value.newAnime)
      writer.name("newManga")
      NewManga.obj(false).nullable().toJson(writer, customScalarAdapters,
          value.newManga)
    }
  }

  /**
   * Section adapter for the "trending" block. ThisSeason, NextSeason, NewAnime and NewManga repeat
   * the same shape with their own media types.
   */
  object Trending : Adapter<GetExplorePageQuery.Trending> {
    val RESPONSE_NAMES: List<String> = listOf("media")

    /**
     * A section without a "media" key gives media = null, not an empty list.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetExplorePageQuery.Trending {
      var media: List<GetExplorePageQuery.Medium?>? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Chain read inside out: obj(true) buffers each element object, the inner nullable()
          // allows null elements, list() reads the array, and the outer nullable() allows the
          // whole array to be null. For example [{"__typename":"Media","id":5,...}, null] gives
          // [Medium(...), null].
          0 -> media =
              Medium.obj(true).nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GetExplorePageQuery.Trending(
        media = media
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetExplorePageQuery.Trending,
    ) {
      writer.name("media")
      // Must use the same chain as fromJson so that null elements and a null list survive a round
      // trip.
      Medium.obj(true).nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.media)
    }
  }

  /**
   * Element adapter for trending media. It must be wrapped with obj(true) because fromJson calls
   * reader.rewind().
   */
  object Medium : Adapter<GetExplorePageQuery.Medium> {
    /**
     * Only the two fields this adapter stores itself; any other key in the element is skipped here
     * and left for the fragment adapter after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

    /**
     * Reads the same JSON object twice: first pass for __typename and id, second pass through the
     * fragment adapter for its own fields.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetExplorePageQuery.Medium {
      var typename: String? = null
      var id: Int? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Moves back to the start of the current buffered object so the fragment adapter sees every
      // field again, including those skipped in the first pass.
      reader.rewind()
      // The fragment result is not nullable here; whatever the fragment adapter reads from the
      // same object is always stored.
      val exploreMediaView = ExploreMediaViewImpl_ResponseAdapter_ExploreMediaView.fromJson(reader,
          customScalarAdapters)

      // __typename and id are required. If either is absent, missingField is called, which returns
      // Nothing, so no Medium is built.
      return GetExplorePageQuery.Medium(
        typename = typename ?: missingField(reader, "__typename"),
        id = id ?: missingField(reader, "id"),
        exploreMediaView = exploreMediaView
      )
    }

    /**
     * Writes __typename and id first, then lets the fragment add its fields into the same open
     * object, so the output is one merged object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetExplorePageQuery.Medium,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      // Must run after the two names above and before the obj wrapper closes the object, or the
      // fragment fields would fall outside the element.
      ExploreMediaViewImpl_ResponseAdapter_ExploreMediaView.toJson(writer, customScalarAdapters,
          value.exploreMediaView)
    }
  }

  /**
   * Same shape as Trending, for the "thisSeason" block, with elements typed Medium1.
   */
  object ThisSeason : Adapter<GetExplorePageQuery.ThisSeason> {
    val RESPONSE_NAMES: List<String> = listOf("media")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetExplorePageQuery.ThisSeason {
      var media: List<GetExplorePageQuery.Medium1?>? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Same buffered, nullable list chain as in Trending; buffering is needed because
          // Medium1.fromJson rewinds.
          0 -> media =
              Medium1.obj(true).nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GetExplorePageQuery.ThisSeason(
        media = media
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetExplorePageQuery.ThisSeason,
    ) {
      writer.name("media")
      Medium1.obj(true).nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.media)
    }
  }

  /**
   * Element adapter for this season's media. It works exactly like Medium: two passes over one
   * buffered object.
   */
  object Medium1 : Adapter<GetExplorePageQuery.Medium1> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetExplorePageQuery.Medium1 {
      var typename: String? = null
      var id: Int? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewind lets the fragment adapter read the fields that the first pass skipped.
      reader.rewind()
      val exploreMediaView = ExploreMediaViewImpl_ResponseAdapter_ExploreMediaView.fromJson(reader,
          customScalarAdapters)

      return GetExplorePageQuery.Medium1(
        typename = typename ?: missingField(reader, "__typename"),
        id = id ?: missingField(reader, "id"),
        exploreMediaView = exploreMediaView
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetExplorePageQuery.Medium1,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      ExploreMediaViewImpl_ResponseAdapter_ExploreMediaView.toJson(writer, customScalarAdapters,
          value.exploreMediaView)
    }
  }

  /**
   * Same shape as Trending, for the "nextSeason" block, with elements typed Medium2.
   */
  object NextSeason : Adapter<GetExplorePageQuery.NextSeason> {
    val RESPONSE_NAMES: List<String> = listOf("media")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetExplorePageQuery.NextSeason {
      var media: List<GetExplorePageQuery.Medium2?>? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) is needed here because Medium2.fromJson rewinds the element.
          0 -> media =
              Medium2.obj(true).nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GetExplorePageQuery.NextSeason(
        media = media
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetExplorePageQuery.NextSeason,
    ) {
      writer.name("media")
      Medium2.obj(true).nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.media)
    }
  }

  /**
   * Element adapter for next season's media. It requires __typename and id and reads the fragment
   * from the same object.
   */
  object Medium2 : Adapter<GetExplorePageQuery.Medium2> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetExplorePageQuery.Medium2 {
      var typename: String? = null
      var id: Int? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without this rewind the reader would sit at the end of the object, and the fragment
      // adapter would find no fields to read.
      reader.rewind()
      val exploreMediaView = ExploreMediaViewImpl_ResponseAdapter_ExploreMediaView.fromJson(reader,
          customScalarAdapters)

      return GetExplorePageQuery.Medium2(
        typename = typename ?: missingField(reader, "__typename"),
        id = id ?: missingField(reader, "id"),
        exploreMediaView = exploreMediaView
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetExplorePageQuery.Medium2,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      ExploreMediaViewImpl_ResponseAdapter_ExploreMediaView.toJson(writer, customScalarAdapters,
          value.exploreMediaView)
    }
  }

  /**
   * Same shape as Trending, for the "newAnime" block, with elements typed Medium3.
   */
  object NewAnime : Adapter<GetExplorePageQuery.NewAnime> {
    val RESPONSE_NAMES: List<String> = listOf("media")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetExplorePageQuery.NewAnime {
      var media: List<GetExplorePageQuery.Medium3?>? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Null list and null elements pass through; a non-null element must be an object that
          // Medium3 can read.
          0 -> media =
              Medium3.obj(true).nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GetExplorePageQuery.NewAnime(
        media = media
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetExplorePageQuery.NewAnime,
    ) {
      writer.name("media")
      Medium3.obj(true).nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.media)
    }
  }

  /**
   * Element adapter for new anime media. Its first pass reads only __typename and id.
   */
  object Medium3 : Adapter<GetExplorePageQuery.Medium3> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetExplorePageQuery.Medium3 {
      var typename: String? = null
      var id: Int? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewind comes after the first loop has finished, so both required fields are already
      // captured before the fragment reads.
      reader.rewind()
      val exploreMediaView = ExploreMediaViewImpl_ResponseAdapter_ExploreMediaView.fromJson(reader,
          customScalarAdapters)

      return GetExplorePageQuery.Medium3(
        typename = typename ?: missingField(reader, "__typename"),
        id = id ?: missingField(reader, "id"),
        exploreMediaView = exploreMediaView
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetExplorePageQuery.Medium3,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      ExploreMediaViewImpl_ResponseAdapter_ExploreMediaView.toJson(writer, customScalarAdapters,
          value.exploreMediaView)
    }
  }

  /**
   * Same shape as Trending, for the "newManga" block, with elements typed Medium4.
   */
  object NewManga : Adapter<GetExplorePageQuery.NewManga> {
    val RESPONSE_NAMES: List<String> = listOf("media")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetExplorePageQuery.NewManga {
      var media: List<GetExplorePageQuery.Medium4?>? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // This is the last section in RESPONSE_NAMES (index 4). It still has its own buffered
          // list chain, like the other sections.
          0 -> media =
              Medium4.obj(true).nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GetExplorePageQuery.NewManga(
        media = media
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetExplorePageQuery.NewManga,
    ) {
      writer.name("media")
      Medium4.obj(true).nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.media)
    }
  }

  /**
   * Element adapter for new manga media, built the same way as the other four media adapters.
   */
  object Medium4 : Adapter<GetExplorePageQuery.Medium4> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetExplorePageQuery.Medium4 {
      var typename: String? = null
      var id: Int? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A second pass over the buffered object, this time for the fragment adapter.
      reader.rewind()
      val exploreMediaView = ExploreMediaViewImpl_ResponseAdapter_ExploreMediaView.fromJson(reader,
          customScalarAdapters)

      return GetExplorePageQuery.Medium4(
        typename = typename ?: missingField(reader, "__typename"),
        id = id ?: missingField(reader, "id"),
        exploreMediaView = exploreMediaView
      )
    }

    /**
     * Output order is __typename, id, then the fragment fields, all inside one object opened by
     * the obj(true) wrapper in NewManga.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetExplorePageQuery.Medium4,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      // The fragment writes into the object that is still open, after the two fields above.
      ExploreMediaViewImpl_ResponseAdapter_ExploreMediaView.toJson(writer, customScalarAdapters,
          value.exploreMediaView)
    }
  }
}
