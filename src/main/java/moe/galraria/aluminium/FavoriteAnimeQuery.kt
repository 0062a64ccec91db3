/*
 * Defines the FavoriteAnime GraphQL query for Apollo. It supplies the query text, name and id,
 * writes the page and userId variables, and returns an adapter that parses the reply into the
 * nested Data classes. A caller builds an instance with a userId and an optional page. The Apollo
 * client then calls serializeVariables to send the query and adapter() to read the reply. The
 * nested classes follow the selection path from User through favourites and anime down to edges
 * and pageInfo, with media and paging fields carried by the MediaView and PageInfo fragments.
 */
package moe.galraria.aluminium

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.ObjectAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import moe.galraria.aluminium.adapter.FavoriteAnimeQuery_ResponseAdapter
import moe.galraria.aluminium.fragment.MediaView
import moe.galraria.aluminium.selections.FavoriteAnimeQuerySelections

class FavoriteAnimeQuery(
  val page: Optional<Int?> = Optional.Absent,
  val userId: Int,
) : Query<FavoriteAnimeQuery.Data> {
  override fun id(): String = "068f9599b4339a8a1175d02d10c8e11f55dc3930a73471d1a8fbf5a9da8c2d07"

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = moe.galraria.aluminium.type.Query.type
  ).selections(selections = FavoriteAnimeQuerySelections.__root).build()

  override fun adapter(): ObjectAdapter<Data> = FavoriteAnimeQuery_ResponseAdapter.Data.obj(false)

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    // Only a Present page is written, so the default Absent leaves the key out while
    // Optional.present(null) still sends an explicit null; with page present(2) and userId 5 the
    // variables are page 2 then userId 5, and with Absent only userId 5.
    if (page is Optional.Present) {
      writer.name("page")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, page)
    }
    // userId is declared Int! in the query text, so it is written on every call.
    writer.name("userId")
    IntAdapter.toJson(writer, customScalarAdapters, userId)
  }

  data class Data(
    val user: User?,
  ) : Query.Data

  data class User(
    val favourites: Favourites?,
    val id: Int,
    val typename: String,
  )

  data class Favourites(
    val anime: Anime?,
  )

  data class Anime(
    val edges: List<Edge?>?,
    val pageInfo: PageInfo?,
  )

  data class Edge(
    val favouriteOrder: Int?,
    val node: Node?,
  )

  /**
   * The node keeps its typename and id beside the MediaView fragment data, matching a selection
   * that asks for __typename, the fragment spread and id.
   */
  data class Node(
    val typename: String,
    val id: Int,
    val mediaView: MediaView,
  )

  data class PageInfo(
    val typename: String,
    val pageInfo: moe.galraria.aluminium.fragment.PageInfo,
  )

  companion object {
    /**
     * The text carries the query and both fragment definitions it spreads, so it stands on its
     * own; its variable names must match the keys written by serializeVariables.
     */
    const val OPERATION_DOCUMENT: String =
        "query FavoriteAnime(${'$'}page: Int, ${'$'}userId: Int!) { User(id: ${'$'}userId) { " +
        "favourites { anime(page: ${'$'}page) { edges { favouriteOrder node { __typename" +
        " ...MediaView id } } pageInfo { __typename ...PageInfo } } } id __typename } }" +
        "  fragment MediaView on Media { id type title { userPreferred english romaji native }" +
        " coverImage { large } episodes chapters volumes format status(version: 2) genres" +
        " countryOfOrigin seasonYear averageScore popularity startDate { year month day }" +
        " isAdult bannerImage __typename }  fragment PageInfo on PageInfo { hasNextPage" +
        " currentPage lastPage }"

    const val OPERATION_NAME: String = "FavoriteAnime"
  }
}
