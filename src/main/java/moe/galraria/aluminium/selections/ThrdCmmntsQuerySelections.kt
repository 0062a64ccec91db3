/*
 * Builds the compiled selection tree for the ThrdCmmntsQuery operation: one root Page field,
 * chosen by a page variable with a fixed per-page count. It selects __typename, a nested pageInfo
 * object and the fields of PageThrdCommentsFragmentSelections. As with the other selection
 * objects, the list is built once when the object initializes.
 */
package moe.galraria.aluminium.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import app.graphql.util.ResourceHelpers.withVariable
import moe.galraria.aluminium.fragment.selections.PageInfoSelections
import moe.galraria.aluminium.fragment.selections.PageThrdCommentsFragmentSelections
import moe.galraria.aluminium.type.GraphQLString
import moe.galraria.aluminium.type.Page
import moe.galraria.aluminium.type.PageInfo
import moe.galraria.aluminium.type.Query

public object ThrdCmmntsQuerySelections {
  public val selections: List<CompiledSelection> = run {
    val __typename: CompiledField = CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build()

    val root = PageInfo.pageInfoType
    // pageInfo carries its own __typename plus a PageInfo fragment, so its nested object is
    // matched to that type. Its type has no notNull, so the field may be null.
    val `pageInfo`: CompiledField = CompiledField.Builder(
      name = "pageInfo",
      type = root
    ).selections(listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "PageInfo",
        possibleTypes = listOf("PageInfo")
      ).selections(PageInfoSelections.selections).build()
    )).build()

    val pageThrdCommentsFragment: CompiledFragment = CompiledFragment.Builder(
      typeCondition = "Page",
      possibleTypes = listOf("Page")
    ).selections(PageThrdCommentsFragmentSelections.selections).build()

    // Only page is taken from a variable, while perPage is the literal 15. Callers can pick which
    // page they get but not its size, so every request asks for 15 per page.
    listOf(CompiledField.Builder(
      name = "Page",
      type = Page.pageType
    ).arguments(listOf(
      withVariable("page", CompiledArgument.Builder(Query.page)),
      CompiledArgument.Builder(Query.perPage).value(15).build()
    )).selections(listOf(
      __typename,
      pageInfo,
      pageThrdCommentsFragment
    )).build())
  }
}
