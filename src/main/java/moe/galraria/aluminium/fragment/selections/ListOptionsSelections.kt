/*
 * Describes a user's activity and list settings as a tree of compiled selections three levels
 * deep. Root holds options and mediaListOptions, which in turn hold per-status activity toggles
 * and separate anime and manga list settings. Each nested list is declared above the list that
 * uses it, because object properties initialize top to bottom and a reference to a later one would
 * yield null. Only id and __typename in root are non-null.
 */
package moe.galraria.aluminium.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import moe.galraria.aluminium.type.GraphQLBoolean
import moe.galraria.aluminium.type.GraphQLInt
import moe.galraria.aluminium.type.GraphQLString
import moe.galraria.aluminium.type.Json
import moe.galraria.aluminium.type.ListActivityOption
import moe.galraria.aluminium.type.MediaListOptions
import moe.galraria.aluminium.type.MediaListStatus
import moe.galraria.aluminium.type.MediaListTypeOptions
import moe.galraria.aluminium.type.ScoreFormat
import moe.galraria.aluminium.type.UserOptions

object ListOptionsSelections {
  /**
   * Each entry pairs a MediaListStatus with a disabled flag, and both may be null.
   */
  private val __disabledListActivity = listOf<CompiledField>(
    CompiledField.Builder(
      name = "type",
      type = MediaListStatus.type
    ).build(), CompiledField.Builder(
      name = "disabled",
      type = GraphQLBoolean.type
    ).build()
  )


  /**
   * disabledListActivity is a nullable list of ListActivityOption objects, and each element is
   * read with the type and disabled subfields above.
   */
  private val __options = listOf<CompiledField>(
    CompiledField.Builder(
      name = "activityMergeTime",
      type = GraphQLInt.type
    ).build(), CompiledField.Builder(
      name = "disabledListActivity",
      type = ListActivityOption.type.list()
      ).selections(__disabledListActivity).build()
  )


  /**
   * customLists and sectionOrder are nullable lists of strings. theme is one Json value whose
   * inner shape is not described by this selection.
   */
  private val __mangaList = listOf<CompiledField>(
    CompiledField.Builder(
      name = "splitCompletedSectionByFormat",
      type = GraphQLBoolean.type
    ).build(), CompiledField.Builder(
      name = "advancedScoringEnabled",
      type = GraphQLBoolean.type
      ).build(), CompiledField.Builder(
      name = "customLists",
      type = GraphQLString.type.list()
      ).build(), CompiledField.Builder(
      name = "sectionOrder",
      type = GraphQLString.type.list()
      ).build(), CompiledField.Builder(
      name = "theme",
      type = Json.type
      ).build()
  )


  /**
   * Matches __mangaList field for field but is a separate list, so a field added to one is not
   * picked up by the other.
   */
  private val __animeList = listOf<CompiledField>(
    CompiledField.Builder(
      name = "splitCompletedSectionByFormat",
      type = GraphQLBoolean.type
    ).build(), CompiledField.Builder(
      name = "advancedScoringEnabled",
      type = GraphQLBoolean.type
      ).build(), CompiledField.Builder(
      name = "customLists",
      type = GraphQLString.type.list()
      ).build(), CompiledField.Builder(
      name = "sectionOrder",
      type = GraphQLString.type.list()
      ).build(), CompiledField.Builder(
      name = "theme",
      type = Json.type
      ).build()
  )


  /**
   * mangaList and animeList share the MediaListTypeOptions type, but each is attached to its own
   * list above.
   */
  private val __mediaListOptions = listOf<CompiledField>(
    CompiledField.Builder(
      name = "scoreFormat",
      type = ScoreFormat.type
    ).build(), CompiledField.Builder(
      name = "rowOrder",
      type = GraphQLString.type
      ).build(), CompiledField.Builder(
      name = "mangaList",
      type = MediaListTypeOptions.type
      ).selections(__mangaList).build(), CompiledField.Builder(
      name = "animeList",
      type = MediaListTypeOptions.type
      ).selections(__animeList).build()
  )

  /**
   * Root combines the two object fields with the non-null id and __typename, so the concrete type
   * of the owning object is known.
   */
  val root = listOf<CompiledField>(
    CompiledField.Builder(
      name = "options",
      type = UserOptions.type
    ).selections(__options).build(), CompiledField.Builder(
      name = "mediaListOptions",
      type = MediaListOptions.type
      ).selections(__mediaListOptions).build(), CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build()
  )
}
