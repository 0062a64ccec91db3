/*
 * Defines a GraphQL query that fetches one page of a user's favourite studios, with each studio's
 * fields taken from the StudioView fragment and the paging fields from the PageInfo fragment.
 * Apollo writes the variables through serializeVariables, sends document() or id(), and turns the
 * reply into the nested data classes through the response adapter. Data follows the selection
 * tree: User, then Favourites, Studios, Edge and finally Node. Almost every level is nullable, so
 * callers have to null-check each step. equals and hashCode look only at the two variables.
 */
package moe.galraria.aluminium

import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.ObjectAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import moe.galraria.aluminium.adapter.FavoriteStudiosQuery_ResponseAdapter
import moe.galraria.aluminium.fragment.StudioView
import moe.galraria.aluminium.selections.FavoriteStudiosQuerySelections

/**
 * page can be in one of three states: Optional.Absent, Optional.Present(null) or
 * Optional.Present(n). userId is always required.
 */
class FavoriteStudiosQuery(
  public val page: Optional<Int?>,
  public val userId: Int,
) : Query<FavoriteStudiosQuery.Data> {
  // Root "data" field with this query's selections
  override fun rootField(): CompiledField = CompiledField.Builder(
    "data", 
    moe.galraria.aluminium.type.Query.type).selections(FavoriteStudiosQuerySelections.selections).build()

  // Adapter that parses the response data
  override fun adapter(): ObjectAdapter<Data> = FavoriteStudiosQuery_ResponseAdapter.Data.obj(false)

  // Writes the variables; "page" only when present
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    // With Absent, the "page" key is left out, so the server's default applies. With
    // Present(null), an explicit "page": null is written instead.
    if (page is Optional.Present) {
      writer.name("page")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, page)
    }
    // userId is declared Int! in the document, so it is written unconditionally.
    writer.name("userId")
    IntAdapter.toJson(writer, customScalarAdapters, userId)
  }

  // Hash identifying this operation
  override fun id(): String = "6a436e55773b6f95045f4a16f8b0cad82e9991e093695316744cf5e01c4734f7"

  // GraphQL document of this operation
  override fun document(): String = "query FavoriteStudios(\$page: Int, \$userId: Int!) { User(id: \$userId) { favourites { studios(page: \$page) { edges { favouriteOrder node { __typename ...StudioView } } pageInfo { __typename ...PageInfo } } } id __typename } }  fragment StudioView on Studio { id name isFavourite favourites isAnimationStudio }  fragment PageInfo on PageInfo { hasNextPage currentPage lastPage }"

  /**
   * This matches the operation name inside document(), which lacks the class's "Query" suffix.
   */
  override fun name(): String = "FavoriteStudios"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FavoriteStudiosQuery) return false

    // Equality is by value, so two queries with the same user and the same page state are
    // interchangeable as cache or map keys.
    return page == other.page &&
        userId == other.userId
  }

  override fun hashCode(): Int {
    // The two hashes are combined as 31 * hash(page) + hash(userId), which stays consistent with
    // equals.
    var result = page.hashCode()
    result = 31 * result + userId.hashCode()
    return result
  }

  override fun toString(): String = "FavoriteStudiosQuery(page=$page, userId=$userId)"

  public companion object

  public data class Data(
    public val user: User?,
  ) : Query.Data

  public data class User(
    public val favourites: Favourites?,
    public val id: Int,
    public val typename: String,
  )

  public data class Favourites(
    public val studios: Studios?,
  )

  public data class Studios(
    public val edges: List<Edge?>?,
    public val pageInfo: PageInfo?,
  )

  /**
   * favouriteOrder is read from the edge rather than from the studio.
   */
  public data class Edge(
    public val favouriteOrder: Int?,
    public val node: Node?,
  )

  public data class Node(
    public val typename: String,
    public val studioView: StudioView,
  )

  /**
   * The fragment class has to be fully qualified here, because this nested PageInfo shadows its
   * simple name.
   */
  public data class PageInfo(
    public val typename: String,
    public val pageInfo: moe.galraria.aluminium.fragment.PageInfo,
  )
}
