/*
 * Converts the JSON response of AdvancedScoresQuery to and from its Kotlin model, with one adapter
 * object per level of nesting. Data holds Viewer, Viewer holds MediaListOptions, and
 * MediaListOptions holds AnimeList with its advancedScoring list. Each fromJson walks the fields
 * of one JSON object, hands nested objects to the next adapter through obj().nullable(), and
 * builds the model once no listed field is left. Each toJson writes the same field names in a
 * fixed order. Every RESPONSE_NAMES list is kept in step with its when branch numbers, so reading
 * and writing use the same keys.
 */
package moe.galraria.aluminium.adapter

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
import moe.galraria.aluminium.AdvancedScoresQuery

object AdvancedScoresQuery_ResponseAdapter {
  object Data : Adapter<AdvancedScoresQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AdvancedScoresQuery.Data {
      var _viewer: AdvancedScoresQuery.Viewer? = null
      while(true) {
        // selectName yields the position in RESPONSE_NAMES of the next matching field, and any
        // other result ends the loop, so a missing Viewer key leaves viewer null instead of
        // failing.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _viewer = Viewer.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AdvancedScoresQuery.Data(viewer = _viewer,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `data`: AdvancedScoresQuery.Data
    ) {
      // The key written here is the same capitalised "Viewer" that fromJson looks for, so the
      // output of toJson reads back through fromJson.
      writer.name("Viewer")
      Viewer.obj().nullable().toJson(writer, customScalarAdapters, data.viewer)
    }

    private val RESPONSE_NAMES: List<String> = listOf("Viewer")
  }

  object Viewer : Adapter<AdvancedScoresQuery.Viewer> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AdvancedScoresQuery.Viewer {
      var _mediaListOptions: AdvancedScoresQuery.MediaListOptions? = null
      var _id: Int? = null
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _mediaListOptions = MediaListOptions.obj().nullable().fromJson(reader,
              customScalarAdapters)
          1 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Unlike mediaListOptions, id and __typename are required, and missingField throws, so a
      // Viewer object lacking either one fails here; for example {"id": 7, "__typename": "User"}
      // yields a Viewer with mediaListOptions null and id 7.
      _id = _id ?: missingField(reader, "id")
      __typename = __typename ?: missingField(reader, "__typename")
      return AdvancedScoresQuery.Viewer(mediaListOptions = _mediaListOptions, id = _id,
          __typename = __typename)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AdvancedScoresQuery.Viewer
    ) {
      writer.name("mediaListOptions")
      MediaListOptions.obj().nullable().toJson(writer, customScalarAdapters,
          value.mediaListOptions)
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }

    /**
     * Positions in this list are the when branch numbers above: index 0 is mediaListOptions, 1 is
     * id and 2 is __typename, so reordering the list without the branches would store values in
     * the wrong fields.
     */
    private val RESPONSE_NAMES: List<String> = listOf("mediaListOptions", "id", "__typename")
  }

  object MediaListOptions : Adapter<AdvancedScoresQuery.MediaListOptions> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AdvancedScoresQuery.MediaListOptions {
      var _animeList: AdvancedScoresQuery.AnimeList? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _animeList = AnimeList.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AdvancedScoresQuery.MediaListOptions(animeList = _animeList,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AdvancedScoresQuery.MediaListOptions
    ) {
      writer.name("animeList")
      AnimeList.obj().nullable().toJson(writer, customScalarAdapters, value.animeList)
    }

    private val RESPONSE_NAMES: List<String> = listOf("animeList")
  }

  object AnimeList : Adapter<AdvancedScoresQuery.AnimeList> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AdvancedScoresQuery.AnimeList {
      var _advancedScoring: List<String?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The list and its elements are both nullable, so JSON null gives a null list and ["a",
          // null] gives a two-element list whose second entry is null.
          0 -> _advancedScoring =
              NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AdvancedScoresQuery.AnimeList(advancedScoring = _advancedScoring,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AdvancedScoresQuery.AnimeList
    ) {
      writer.name("advancedScoring")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters,
          value.advancedScoring)
    }

    private val RESPONSE_NAMES: List<String> = listOf("advancedScoring")
  }
}
