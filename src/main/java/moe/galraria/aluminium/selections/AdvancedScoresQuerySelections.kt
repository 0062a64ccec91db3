/*
 * Describes, as Apollo compiled selections, a query on Viewer. It reads the viewer's non-null id
 * and __typename plus mediaListOptions → animeList → advancedScoring, which is a nullable list of
 * nullable strings. The private __Viewer list holds the fields under Viewer, and the public Viewer
 * list hangs them under the root field.
 */
package moe.galraria.aluminium.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import moe.galraria.aluminium.type.GraphQLInt
import moe.galraria.aluminium.type.GraphQLString
import moe.galraria.aluminium.type.MediaListOptions
import moe.galraria.aluminium.type.MediaListTypeOptions
import moe.galraria.aluminium.type.User

public object AdvancedScoresQuerySelections {
  private val __Viewer: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "mediaListOptions",
      type = MediaListOptions.type
    ).selections(
      listOf(
        CompiledField.Builder(
          name = "animeList",
          type = MediaListTypeOptions.type
        ).selections(
          listOf(
            CompiledField.Builder(
              name = "advancedScoring",
              type = GraphQLString.type.list()
            ).build()
          )
        ).build()
      )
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
   * __Viewer must stay declared above this list: object properties initialize in source order, so
   * a later declaration would hand selections a null.
   */
  public val Viewer: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "Viewer",
      type = User.objectType
    ).selections(__Viewer).build()
  )
}
