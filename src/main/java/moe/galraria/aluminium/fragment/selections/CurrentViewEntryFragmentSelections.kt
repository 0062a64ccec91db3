/*
 * Selects one media list entry: the MediaList fields from EntryFragmentActualSelections, then its
 * media with the MediaViewSelections fields, next airing episode and id. It matches the entry
 * shape in CollectionFragmentSelections except for the added nextAiringEpisode branch, which
 * reuses NextAiringEpisodeSelections under an AiringSchedule condition.
 */
package moe.galraria.aluminium.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import moe.galraria.aluminium.type.AiringSchedule
import moe.galraria.aluminium.type.GraphQLInt
import moe.galraria.aluminium.type.GraphQLString
import moe.galraria.aluminium.type.Media

public object CurrentViewEntryFragmentSelections {
  /**
   * The list is typed as CompiledSelection because a fragment sits at the top level beside fields.
   * nextAiringEpisode is nullable, so it may be null while the rest of media is present.
   */
  public val selections: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "__typename", type = GraphQLString.type.notNull()
      ).build(), CompiledFragment.Builder(
      typeCondition = "MediaList", possibleTypes = listOf("MediaList")
      ).selections(EntryFragmentActualSelections.selections).build(), CompiledField.Builder(
      name = "media", type = Media.type
      ).selections(listOf(CompiledField.Builder(
      name = "__typename", type = GraphQLString.type.notNull()
      ).build(), CompiledFragment.Builder(
      typeCondition = "Media", possibleTypes = listOf("Media")
      ).selections(MediaViewSelections.selections).build(), CompiledField.Builder(
      name = "nextAiringEpisode", type = AiringSchedule.type
      ).selections(listOf(CompiledField.Builder(
      name = "__typename", type = GraphQLString.type.notNull()
      ).build(), CompiledFragment.Builder(
      typeCondition = "AiringSchedule", possibleTypes = listOf("AiringSchedule")
      ).selections(NextAiringEpisodeSelections.selections).build())).build(),
      CompiledField.Builder( name = "id",
      type = GraphQLInt.type.notNull() ).build())).build())
}
