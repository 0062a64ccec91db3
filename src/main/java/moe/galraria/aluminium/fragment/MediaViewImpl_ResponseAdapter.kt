/*
 * Converts the MediaView fragment to and from JSON through Apollo's Adapter interface. The
 * MediaView adapter matches each incoming name against RESPONSE_KEYS and delegates the nested
 * objects to the Title, CoverImage and StartDate adapters, wrapped with obj() and nullable() so
 * that a JSON null becomes a null property. Only id and __typename are required; the other fields
 * stay null when absent. Writing emits every field in the fixed key order, including nulls, so a
 * written value can be read back by the same adapter.
 */
package moe.galraria.aluminium.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.type.MediaFormat
import moe.galraria.aluminium.type.MediaStatus
import moe.galraria.aluminium.type.MediaType
import moe.galraria.aluminium.type.adapter.MediaFormat_ResponseAdapter
import moe.galraria.aluminium.type.adapter.MediaStatus_ResponseAdapter
import moe.galraria.aluminium.type.adapter.MediaType_ResponseAdapter

object MediaViewImpl_ResponseAdapter {
  object MediaView : Adapter<moe.galraria.aluminium.fragment.MediaView> {
    /**
     * Positions in this list are the contract with the when branches in fromJson: selectName
     * returns the index of the matched name, so "title" at index 2 lands in branch 2. Inserting or
     * reordering a key shifts every branch after it.
     */
    val RESPONSE_KEYS = listOf("id", "type", "title", "coverImage", "episodes", "chapters", "volumes", "format", "status", "genres", "countryOfOrigin", "seasonYear", "averageScore", "popularity", "startDate", "isAdult", "bannerImage", "__typename")

    /**
     * Expects the reader to be inside the object already (obj() or the caller opens and closes
     * it). Fields may arrive in any order because each branch assigns by matched index, and a
     * repeated key simply overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): moe.galraria.aluminium.fragment.MediaView {
      var id: Int? = null
      var type: MediaType? = null
      var title: moe.galraria.aluminium.fragment.MediaView.Title? = null
      var coverImage: moe.galraria.aluminium.fragment.MediaView.CoverImage? = null
      var episodes: Int? = null
      var chapters: Int? = null
      var volumes: Int? = null
      var format: MediaFormat? = null
      var status: MediaStatus? = null
      var genres: List<String?>? = null
      var countryOfOrigin: Any? = null
      var seasonYear: Int? = null
      var averageScore: Int? = null
      var popularity: Int? = null
      var startDate: moe.galraria.aluminium.fragment.MediaView.StartDate? = null
      var isAdult: Boolean? = null
      var bannerImage: String? = null
      var typename: String? = null
      // Keeps reading until selectName gives an index outside 0..17, which drops into the else
      // branch and ends the object.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_KEYS)) {
          // id and __typename use the non-nullable adapters, unlike every other field here.
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> type = MediaType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          // obj() reads the nested object with the Title adapter, and nullable() returns null for
          // a JSON null without calling it.
          2 -> title = Title.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> coverImage = CoverImage.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> episodes = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          5 -> chapters = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          6 -> volumes = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          7 -> format = MediaFormat_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          8 -> status = MediaStatus_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          // The two levels of nullability match List<String?>?: the outer nullable() allows the
          // whole list to be null, and NullableStringAdapter allows single null elements, e.g.
          // ["Action", null] is kept as a two-element list.
          9 -> genres = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          // Read as an untyped value, so the property holds whatever JSON shape arrives and
          // callers must check its type.
          10 -> countryOfOrigin = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          11 -> seasonYear = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          12 -> averageScore = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          13 -> popularity = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          14 -> startDate = StartDate.obj().nullable().fromJson(reader, customScalarAdapters)
          15 -> isAdult = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          16 -> bannerImage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          17 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The required checks run after the loop so that key order in the JSON does not matter;
      // missingField throws, which also lets id and typename be passed below as non-null.
      if (id == null) missingField(reader, "id")
      if (typename == null) missingField(reader, "__typename")
      return moe.galraria.aluminium.fragment.MediaView(
        id = id,
        type = type,
        title = title,
        coverImage = coverImage,
        episodes = episodes,
        chapters = chapters,
        volumes = volumes,
        format = format,
        status = status,
        genres = genres,
        countryOfOrigin = countryOfOrigin,
        seasonYear = seasonYear,
        averageScore = averageScore,
        popularity = popularity,
        startDate = startDate,
        isAdult = isAdult,
        bannerImage = bannerImage,
        __typename = typename
      )
    }

    /**
     * Writes names and values only; opening and closing the enclosing object is left to the caller
     * or the obj() wrapper, mirroring fromJson.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: moe.galraria.aluminium.fragment.MediaView) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("type")
      MediaType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.type)
      writer.name("title")
      // The same obj().nullable() chain as in fromJson, so a null title is written as a JSON null
      // rather than being omitted.
      Title.obj().nullable().toJson(writer, customScalarAdapters, value.title)
      writer.name("coverImage")
      CoverImage.obj().nullable().toJson(writer, customScalarAdapters, value.coverImage)
      writer.name("episodes")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.episodes)
      writer.name("chapters")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.chapters)
      writer.name("volumes")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.volumes)
      writer.name("format")
      MediaFormat_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.format)
      writer.name("status")
      MediaStatus_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.status)
      writer.name("genres")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.genres)
      writer.name("countryOfOrigin")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.countryOfOrigin)
      writer.name("seasonYear")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.seasonYear)
      writer.name("averageScore")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.averageScore)
      writer.name("popularity")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.popularity)
      writer.name("startDate")
      StartDate.obj().nullable().toJson(writer, customScalarAdapters, value.startDate)
      writer.name("isAdult")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isAdult)
      writer.name("bannerImage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.bannerImage)
      writer.name("__typename")
      // Written last, matching its position in RESPONSE_KEYS.
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  /**
   * Every title variant is optional and nothing is checked after the loop, so an empty JSON object
   * yields a Title with all four properties null.
   */
  object Title : Adapter<moe.galraria.aluminium.fragment.MediaView.Title> {
    val RESPONSE_KEYS = listOf("userPreferred", "english", "romaji", "native")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): moe.galraria.aluminium.fragment.MediaView.Title {
      var userPreferred: String? = null
      var english: String? = null
      var romaji: String? = null
      var nativeTitle: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_KEYS)) {
          0 -> userPreferred = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> english = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> romaji = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The JSON key "native" is stored in the property nativeTitle; toJson maps it back under
          // the same key.
          3 -> nativeTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return moe.galraria.aluminium.fragment.MediaView.Title(
        userPreferred = userPreferred,
        english = english,
        romaji = romaji,
        nativeTitle = nativeTitle
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: moe.galraria.aluminium.fragment.MediaView.Title) {
      writer.name("userPreferred")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.userPreferred)
      writer.name("english")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.english)
      writer.name("romaji")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.romaji)
      // Must stay "native" to match RESPONSE_KEYS index 3, not the Kotlin property name.
      writer.name("native")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.nativeTitle)
    }
  }

  /**
   * A single optional key, so an object without "large" still produces a CoverImage with large set
   * to null.
   */
  object CoverImage : Adapter<moe.galraria.aluminium.fragment.MediaView.CoverImage> {
    val RESPONSE_KEYS = listOf("large")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): moe.galraria.aluminium.fragment.MediaView.CoverImage {
      var large: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_KEYS)) {
          0 -> large = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Constructed even when no known key was found, so a non-null coverImage can still carry a
      // null URL.
      return moe.galraria.aluminium.fragment.MediaView.CoverImage(
        large = large
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: moe.galraria.aluminium.fragment.MediaView.CoverImage) {
      writer.name("large")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.large)
    }
  }

  /**
   * Parts of the date are independent, so partial dates are kept: an object with only "year" gives
   * a StartDate whose month and day are null.
   */
  object StartDate : Adapter<moe.galraria.aluminium.fragment.MediaView.StartDate> {
    val RESPONSE_KEYS = listOf("year", "month", "day")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): moe.galraria.aluminium.fragment.MediaView.StartDate {
      var year: Int? = null
      var month: Int? = null
      var day: Int? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_KEYS)) {
          0 -> year = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> month = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> day = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return moe.galraria.aluminium.fragment.MediaView.StartDate(
        year = year,
        month = month,
        day = day
      )
    }

    /**
     * All three parts are always written, with JSON null for the missing ones.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: moe.galraria.aluminium.fragment.MediaView.StartDate) {
      writer.name("year")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.year)
      writer.name("month")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.month)
      writer.name("day")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.day)
    }
  }
}
