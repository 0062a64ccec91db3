/*
 * Describes the response shape of a staff search page as a tree of fields, arguments and
 * fragments. Apollo walks this tree to read and write the query's data in its normalized cache.
 * Object properties initialize from top to bottom, so each child list must stay above the list
 * that uses it.
 */
package moe.galraria.aluminium.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import moe.galraria.aluminium.fragment.selections.PageInfoSelections
import moe.galraria.aluminium.fragment.selections.StaffViewFragmentSelections
import moe.galraria.aluminium.type.GraphQLString
import moe.galraria.aluminium.type.Page
import moe.galraria.aluminium.type.PageInfo
import moe.galraria.aluminium.type.Query
import moe.galraria.aluminium.type.Staff

object GetStaffPageQuerySelections {
  /**
   * __typename sits beside the fragment so the PageInfo type condition can be checked against the
   * returned object.
   */
  private val __pageInfo: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(typeCondition = "PageInfo", possibleTypes = listOf("PageInfo"))
      .selections(PageInfoSelections.selections).build()
  )

  private val __staff: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(typeCondition = "Staff", possibleTypes = listOf("Staff"))
      .selections(StaffViewFragmentSelections.staffViewFields).build()
  )

  /**
   * staff binds its three arguments to the operation variables search, isBirthday and sort. Their
   * values form part of the field's cache key, so each search stores its own list.
   */
  private val __page: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "pageInfo", type = PageInfo.type).selections(__pageInfo).build(),
    CompiledField.Builder(name = "staff", type = Staff.type.list()).arguments(listOf(
      CompiledArgument.Builder(Page.staffSearch).value(CompiledVariable("search")).build(),
      CompiledArgument.Builder(Page.isBirthday).value(CompiledVariable("isBirthday")).build(),
      CompiledArgument.Builder(Page.staffSort).value(CompiledVariable("sort")).build()
    )).selections(__staff).build()
  )

  /**
   * The only public list. Page takes its page argument from the variable page.
   */
  val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "Page", type = Page.type).arguments(listOf(
      CompiledArgument.Builder(Query.page).value(CompiledVariable("page")).build()
    )).selections(__page).build()
  )
}
