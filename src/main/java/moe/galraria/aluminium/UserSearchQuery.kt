/*
 * Describes one GraphQL query that searches users by a string. It returns the page the server
 * picks, with its paging info and each match's id, name, large avatar and __typename.
 * serializeVariables always writes the search variable. adapter() parses the response into Data,
 * then Page, which holds both PageInfo and the list of User objects.
 */
package moe.galraria.aluminium

import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.ObjectAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import moe.galraria.aluminium.adapter.UserSearchQuery_VariablesAdapter
import moe.galraria.aluminium.selections.UserSearchQuerySelections
import moe.galraria.aluminium.adapter.UserSearchQuery_ResponseAdapter_Data

/**
 * Because search is typed as Optional.Present and not Optional, it can never be Absent, so the
 * variable is always sent. Only the string inside it may be null.
 */
public data class UserSearchQuery(
  public val search: Optional.Present<String?>
) : Query<UserSearchQuery.Data> {
  public override fun rootField(): CompiledField =
      CompiledField.Builder("data", moe.galraria.aluminium.type.Query.queryType).selections(UserSearchQuerySelections.selections).build()

  public override fun adapter(): ObjectAdapter<Data> =
      UserSearchQuery_ResponseAdapter_Data.obj(false)

  // Writes the operation variables.
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    UserSearchQuery_VariablesAdapter
    // Unlike the optional variables in the other queries, this key is written with no presence
    // check. For example, Present(null) writes "search": null.
    writer.name("search")
    NullableStringAdapter.present().toJson(writer, customScalarAdapters, this.search)
  }

  public override fun id(): String =
      "69f8d1aa352a26d4e6cfa011ad605b9938f6fea8653fc4e7d2505821790374f5"

  /**
   * Page takes no page argument here, so a search only ever gets the server's default page, even
   * when hasNextPage is true.
   */
  public override fun document(): String =
      "query UserSearch(\$search: String) { Page { pageInfo { currentPage hasNextPage } users(search: \$search) { id name avatar { large } __typename } } }"

  public override fun name(): String = "UserSearch"

  public data class Data(
    public val page: Page?
  ) : Query.Data

  /**
   * Both pageInfo and users are nullable, and so are the list entries, so each level needs a null
   * check.
   */
  public data class Page(
    public val pageInfo: PageInfo?,
    public val users: List<User?>?
  )

  public data class PageInfo(
    public val currentPage: Int?,
    public val hasNextPage: Boolean?
  )

  /**
   * Only avatar may be null among these fields, which match the selection order in the document.
   */
  public data class User(
    public val id: Int,
    public val name: String,
    public val avatar: Avatar?,
    public val typename: String
  )

  public data class Avatar(
    public val large: String?
  )

  public companion object
}
