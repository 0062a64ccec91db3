/*
 * Lists the fields read from one media list entry, flat apart from two date objects.
 * CollectionFragmentSelections and CurrentViewEntryFragmentSelections both embed it under a
 * MediaList type condition and supply the __typename it lacks, so a field added here is read in
 * both places.
 */
package moe.galraria.aluminium.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.notNull
import moe.galraria.aluminium.type.FuzzyDate
import moe.galraria.aluminium.type.GraphQLBoolean
import moe.galraria.aluminium.type.GraphQLFloat
import moe.galraria.aluminium.type.GraphQLInt
import moe.galraria.aluminium.type.GraphQLString
import moe.galraria.aluminium.type.Json
import moe.galraria.aluminium.type.MediaListStatus

public object EntryFragmentActualSelections {
  /**
   * Only id and mediaId are non-null; status, progress and every other field may be null.
   * advancedScores and customLists use the Json scalar, so no sub-fields are selected and each
   * value arrives whole. score is a Float, while progress and progressVolumes are Int. startedAt
   * and completedAt each select year, month and day separately, all nullable, so a date known only
   * by year arrives with month and day null.
   */
  public val selections: List<CompiledField> = listOf(CompiledField.Builder(name = "id",
      type = GraphQLInt.type.notNull()).build(), CompiledField.Builder(
      name = "status", type = MediaListStatus.type).build(), CompiledField.Builder(name =
      "progress", type = GraphQLInt.type).build(), CompiledField.Builder(name = "progressVolumes",
      type = GraphQLInt.type).build(), CompiledField.Builder(name = "score", type =
      GraphQLFloat.type).build(), CompiledField.Builder(name = "advancedScores", type = Json.type
      ).build(), CompiledField.Builder( name = "startedAt", type = FuzzyDate.type
      ).selections(listOf(CompiledField.Builder( name = "year", type = GraphQLInt.type
      ).build(), CompiledField.Builder( name = "month", type = GraphQLInt.type ).build(),
      CompiledField.Builder( name = "day", type = GraphQLInt.type ).build())).build(),
      CompiledField.Builder( name = "completedAt", type = FuzzyDate.type ).selections(listOf(
      CompiledField.Builder( name = "year", type = GraphQLInt.type ).build(),
      CompiledField.Builder( name = "month", type = GraphQLInt.type ).build(),
      CompiledField.Builder( name = "day", type = GraphQLInt.type ).build())).build(),
      CompiledField.Builder( name = "repeat", type = GraphQLInt.type ).build(),
      CompiledField.Builder( name = "notes", type = GraphQLString.type ).build(),
      CompiledField.Builder( name = "customLists", type = Json.type ).build(),
      CompiledField.Builder( name = "hiddenFromStatusLists",
      type = GraphQLBoolean.type ).build(), CompiledField.Builder(
      name = "private", type = GraphQLBoolean.type ).build(), CompiledField.Builder(
      name = "createdAt", type = GraphQLInt.type ).build(), CompiledField.Builder(
      name = "updatedAt", type = GraphQLInt.type ).build(), CompiledField.Builder(
      name = "mediaId", type = GraphQLInt.type.notNull()
      ).build())
}
