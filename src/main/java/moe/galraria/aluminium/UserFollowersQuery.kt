/*
 * Defines a GraphQL query that fetches one page of the users who follow a given user id. The query
 * can be sorted, and it returns page info plus basic profile fields for each follower.
 * `serializeVariables` writes `userId` every time, and it writes `page` and `sort` only when they
 * are present. `adapter()` parses the response into `Data`, `Page` and `Follower`, and
 * `rootField()` supplies the generated selections for cache normalization.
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
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import moe.galraria.aluminium.adapter.UserFollowersQuery_ResponseAdapter
import moe.galraria.aluminium.fragment.UserViewBasicFragment
import moe.galraria.aluminium.fragment._PageInfo
import moe.galraria.aluminium.selections.UserFollowersQuerySelections
import moe.galraria.aluminium.type.UserSort
import moe.galraria.aluminium.type.adapter.UserSort_ResponseAdapter

/**
 * `userId` matches the `Int!` variable, while `page` and `sort` are nullable in the document and
 * so use `Optional`.
 */
data class UserFollowersQuery(
  val page: Optional<Int?>,
  val userId: Int,
  val sort: Optional<List<UserSort?>?>
) : Query<UserFollowersQuery.Data> {
  /**
   * The selections come from `UserFollowersQuerySelections.rootField`.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = moe.galraria.aluminium.type.Query.type
  ).selections(UserFollowersQuerySelections.rootField).build()

  override fun adapter(): ObjectAdapter<Data> = UserFollowersQuery_ResponseAdapter.Data.obj(false)

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    // When `page` is `Absent`, no "page" key appears in the variables JSON at all.
    if (page is Optional.Present) {
      writer.name("page")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, page)
    }
    writer.name("userId")
    IntAdapter.toJson(writer, customScalarAdapters, userId)
    if (sort is Optional.Present) {
      writer.name("sort")
      // Read the adapter chain from the inside out: each element is a nullable `UserSort`, the
      // elements form a list, the list itself may be null, and `present()` unwraps the `Optional`.
      // For example, `Present(null)` writes "sort":null, and `Present(listOf(null))` writes
      // "sort":[null].
      UserSort_ResponseAdapter.nullable().list().nullable().present().toJson(writer, customScalarAdapters, sort)
    }
  }

  override fun id(): String = "3d05f8e6809e8ce1c07ccb72a08292e7505f6b1c86c8e75b75478cbf3743f004"

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = "UserFollowers"

  companion object {
    /**
     * Both fragment definitions, `_PageInfo` and `UserViewBasicFragment`, follow the operation so
     * that their spreads resolve within this single document.
     */
    val OPERATION_DOCUMENT: String
      get() = "query UserFollowers(${'$'}page: Int, ${'$'}userId: Int!, ${'$'}sort: [UserSort]) { Page(page: ${'$'}page) { __typename ..._PageInfo followers(userId: ${'$'}userId, sort: ${'$'}sort) { __typename ...UserViewBasicFragment id } } }  fragment _PageInfo on Page { pageInfo { hasNextPage currentPage } }  fragment UserViewBasicFragment on User { id name avatar { large medium } isFollower isFollowing isBlocked moderatorRoles donatorTier donatorBadge __typename }"
  }

  data class Data(
    val page: Page?
  ) : Query.Data

  /**
   * `_PageInfo` carries `hasNextPage` and `currentPage`, as selected by the `_PageInfo` fragment
   * in the document.
   */
  data class Page(
    val __typename: String,
    val followers: List<Follower?>?,
    val _PageInfo: _PageInfo
  )

  /**
   * `id` is selected both directly and inside `UserViewBasicFragment`, so it appears here as a
   * field and also within the fragment object.
   */
  data class Follower(
    val __typename: String,
    val id: Int,
    val userViewBasicFragment: UserViewBasicFragment
  )
}
