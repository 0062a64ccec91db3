/*
 * Describes one page of a user's favourite characters as Apollo compiled selections. The tree runs
 * User(userId) → favourites → characters(page), then splits into edges and pageInfo. Each edge
 * holds favouriteOrder and a node carrying the CharacterFragment fields, and pageInfo carries the
 * PageInfo fragment. Each private list uses lists declared above it, and object properties
 * initialize in source order, so reordering them would pass null upward.
 */
package moe.galraria.aluminium.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import moe.galraria.aluminium.fragment.selections.CharacterFragmentSelections
import moe.galraria.aluminium.fragment.selections.PageInfoSelections
import moe.galraria.aluminium.type.CharacterConnection
import moe.galraria.aluminium.type.CharacterEdge
import moe.galraria.aluminium.type.Favourites
import moe.galraria.aluminium.type.GraphQLInt
import moe.galraria.aluminium.type.GraphQLString
import moe.galraria.aluminium.type.PageInfo
import moe.galraria.aluminium.type.Query
import moe.galraria.aluminium.type.User
import moe.galraria.aluminium.type.Character

public object FavoriteCharactersQuerySelections {
  /**
   * __typename is read so the fragment's possibleTypes can be matched: the CharacterFragment
   * fields apply only to a Character. Unlike the anime query, no separate id field is selected on
   * the node.
   */
  private val __character: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Character",
      possibleTypes = listOf(
        "Character"
      )
    ).selections(
      selections = CharacterFragmentSelections.selections
    ).build()
  )

  /**
   * Each edge reads favouriteOrder, a nullable Int, and the nullable Character node. edges is a
   * nullable list whose entries may also be null.
   */
  private val __node: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "favouriteOrder",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "node",
      type = Character.type
    ).selections(
      selections = __character
    ).build()
  )

  private val __edges: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "edges",
      type = CharacterEdge.type.list()
    ).selections(
      selections = __node
    ).build()
  )

  /**
   * The PageInfo fragment fields are included only when __typename reads PageInfo, the sole
   * possible type listed.
   */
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

  private val __characters: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "pageInfo",
      type = PageInfo.type
    ).selections(
      selections = __page
    ).build()
  )

  /**
   * __edges + __characters joins the two lists, so the characters connection selects edges
   * followed by pageInfo. Its page argument, defined by Favourites.pageArg3, takes the page
   * variable.
   */
  private val __favourites: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "characters",
      type = CharacterConnection.type
    ).arguments(
      listOf(
        CompiledArgument.Builder(Favourites.pageArg3).value(CompiledVariable("page")).build()
      )
    ).selections(
      selections = __edges + __characters
    ).build()
  )

  /**
   * Next to favourites, the user's non-null id and __typename are read here.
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
   * The root User field takes its argument, defined by Query.reviewId, from the userId variable.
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
