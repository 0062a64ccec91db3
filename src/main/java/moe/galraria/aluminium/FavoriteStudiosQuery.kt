package moe.galraria.aluminium

import com.apollographql.apollo.api.Adapters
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
 * The "page" variable is optional while "userId" is required, matching $page: Int and $userId:
 * Int! in the document.
 */
class FavoriteStudiosQuery(
  public val page: Optional<Int?>,
  public val userId: Int,
) : Query<FavoriteStudiosQuery.Data> {
  // Root "data" field with this query's selections
  override fun a(): CompiledField = CompiledField.Builder(
    "data", 
    moe.galraria.aluminium.type.Query.type).c(FavoriteStudiosQuerySelections.selections).b()

  // Adapter that parses the response data
  override fun b(): ObjectAdapter<Data> = Adapters.c(FavoriteStudiosQuery_ResponseAdapter.Data, false)

  // Writes the variables; "page" only when present
  override fun c(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Optional.Absent leaves "page" out of the variables entirely; Present(null) still writes the
    // key with a null value.
    if (page is Optional.Present) {
      writer.C0("page")
      Adapters.d(Adapters.h).a(writer, customScalarAdapters, page)
    }
    // userId is declared Int! in the document, so it is written on every call.
    writer.C0("userId")
    Adapters.b_2.a(writer, customScalarAdapters, userId)
  }

  // Hash identifying this operation
  override fun d(): String = "6a436e55773b6f95045f4a16f8b0cad82e9991e093695316744cf5e01c4734f7"

  // GraphQL document of this operation
  override fun e(): String = "query FavoriteStudios(\$page: Int, \$userId: Int!) { User(id: \$userId) { favourites { studios(page: \$page) { edges { favouriteOrder node { __typename ...StudioView } } pageInfo { __typename ...PageInfo } } } id __typename } }  fragment StudioView on Studio { id name isFavourite favourites isAnimationStudio }  fragment PageInfo on PageInfo { hasNextPage currentPage lastPage }"

  override fun name(): String = "FavoriteStudios"

  /**
   * Two instances with the same page and userId are equal, matching the hashCode below.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FavoriteStudiosQuery) return false

    return page == other.page &&
        userId == other.userId
  }

  override fun hashCode(): Int {
    var result = page.hashCode()
    result = 31 * result + userId.hashCode()
    return result
  }

  override fun toString(): String = "FavoriteStudiosQuery(page=$page, userId=$userId)"

  public companion object

  /**
   * User is nullable; callers must handle a response without a user.
   */
  public data class Data(
    public val User: User?,
  ) : Query.Data

  public data class User(
    public val favourites: Favourites?,
    public val id: Int,
    public val __typename: String,
  )

  public data class Favourites(
    public val studios: Studios?,
  )

  public data class Studios(
    public val edges: List<Edge?>?,
    public val pageInfo: PageInfo?,
  )

  public data class Edge(
    public val favouriteOrder: Int?,
    public val node: Node?,
  )

  /**
   * studioView is non-null, so every node carries the StudioView fragment fields.
   */
  public data class Node(
    public val __typename: String,
    public val studioView: StudioView,
  )

  /**
   * The fragment type is fully qualified because this nested class shares the simple name
   * PageInfo.
   */
  public data class PageInfo(
    public val __typename: String,
    public val pageInfo: moe.galraria.aluminium.fragment.PageInfo,
  )
}
