/*
 * Converts JSON to and from the EntryFragmentActual data class and its two nested date objects,
 * startedAt and completedAt. When reading, the top adapter matches keys by name in any order and
 * stores each value in a local nullable variable. It hands the two date objects to the StartedAt
 * and CompletedAt adapters and builds the result after the last known key. When writing, it emits
 * every field in one fixed order through the same scalar and nested adapters, so both directions
 * share one field set. Only id and mediaId must be present; every other field may be absent or
 * null.
 */
package moe.galraria.aluminium.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.type.MediaListStatus
import moe.galraria.aluminium.type.adapter.MediaListStatus_ResponseAdapter

object EntryFragmentActualImpl_ResponseAdapter {
  /**
   * Adapter for the main fragment; the enclosing object only groups it with the two date adapters
   * it delegates to.
   */
  object EntryFragmentActual : Adapter<moe.galraria.aluminium.fragment.EntryFragmentActual> {
    /**
     * The position of each name is the index that selectName returns and the when below switches
     * on, so reordering this list without renumbering the branches puts values into the wrong
     * fields; for example "notes" sits at index 9, which is the branch that assigns notes.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "status",
      "progress",
      "progressVolumes",
      "score",
      "advancedScores",
      "startedAt",
      "completedAt",
      "repeat",
      "notes",
      "customLists",
      "hiddenFromStatusLists",
      "private",
      "createdAt",
      "updatedAt",
      "mediaId"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        moe.galraria.aluminium.fragment.EntryFragmentActual {
      // Every local starts as null, so a key missing from the JSON leaves its field null; if a key
      // appears twice, the later value overwrites the earlier one.
      var id: Int? = null
      var status: MediaListStatus? = null
      var progress: Int? = null
      var progressVolumes: Int? = null
      var score: Double? = null
      var advancedScores: Any? = null
      var startedAt: moe.galraria.aluminium.fragment.EntryFragmentActual.StartedAt? = null
      var completedAt: moe.galraria.aluminium.fragment.EntryFragmentActual.CompletedAt? = null
      var `repeat`: Int? = null
      var notes: String? = null
      var customLists: Any? = null
      var hiddenFromStatusLists: Boolean? = null
      var private: Boolean? = null
      var createdAt: Int? = null
      var updatedAt: Int? = null
      var mediaId: Int? = null
      // Reads one key and its value per pass and stops once selectName gives an index outside
      // 0..15.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Unlike the other integer fields, id and mediaId are read with the non-nullable
          // IntAdapter.
          0 -> id = com.apollographql.apollo.api.IntAdapter.fromJson(reader,
              customScalarAdapters)
          // nullable() wraps the enum adapter so a JSON null for status becomes a Kotlin null.
          1 -> status = MediaListStatus_ResponseAdapter.nullable()
              .fromJson(reader, customScalarAdapters)
          2 -> progress = com.apollographql.apollo.api.NullableIntAdapter.fromJson(reader,
              customScalarAdapters)
          3 -> progressVolumes = com.apollographql.apollo.api.NullableIntAdapter.fromJson(reader,
              customScalarAdapters)
          4 -> score = com.apollographql.apollo.api.NullableDoubleAdapter.fromJson(reader,
              customScalarAdapters)
          // advancedScores and customLists have no fixed shape and are read as untyped values.
          5 -> advancedScores = com.apollographql.apollo.api.NullableAnyAdapter.fromJson(reader,
              customScalarAdapters)
          // obj(false) runs the StartedAt adapter below on the nested object, and nullable() lets
          // a null date come through as null.
          6 -> startedAt = StartedAt.obj(false).nullable().fromJson(reader, customScalarAdapters)
          7 -> completedAt = CompletedAt.obj(false).nullable().fromJson(reader, customScalarAdapters)
          8 -> `repeat` = com.apollographql.apollo.api.NullableIntAdapter.fromJson(reader,
              customScalarAdapters)
          9 -> notes = com.apollographql.apollo.api.NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          10 -> customLists = com.apollographql.apollo.api.NullableAnyAdapter.fromJson(reader,
              customScalarAdapters)
          11 -> hiddenFromStatusLists = com.apollographql.apollo.api.NullableBooleanAdapter.fromJson(reader,
              customScalarAdapters)
          12 -> private = com.apollographql.apollo.api.NullableBooleanAdapter.fromJson(reader,
              customScalarAdapters)
          13 -> createdAt = com.apollographql.apollo.api.NullableIntAdapter.fromJson(reader,
              customScalarAdapters)
          14 -> updatedAt = com.apollographql.apollo.api.NullableIntAdapter.fromJson(reader,
              customScalarAdapters)
          15 -> mediaId = com.apollographql.apollo.api.IntAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // missingField runs only when a required value was never set; for example, input holding
      // only "id": 5 gets past id but fails at mediaId.
      return moe.galraria.aluminium.fragment.EntryFragmentActual(
        id = id ?: com.apollographql.apollo.api.missingField(reader, "id"),
        status = status,
        progress = progress,
        progressVolumes = progressVolumes,
        score = score,
        advancedScores = advancedScores,
        startedAt = startedAt,
        completedAt = completedAt,
        `repeat` = `repeat`,
        notes = notes,
        customLists = customLists,
        hiddenFromStatusLists = hiddenFromStatusLists,
        private = private,
        createdAt = createdAt,
        updatedAt = updatedAt,
        mediaId = mediaId ?: com.apollographql.apollo.api.missingField(reader, "mediaId")
      )
    }

    /**
     * Writes only name and value pairs and never opens or closes an object itself, so the object
     * braces must come from the caller or from an obj() wrapper.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: moe.galraria.aluminium.fragment.EntryFragmentActual
    ) {
      writer.name("id")
      // id and mediaId are non-null in the model, so their values are written directly with no
      // null handling.
      com.apollographql.apollo.api.IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("status")
      // Nullable fields are still written by name, so a null value appears in the output as an
      // explicit null rather than being left out.
      MediaListStatus_ResponseAdapter.nullable().toJson(writer,
          customScalarAdapters, value.status)
      writer.name("progress")
      com.apollographql.apollo.api.NullableIntAdapter.toJson(writer, customScalarAdapters,
          value.progress)
      writer.name("progressVolumes")
      com.apollographql.apollo.api.NullableIntAdapter.toJson(writer, customScalarAdapters,
          value.progressVolumes)
      writer.name("score")
      com.apollographql.apollo.api.NullableDoubleAdapter.toJson(writer, customScalarAdapters,
          value.score)
      writer.name("advancedScores")
      com.apollographql.apollo.api.NullableAnyAdapter.toJson(writer, customScalarAdapters,
          value.advancedScores)
      writer.name("startedAt")
      // Uses the same wrapped nested adapters as fromJson, so a date written here can be read back
      // by this object.
      StartedAt.obj(false).nullable().toJson(writer, customScalarAdapters, value.startedAt)
      writer.name("completedAt")
      CompletedAt.obj(false).nullable().toJson(writer, customScalarAdapters, value.completedAt)
      writer.name("repeat")
      com.apollographql.apollo.api.NullableIntAdapter.toJson(writer, customScalarAdapters,
          value.`repeat`)
      writer.name("notes")
      com.apollographql.apollo.api.NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.notes)
      writer.name("customLists")
      com.apollographql.apollo.api.NullableAnyAdapter.toJson(writer, customScalarAdapters,
          value.customLists)
      writer.name("hiddenFromStatusLists")
      com.apollographql.apollo.api.NullableBooleanAdapter.toJson(writer, customScalarAdapters,
          value.hiddenFromStatusLists)
      writer.name("private")
      com.apollographql.apollo.api.NullableBooleanAdapter.toJson(writer, customScalarAdapters,
          value.private)
      writer.name("createdAt")
      com.apollographql.apollo.api.NullableIntAdapter.toJson(writer, customScalarAdapters,
          value.createdAt)
      writer.name("updatedAt")
      com.apollographql.apollo.api.NullableIntAdapter.toJson(writer, customScalarAdapters,
          value.updatedAt)
      writer.name("mediaId")
      com.apollographql.apollo.api.IntAdapter.toJson(writer, customScalarAdapters,
          value.mediaId)
    }
  }

  /**
   * Adapter for the three optional parts of a start date; a partial date, such as one with only a
   * year, keeps month and day null.
   */
  object StartedAt : Adapter<moe.galraria.aluminium.fragment.EntryFragmentActual.StartedAt> {
    /**
     * Indexes 0, 1 and 2 map to year, month and day in the when below.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "year",
      "month",
      "day"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        moe.galraria.aluminium.fragment.EntryFragmentActual.StartedAt {
      var year: Int? = null
      var month: Int? = null
      var day: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> year = com.apollographql.apollo.api.NullableIntAdapter.fromJson(reader,
              customScalarAdapters)
          1 -> month = com.apollographql.apollo.api.NullableIntAdapter.fromJson(reader,
              customScalarAdapters)
          2 -> day = com.apollographql.apollo.api.NullableIntAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // No part is required, so an empty JSON object yields a StartedAt with all three parts null.
      return moe.galraria.aluminium.fragment.EntryFragmentActual.StartedAt(
        year = year,
        month = month,
        day = day
      )
    }

    /**
     * Always writes all three keys, giving null for any part that is unset.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: moe.galraria.aluminium.fragment.EntryFragmentActual.StartedAt
    ) {
      writer.name("year")
      com.apollographql.apollo.api.NullableIntAdapter.toJson(writer, customScalarAdapters,
          value.year)
      writer.name("month")
      com.apollographql.apollo.api.NullableIntAdapter.toJson(writer, customScalarAdapters,
          value.month)
      writer.name("day")
      com.apollographql.apollo.api.NullableIntAdapter.toJson(writer, customScalarAdapters,
          value.day)
    }
  }

  /**
   * Same three-part reading and writing as StartedAt, but it builds the separate CompletedAt type,
   * so each nested date type has its own adapter.
   */
  object CompletedAt : Adapter<moe.galraria.aluminium.fragment.EntryFragmentActual.CompletedAt> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "year",
      "month",
      "day"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        moe.galraria.aluminium.fragment.EntryFragmentActual.CompletedAt {
      var year: Int? = null
      var month: Int? = null
      var day: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> year = com.apollographql.apollo.api.NullableIntAdapter.fromJson(reader,
              customScalarAdapters)
          1 -> month = com.apollographql.apollo.api.NullableIntAdapter.fromJson(reader,
              customScalarAdapters)
          2 -> day = com.apollographql.apollo.api.NullableIntAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // As with StartedAt, nothing is required, so missing parts stay null.
      return moe.galraria.aluminium.fragment.EntryFragmentActual.CompletedAt(
        year = year,
        month = month,
        day = day
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: moe.galraria.aluminium.fragment.EntryFragmentActual.CompletedAt
    ) {
      writer.name("year")
      com.apollographql.apollo.api.NullableIntAdapter.toJson(writer, customScalarAdapters,
          value.year)
      writer.name("month")
      com.apollographql.apollo.api.NullableIntAdapter.toJson(writer, customScalarAdapters,
          value.month)
      writer.name("day")
      com.apollographql.apollo.api.NullableIntAdapter.toJson(writer, customScalarAdapters,
          value.day)
    }
  }
}
