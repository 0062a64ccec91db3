/*
 * Describes, as Apollo compiled selections, a paged search over studios. The root Page field takes
 * its page number from the "page" variable and selects two children. One is pageInfo, whose fields
 * come entirely from the shared PageInfo fragment. The other is studios, filtered by the "search"
 * variable and filled from the StudioView fragment. Children are built before their parents, and
 * the root is stored in selections at the end of init.
 */
package moe.galraria.aluminium.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledListType
import com.apollographql.apollo.api.CompiledNotNullType
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import moe.galraria.aluminium.fragment.selections.PageInfoSelections
import moe.galraria.aluminium.fragment.selections.StudioViewSelections
import moe.galraria.aluminium.type.GraphQLString
import moe.galraria.aluminium.type.Page
import moe.galraria.aluminium.type.PageInfo
import moe.galraria.aluminium.type.Query
import moe.galraria.aluminium.type.Studio

public object GetPageStudiosQuerySelections {
  public val selections: List<CompiledSelection>

  init {
    val __typename = CompiledField.Builder(
        name = "__typename",
        type = CompiledNotNullType(GraphQLString.type)
    )
    .build()

    // Unlike the media query, pageInfo selects no fields directly here; apart from __typename,
    // everything comes from PageInfoSelections.
    val fragment_PageInfo = CompiledFragment.Builder(
        typeCondition = "PageInfo",
        possibleTypes = listOf("PageInfo")
    )
    .selections(PageInfoSelections.selections)
    .build()

    val pageInfo = CompiledField.Builder(
        name = "pageInfo",
        type = PageInfo.pageInfoType
    )
    .selections(
      listOf(
        __typename,
        fragment_PageInfo
      )
    )
    .build()

    val __typename1 = CompiledField.Builder(
        name = "__typename",
        type = CompiledNotNullType(GraphQLString.type)
    )
    .build()

    // Reads StudioViewSelections.studioViewFields rather than a property named selections, as the
    // other fragment objects use.
    val fragment_StudioViewFragment = CompiledFragment.Builder(
        typeCondition = "Studio",
        possibleTypes = listOf("Studio")
    )
    .selections(StudioViewSelections.studioViewFields)
    .build()

    // Page.studioSearch is bound to the variable "search". The list and its Studio elements are
    // nullable, since neither is wrapped in CompiledNotNullType.
    val studios = CompiledField.Builder(
        name = "studios",
        type = CompiledListType(Studio.objectType)
    )
    .arguments(listOf(CompiledArgument.Builder(Page.studioSearch).value(CompiledVariable("search")).build()))
    .selections(
      listOf(
        __typename1,
        fragment_StudioViewFragment
      )
    )
    .build()

    // The page number comes from the "page" variable, and no perPage argument is set here.
    val page = CompiledField.Builder(
        name = "Page",
        type = Page.pageType
    )
    .arguments(listOf(CompiledArgument.Builder(Query.page).value(CompiledVariable("page")).build()))
    .selections(
      listOf(
        pageInfo,
        studios
      )
    )
    .build()

    selections = listOf(page)
  }
}
