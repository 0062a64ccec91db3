/*
 * Describes the response shape for a studio's works: Studio by id, with its own fields and a media
 * connection of nodes plus pageInfo. Apollo walks this tree to store and read the query's data in
 * its cache. The private lists initialize in order, so each must be declared before the list that
 * uses it.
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
import moe.galraria.aluminium.fragment.selections.StudioViewSelections
import moe.galraria.aluminium.type.GraphQLInt
import moe.galraria.aluminium.type.GraphQLString
import moe.galraria.aluminium.type.Media
import moe.galraria.aluminium.type.MediaConnection
import moe.galraria.aluminium.type.PageInfo
import moe.galraria.aluminium.type.Query
import moe.galraria.aluminium.type.Studio

object GetStudioWorksQuerySelections {
  /**
   * Nodes carry the Media fragment's fields, and also id selected outside it.
   */
  private val __nodes: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(typeCondition = "Media", possibleTypes = listOf("Media"))
      .selections(MediaViewSelections.selections).build(),
    CompiledField.Builder(name = "id", type = GraphQLInt.type.notNull()).build()
  )

  private val __pageInfo: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(typeCondition = "PageInfo", possibleTypes = listOf("PageInfo"))
      .selections(PageInfoSelections.selections).build()
  )

  /**
   * Unlike an edges connection, nodes returns the media directly and carries no per-edge data.
   */
  private val __media: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "nodes", type = Media.type.list()).selections(__nodes).build(),
    CompiledField.Builder(name = "pageInfo", type = PageInfo.type).selections(__pageInfo).build()
  )

  /**
   * perPage is the literal 25 rather than a variable, so every request asks for 25 media per page
   * and callers cannot change it. page, sort and onList come from operation variables. All four
   * values become part of the media field's cache key.
   */
  private val __studio: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(typeCondition = "Studio", possibleTypes = listOf("Studio"))
      .selections(StudioViewSelections.studioViewFields).build(),
    CompiledField.Builder(name = "media", type = MediaConnection.type).arguments(listOf(
      CompiledArgument.Builder(Studio.perPageArgument).value(25).build(),
      CompiledArgument.Builder(Studio.pageArgument).value(CompiledVariable("page")).build(),
      CompiledArgument.Builder(Studio.sortArgument).value(CompiledVariable("sort")).build(),
      CompiledArgument.Builder(Studio.onListArgument).value(CompiledVariable("onList")).build()
    )).selections(__media).build()
  )

  /**
   * Studio is looked up by the variable id.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "Studio", type = Studio.type).arguments(listOf(
      CompiledArgument.Builder(Query.studioId).value(CompiledVariable("id")).build()
    )).selections(__studio).build()
  )
}
