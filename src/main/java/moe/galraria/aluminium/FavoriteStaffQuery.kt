/*
 * Builds the FavoriteStaff GraphQL query, which fetches one page of the staff a user has
 * favourited, and models the response as nested data classes. It works like a favourites query
 * keyed by userId. serializeVariables writes the optional page and the required userId. document()
 * returns the query text with every fragment it spreads, and adapter() decodes the reply into
 * Data. rootField() mirrors the selections as a compiled tree on the Query type. Each Edge pairs a
 * favouriteOrder with a Node whose staff fields arrive through StaffViewFragment.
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
import moe.galraria.aluminium.fragment.StaffViewFragment
import moe.galraria.aluminium.selections.FavoriteStaffQuerySelections
import moe.galraria.aluminium.adapter.FavoriteStaffQuery_ResponseAdapter_Data

/**
 * An Optional.Absent page leaves the variable out entirely, while Present(null) sends an explicit
 * null to the server.
 */
public data class FavoriteStaffQuery(
  public val page: Optional<Int?>,
  public val userId: Int,
) : Query<FavoriteStaffQuery.Data> {
  override fun rootField(): CompiledField {
    return CompiledField.Builder(
        name = "data",
        type = moe.galraria.aluminium.type.Query.type
    ).selections(FavoriteStaffQuerySelections.selections).build()
  }

  override fun adapter(): ObjectAdapter<FavoriteStaffQuery.Data> =
      FavoriteStaffQuery_ResponseAdapter_Data.obj(false)

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    // The page variable is only written when it was given
    if (page is Optional.Present) {
      writer.name("page")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, page)
    }
    writer.name("userId")
    // userId is written after the optional page and in every case, because $userId is declared
    // Int! in the document.
    IntAdapter.toJson(writer, customScalarAdapters, userId)
  }

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  public companion object {
    public const val OPERATION_ID: String =
        "1c659bfc8119ca28f10869f2c30ac322554bd6f8596066c19f8e3e896e735939"

    /**
     * StaffViewFragment spreads FStaffName and F_FuzzyDate, so all of those fragment definitions
     * must stay in this string. A GraphQL server rejects a spread whose fragment is not defined in
     * the document.
     */
    public val OPERATION_DOCUMENT: String
      get() =
          "query FavoriteStaff(\$page: Int, \$userId: Int!) { User(id: \$userId) { favourites { staff(page: \$page) { edges { favouriteOrder node { __typename ...StaffViewFragment } } pageInfo { __typename ...PageInfo } } } id __typename } }  fragment FStaffName on StaffName { userPreferred first middle last full native alternative }  fragment F_FuzzyDate on FuzzyDate { year month day }  fragment StaffViewFragment on Staff { id name { __typename ...FStaffName userPreferred } image { large } description gender dateOfBirth { __typename ...F_FuzzyDate } age bloodType isFavourite isFavouriteBlocked favourites languageV2 primaryOccupations dateOfDeath { __typename ...F_FuzzyDate } yearsActive homeTown }  fragment PageInfo on PageInfo { hasNextPage currentPage lastPage }"

    public const val OPERATION_NAME: String = "FavoriteStaff"
  }

  public data class Data(
    public val user: User?,
  ) : Query.Data

  public data class User(
    public val favourites: Favourites?,
    public val id: Int,
    public val typename: String,
  )

  public data class Favourites(
    public val staff: Staff?,
  )

  public data class Staff(
    public val edges: List<Edge?>?,
    public val pageInfo: PageInfo?,
  )

  public data class Edge(
    public val favouriteOrder: Int?,
    public val node: Node?,
  )

  /**
   * Unlike the manga node, no separate id field appears here, since the query selects only
   * __typename and ...StaffViewFragment on the node.
   */
  public data class Node(
    public val typename: String,
    public val staffViewFragment: StaffViewFragment,
  )

  /**
   * The field's type is fully qualified because this nested class has the same simple name,
   * PageInfo, as the fragment class it wraps.
   */
  public data class PageInfo(
    public val typename: String,
    public val pageInfo: moe.galraria.aluminium.fragment.PageInfo,
  )
}
