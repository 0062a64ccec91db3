/*
 * Describes the response shape for one staff member's media roles: Staff by id, then its
 * staffMedia connection with edges and pageInfo. Apollo follows this tree when it stores or reads
 * the query's data in its cache. Properties initialize in declaration order, so each child list
 * must stay above the list that refers to it.
 */
package moe.galraria.aluminium.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import moe.galraria.aluminium.fragment.selections.MediaViewSelections
import moe.galraria.aluminium.fragment.selections.PageInfoSelections
import moe.galraria.aluminium.type.GraphQLInt
import moe.galraria.aluminium.type.GraphQLString
import moe.galraria.aluminium.type.Media
import moe.galraria.aluminium.type.MediaConnection
import moe.galraria.aluminium.type.MediaEdge
import moe.galraria.aluminium.type.PageInfo
import moe.galraria.aluminium.type.Query
import moe.galraria.aluminium.type.Staff

object GetStaffRolesQuerySelections {
  /**
   * id is requested here outside the fragment as well, so it is present whatever
   * MediaViewSelections holds.
   */
  private val __node: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(typeCondition = "Media", possibleTypes = listOf("Media"))
      .selections(MediaViewSelections.selections).build(),
    CompiledField.Builder(name = "id", type = GraphQLInt.type.notNull()).build()
  )

  /**
   * staffRole is read from the edge, not from the media node, so the same media can carry a
   * different role on each edge.
   */
  private val __edges: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "node", type = Media.type).selections(__node).build(),
    CompiledField.Builder(name = "staffRole", type = GraphQLString.type).build()
  )

  private val __pageInfo: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(typeCondition = "PageInfo", possibleTypes = listOf("PageInfo"))
      .selections(PageInfoSelections.selections).build()
  )

  /**
   * The connection returns edges rather than bare nodes, plus the paging info for the next page.
   */
  private val __staffMedia: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "edges", type = MediaEdge.type.list()).selections(__edges).build(),
    CompiledField.Builder(name = "pageInfo", type = PageInfo.type).selections(__pageInfo).build()
  )

  /**
   * sort, page and onList come from operation variables. Arguments are part of the cache key, so
   * each page and sort order is stored separately.
   */
  private val __staff: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "staffMedia", type = MediaConnection.type).arguments(listOf(
      CompiledArgument.Builder(Staff.staffSort).value(CompiledVariable("sort")).build(),
      CompiledArgument.Builder(Staff.staffPage).value(CompiledVariable("page")).build(),
      CompiledArgument.Builder(Staff.staffOnList).value(CompiledVariable("onList")).build()
    )).selections(__staffMedia).build()
  )

  /**
   * Staff is looked up by the variable id.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "Staff", type = Staff.type).arguments(listOf(
      CompiledArgument.Builder(Query.staffId).value(CompiledVariable("id")).build()
    )).selections(__staff).build()
  )
}
