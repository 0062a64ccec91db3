/*
 * Describes one page of a user's favourite anime as Apollo compiled selections. The tree runs
 * User(userId) → favourites → anime(page), then splits into edges and pageInfo. Each edge holds
 * favouriteOrder and a node carrying the MediaView fragment, and pageInfo carries the PageInfo
 * fragment. Every private list uses lists declared above it, and object properties initialize in
 * source order, so moving one lower would pass null upward.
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
import moe.galraria.aluminium.type.Favourites
import moe.galraria.aluminium.type.GraphQLInt
import moe.galraria.aluminium.type.GraphQLString
import moe.galraria.aluminium.type.Media
import moe.galraria.aluminium.type.MediaConnection
import moe.galraria.aluminium.type.MediaEdge
import moe.galraria.aluminium.type.PageInfo
import moe.galraria.aluminium.type.Query
import moe.galraria.aluminium.type.User

public object FavoriteAnimeQuerySelections {
  /**
   * __typename is selected beside the fragment so its possibleTypes can be matched: the MediaView
   * fields apply only when the node reads as Media. The node's non-null id is selected as well.
   */
  private val __media: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Media",
      possibleTypes = listOf(
        "Media"
      )
    ).selections(
      selections = MediaViewSelections.selections
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    ).build()
  )

  /**
   * Each edge reads favouriteOrder, a nullable Int, and the nullable node. edges itself is a
   * nullable list of nullable MediaEdge entries.
   */
  private val __node: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "favouriteOrder",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "node",
      type = Media.type
    ).selections(
      selections = __media
    ).build()
  )

  private val __edges: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "edges",
      type = MediaEdge.type.list()
    ).selections(
      selections = __node
    ).build()
  )

  private val __page: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "PageInfo",
      possibleTypes = listOf(
        "PageInfo"
      )
    ).selections(
      selections = PageInfoSelections.selections
    ).build()
  )

  private val __animes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "pageInfo",
      type = PageInfo.type
    ).selections(
      selections = __page
    ).build()
  )

  /**
   * __edges + __animes joins two lists into one, so the anime connection selects edges first and
   * pageInfo second. The page argument, defined by Favourites.pageArg1, is filled from the page
   * variable.
   */
  private val __favourites: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "anime",
      type = MediaConnection.type
    ).arguments(
      listOf(
        CompiledArgument.Builder(Favourites.pageArg1).value(CompiledVariable("page")).build()
      )
    ).selections(
      selections = __edges + __animes
    ).build()
  )

  /**
   * Next to favourites, the user's non-null id and __typename are read at this level.
   */
  private val __User: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "favourites",
      type = Favourites.type
    ).selections(
      selections = __favourites
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * The root User field's argument is defined by Query.reviewId and filled from the userId
   * variable.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "User",
      type = User.objectType
    ).arguments(
      listOf(
        CompiledArgument.Builder(Query.reviewId).value(CompiledVariable("userId")).build()
      )
    ).selections(__User).build()
  )
}
