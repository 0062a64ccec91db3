/*
 * Describes a GraphQL query that fetches five lists of media for an explore page: trending, this
 * season, next season, newest anime and newest manga. The constructor holds the four query
 * variables, and serializeVariables writes them as JSON. adapter() turns the server response into
 * the nested Data classes. rootField() describes the same selections for the root "data" object.
 */
package moe.galraria.aluminium

import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.ObjectAdapter
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.adapter.GetExplorePageQuery_ResponseAdapter
import moe.galraria.aluminium.fragment.ExploreMediaView
import moe.galraria.aluminium.selections.GetExplorePageQuerySelections
import moe.galraria.aluminium.type.MediaSeason
import moe.galraria.aluminium.type.adapter.MediaSeason_ResponseAdapter

/**
 * The four values fill the $thisSeason, $thisSeasonYear, $nextSeason and $nextSeasonYear variables
 * declared in OPERATION_DOCUMENT.
 */
data class GetExplorePageQuery(
  val thisSeason: MediaSeason,
  val thisSeasonYear: Int,
  val nextSeason: MediaSeason,
  val nextSeasonYear: Int
) : Query<GetExplorePageQuery.Data> {
  override fun name(): String = "GetExplorePage"

  /**
   * Every instance returns this same constant, whatever its variable values.
   */
  override fun id(): String =
      "051bad0f66ee9542b5942a4dbfbd2c64f5fc7e11a43dc180028b7cd8c64b3646"

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * Each key written here must match a variable name in OPERATION_DOCUMENT. Season enums go
   * through MediaSeason_ResponseAdapter and years go through IntAdapter.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    writer.name("thisSeason")
    MediaSeason_ResponseAdapter.toJson(writer, customScalarAdapters, thisSeason)
    writer.name("thisSeasonYear")
    IntAdapter.toJson(writer, customScalarAdapters, thisSeasonYear)
    writer.name("nextSeason")
    MediaSeason_ResponseAdapter.toJson(writer, customScalarAdapters, nextSeason)
    writer.name("nextSeasonYear")
    IntAdapter.toJson(writer, customScalarAdapters, nextSeasonYear)
  }

  /**
   * obj() wraps the generated Data adapter as an ObjectAdapter, which reads the response JSON into
   * Data.
   */
  override fun adapter(): ObjectAdapter<Data> = GetExplorePageQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = moe.galraria.aluminium.type.Query.type
    ).selections(
    GetExplorePageQuerySelections.explorePageSelections
    ).build()

  /**
   * In the query, each of the five aliases asks for Page(perPage: 10), so each list has at most
   * ten entries. Every list filters isAdult: false. The two season lists sort by POPULARITY_DESC,
   * and newAnime and newManga sort by ID_DESC.
   */
  companion object {
    // Minified query text sent to the server
    val OPERATION_DOCUMENT: String
      get() = "query GetExplorePage(${'$'}thisSeason: MediaSeason!, ${'$'}thisSeasonYear: Int!, ${'$'}nextSeason: MediaSeason!, ${'$'}nextSeasonYear: Int!) { trending: Page(perPage: 10) { media(sort: TRENDING_DESC, isAdult: false) { __typename ...ExploreMediaView id } } thisSeason: Page(perPage: 10) { media(season: ${'$'}thisSeason, seasonYear: ${'$'}thisSeasonYear, sort: POPULARITY_DESC, type: ANIME, isAdult: false) { __typename ...ExploreMediaView id } } nextSeason: Page(perPage: 10) { media(season: ${'$'}nextSeason, seasonYear: ${'$'}nextSeasonYear, sort: POPULARITY_DESC, type: ANIME, isAdult: false) { __typename ...ExploreMediaView id } } newAnime: Page(perPage: 10) { media(sort: ID_DESC, type: ANIME, isAdult: false) { __typename ...ExploreMediaView id } } newManga: Page(perPage: 10) { media(sort: ID_DESC, type: MANGA, isAdult: false) { __typename ...ExploreMediaView id } } }  fragment NextAiringEpisode on AiringSchedule { airingAt timeUntilAiring episode }  fragment ExploreMediaView on Media { id title { userPreferred } coverImage { extraLarge large color } type format isAdult averageScore popularity nextAiringEpisode { __typename ...NextAiringEpisode } __typename }"
  }

  /**
   * Each field matches one alias in the query. All five are nullable, so a page missing from the
   * response decodes as null.
   */
  data class Data(
    val trending: Trending?,
    val thisSeason: ThisSeason?,
    val nextSeason: NextSeason?,
    val newAnime: NewAnime?,
    val newManga: NewManga?
  ) : Query.Data

  /**
   * Both the list and each entry in it may be null.
   */
  data class Trending(
    val media: List<Medium?>?
  )

  /**
   * typename holds __typename. exploreMediaView carries the fields of the ExploreMediaView
   * fragment.
   */
  data class Medium(
    val typename: String,
    val id: Int,
    val exploreMediaView: ExploreMediaView
  )

  data class ThisSeason(
    val media: List<Medium1?>?
  )

  /**
   * Has the same shape as Medium but is a separate type, one per alias.
   */
  data class Medium1(
    val typename: String,
    val id: Int,
    val exploreMediaView: ExploreMediaView
  )

  data class NextSeason(
    val media: List<Medium2?>?
  )

  data class Medium2(
    val typename: String,
    val id: Int,
    val exploreMediaView: ExploreMediaView
  )

  data class NewAnime(
    val media: List<Medium3?>?
  )

  data class Medium3(
    val typename: String,
    val id: Int,
    val exploreMediaView: ExploreMediaView
  )

  data class NewManga(
    val media: List<Medium4?>?
  )

  data class Medium4(
    val typename: String,
    val id: Int,
    val exploreMediaView: ExploreMediaView
  )
}
