/*
 * Describes the tracking-options fields selected on a user object as an Apollo CompiledField tree.
 * Inside run, the local lists are built innermost first: the per-type list settings feed
 * mediaListOptionsSelections, and the activity settings feed optionsSelections. Both are then
 * attached to the top-level list alongside id and __typename.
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

object TrackingOptionsFragmentSelections {
  val trackingOptionsFields: List<CompiledField> = run {
    // mangaListSelections and animeListSelections hold the same three fields but are separate
    // lists, so editing one leaves the other unchanged. theme is typed Json and has no nested
    // selections.
    val mangaListSelections = listOf(
      CompiledField.Builder(
        name = "splitCompletedSectionByFormat",
        type = GraphQLBoolean.type
      )
      .build(),
      CompiledField.Builder(
        name = "advancedScoringEnabled",
        type = GraphQLBoolean.type
      )
      .build(),
      CompiledField.Builder(
        name = "theme",
        type = Json.type
      )
      .build()
    )
    val animeListSelections = listOf(
      CompiledField.Builder(
        name = "splitCompletedSectionByFormat",
        type = GraphQLBoolean.type
      )
      .build(),
      CompiledField.Builder(
        name = "advancedScoringEnabled",
        type = GraphQLBoolean.type
      )
      .build(),
      CompiledField.Builder(
        name = "theme",
        type = Json.type
      )
      .build()
    )
    // scoreFormat and rowOrder have no nested selections, so each is a leaf value. mangaList and
    // animeList share the MediaListTypeOptions type, but each points at its own list.
    val mediaListOptionsSelections = listOf(
      CompiledField.Builder(
        name = "scoreFormat",
        type = ScoreFormat.type
      )
      .build(),
      CompiledField.Builder(
        name = "rowOrder",
        type = GraphQLString.type
      )
      .build(),
      CompiledField.Builder(
        name = "mangaList",
        type = MediaListTypeOptions.type
      )
      .selections(
        mangaListSelections
      )
      .build(),
      CompiledField.Builder(
        name = "animeList",
        type = MediaListTypeOptions.type
      )
      .selections(
        animeListSelections
      )
      .build()
    )
    // disabledListActivity is a nullable list of ListActivityOption, and each element selects type
    // and disabled, both nullable.
    val optionsSelections = listOf(
      CompiledField.Builder(
        name = "activityMergeTime",
        type = GraphQLInt.type
      )
      .build(),
      CompiledField.Builder(
        name = "disabledListActivity",
        type = ListActivityOption.type.list()
      )
      .selections(
        listOf(
          CompiledField.Builder(
            name = "type",
            type = MediaListStatus.type
          )
          .build(),
          CompiledField.Builder(
            name = "disabled",
            type = GraphQLBoolean.type
          )
          .build()
        )
      )
      .build()
    )
    // Only id and __typename are notNull at this level; mediaListOptions and options may each be
    // null as a whole.
    listOf(
      CompiledField.Builder(
        name = "mediaListOptions",
        type = MediaListOptions.type
      )
      .selections(
        mediaListOptionsSelections
      )
      .build(),
      CompiledField.Builder(
        name = "options",
        type = UserOptions.type
      )
      .selections(
        optionsSelections
      )
      .build(),
      CompiledField.Builder(
        name = "id",
        type = GraphQLInt.type.notNull()
      )
      .build(),
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      )
      .build()
    )
  }
}
