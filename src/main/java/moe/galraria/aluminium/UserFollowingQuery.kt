/*
 * Describes one GraphQL query that fetches a page of the users a given user follows, along with
 * that page's paging info. The client writes the three variables through serializeVariables and
 * sends them with document() or id(). It then parses the response with adapter(), using the field
 * tree from rootField(), into Data, then Page, then a list of Following. The Kotlin classes mirror
 * the shape of the query text, so a change to one needs a matching change to the other.
 */
package moe.galraria.aluminium

import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.ObjectAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import moe.galraria.aluminium.adapter.UserFollowingQuery_ResponseAdapter
import moe.galraria.aluminium.adapter.UserFollowingQuery_VariablesAdapter
import moe.galraria.aluminium.fragment.UserViewBasicFragment
import moe.galraria.aluminium.fragment._PageInfo
import moe.galraria.aluminium.selections.UserFollowingQuerySelections
import moe.galraria.aluminium.type.UserSort
import moe.galraria.aluminium.type.adapter.UserSort_ResponseAdapter

/**
 * Only userId is required, matching Int! in the document. The page and sort values are Optional,
 * and when either is Absent its key is left out of the variables JSON.
 */
data class UserFollowingQuery(
  val page: Optional<Int>,
  val userId: Int,
  val sort: Optional<List<UserSort?>?>
) : Query<UserFollowingQuery.Data> {
  public override fun rootField(): CompiledField = CompiledField.Builder("data",
      moe.galraria.aluminium.type.Query.queryType).selections(UserFollowingQuerySelections.selections).build()

  public override fun adapter(): ObjectAdapter<Data> = UserFollowingQuery_ResponseAdapter.Data.obj(false)

  // Writes the operation variables.
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    UserFollowingQuery_VariablesAdapter
    // An Absent page writes nothing at all. Present(null) writes an explicit "page": null, which
    // the server sees as a set variable rather than a missing one.
    if (page is Optional.Present) {
      writer.name("page")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, page as Optional.Present<Int?>)
    }

    writer.name("userId")
    IntAdapter.toJson(writer, customScalarAdapters, userId)
    if (sort is Optional.Present) {
      writer.name("sort")
      // The adapters apply from the inside out: each UserSort element may be null, the list itself
      // may be null, and present() unwraps the Optional.
      UserSort_ResponseAdapter.nullable().list().nullable().present().toJson(writer,
          customScalarAdapters, sort as Optional.Present<List<UserSort?>?>)
    }
  }

  /**
   * This id and document() name the same operation, so if the query text changes, this value has
   * to change with it.
   */
  public override fun id(): String = "32c43839197698b84697c834a1f6fe2cd80e544533c61ae79b2b5587122de569"

  /**
   * Each followed user selects id both directly and through UserViewBasicFragment, and both feed
   * Following.
   */
  public override fun document(): String = "query UserFollowing(\$page: Int, \$userId: Int!, \$sort: [UserSort]) { Page(page: \$page) { __typename ..._PageInfo following(userId: \$userId, sort: \$sort) { __typename ...UserViewBasicFragment id } } }  fragment _PageInfo on Page { pageInfo { hasNextPage currentPage } }  fragment UserViewBasicFragment on User { id name avatar { large medium } isFollower isFollowing isBlocked moderatorRoles donatorTier donatorBadge __typename }"

  public override fun name(): String = "UserFollowing"

  public data class Data(
    public val page: Page?
  ) : Query.Data

  /**
   * The following list may be null, and any entry in it may also be null, so callers must check
   * both levels.
   */
  public data class Page(
    public val typename: String,
    public val following: List<Following?>?,
    public val pageInfo: _PageInfo
  )

  public data class Following(
    public val typename: String,
    public val id: Int,
    public val userViewBasicFragment: UserViewBasicFragment
  )

  public companion object
}
