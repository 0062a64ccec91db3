/*
 * Defines the FavoriteCharacters GraphQL query for Apollo. It gives the client the query text,
 * name and id, the variables to send, and the adapter that turns the reply into the nested Data
 * classes. The caller sets a userId and may set a page. serializeVariables writes those values,
 * and the response adapter fills Data, then User, favourites and characters, down to edges and
 * pageInfo. Character details arrive inside CharacterFragment, which itself spreads CharacterName,
 * while paging details arrive inside the PageInfo fragment.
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
import moe.galraria.aluminium.adapter.FavoriteCharactersQuery_ResponseAdapter
import moe.galraria.aluminium.fragment.CharacterFragment
import moe.galraria.aluminium.selections.FavoriteCharactersQuerySelections

class FavoriteCharactersQuery(
  val page: Optional<Int?> = Optional.Absent,
  val userId: Int,
) : Query<FavoriteCharactersQuery.Data> {
  override fun id(): String = "f9bbbffe0dbcfdc1b1b879cdbb6e1c50e4d28edb4b0e4041b1350b21adfa1127"

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = moe.galraria.aluminium.type.Query.type
  ).selections(selections = FavoriteCharactersQuerySelections.__root).build()

  override fun adapter(): ObjectAdapter<Data> = FavoriteCharactersQuery_ResponseAdapter.Data.obj(false)

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    // An Absent page adds no key at all, but a Present page is written even when it holds null, so
    // callers choose between leaving page out and sending null.
    if (page is Optional.Present) {
      writer.name("page")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, page)
    }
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
    val characters: Characters?,
  )

  /**
   * Both the list and each edge in it may be null, so readers check every level before reaching a
   * character.
   */
  data class Characters(
    val edges: List<Edge?>?,
    val pageInfo: PageInfo?,
  )

  data class Edge(
    val favouriteOrder: Int?,
    val node: Node?,
  )

  /**
   * There is no separate id here; the character id comes through CharacterFragment, whose
   * definition selects it.
   */
  data class Node(
    val typename: String,
    val characterFragment: CharacterFragment,
  )

  data class PageInfo(
    val typename: String,
    val pageInfo: moe.galraria.aluminium.fragment.PageInfo,
  )

  companion object {
    /**
     * CharacterName is defined too because CharacterFragment spreads it inside name, and a spread
     * with no matching fragment definition in the text would make the document invalid.
     */
    const val OPERATION_DOCUMENT: String =
        "query FavoriteCharacters(${'$'}page: Int, ${'$'}userId: Int!) {" +
        " User(id: ${'$'}userId) { favourites { characters(page: ${'$'}page) { edges {" +
        " favouriteOrder node { __typename ...CharacterFragment } } pageInfo { __typename" +
        " ...PageInfo } } } id __typename } }" +
        "  fragment CharacterName on CharacterName { first middle last full native alternative" +
        " alternativeSpoiler userPreferred }  fragment CharacterFragment on Character { id name" +
        " { __typename ...CharacterName } image { large } description gender dateOfBirth {" +
        " year month day } age bloodType isFavourite isFavouriteBlocked favourites }" +
        "  fragment PageInfo on PageInfo { hasNextPage currentPage lastPage }"

    const val OPERATION_NAME: String = "FavoriteCharacters"
  }
}
