/*
 * Describes the response shape of the SaveMediaListEntry mutation for Apollo's compiled-selection
 * machinery. __root holds one SaveMediaListEntry field whose result is read through __mediaList,
 * which adds __typename and spreads the shared entry fragment for MediaList. Fourteen arguments
 * are attached, each built by withVariable from a key string and an argument definition on
 * Mutation. __mediaList must be declared before __root because object initializers run in order.
 */
package moe.galraria.aluminium.selections

import app.graphql.util.ResourceHelpers.withVariable
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import moe.galraria.aluminium.fragment.selections.EntryFragmentActualSelections
import moe.galraria.aluminium.type.GraphQLString
import moe.galraria.aluminium.type.MediaList
import moe.galraria.aluminium.type.Mutation

public object SaveEntryMutationSelections {
  /**
   * The fragment's type condition and its only possible type are both MediaList, the same type as
   * the field, so the spread applies whenever an entry comes back. __typename lets the client
   * confirm that match.
   */
  private val __mediaList: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "MediaList",
      possibleTypes = listOf("MediaList")
    ).selections(EntryFragmentActualSelections.selections).build()
  )

  /**
   * MediaList.type is not wrapped in notNull, so an absent entry is a valid result for this shape.
   * Each key is paired with its definition only inside one withVariable call, and several keys
   * differ from their definition's name, so edit both sides of a pair together.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "SaveMediaListEntry",
      type = MediaList.type
    ).selections(
      __mediaList
    ).arguments(listOf(withVariable(
          key = "advancedScores",
          builder = CompiledArgument.Builder(Mutation.advancedScores))
          , withVariable(
          key = "completedAt",
          builder = CompiledArgument.Builder(Mutation.completedAt))
          , withVariable(
          key = "customLists",
          builder = CompiledArgument.Builder(Mutation.customLists))
          , withVariable(
          key = "hidden",
          builder = CompiledArgument.Builder(Mutation.hiddenFromStatusLists))
          , withVariable(
          key = "saveMediaListEntryId",
          builder = CompiledArgument.Builder(Mutation.userOptionsId))
          , withVariable(
          key = "mediaId",
          builder = CompiledArgument.Builder(Mutation.mediaId))
          , withVariable(
          key = "notes",
          builder = CompiledArgument.Builder(Mutation.notes))
          , withVariable(
          key = "private",
          builder = CompiledArgument.Builder(Mutation.privateEntry))
          , withVariable(
          key = "progress",
          builder = CompiledArgument.Builder(Mutation.progress))
          , withVariable(
          key = "progressVolumes",
          builder = CompiledArgument.Builder(Mutation.progressVolumes))
          , withVariable(
          key = "repeat",
          builder = CompiledArgument.Builder(Mutation.repeat))
          , withVariable(
          key = "score",
          builder = CompiledArgument.Builder(Mutation.score))
          , withVariable(
          key = "startedAt",
          builder = CompiledArgument.Builder(Mutation.startedAt))
          , withVariable(
          key = "status",
          builder = CompiledArgument.Builder(Mutation.status)))
        ).build()
  )
}
