/*
 * Builds the compiled selection for the SaveMediaListEntry mutation field. It passes entryId,
 * progress and progressVolumes arguments and selects __typename plus an inline fragment on
 * MediaList whose fields are reused from EntryFragmentActualSelections.
 */
package moe.galraria.aluminium.selections

import app.graphql.util.ResourceHelpers
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import moe.galraria.aluminium.fragment.selections.EntryFragmentActualSelections
import moe.galraria.aluminium.type.GraphQLString
import moe.galraria.aluminium.type.MediaList
import moe.galraria.aluminium.type.Mutation

public object UpdateProgressMutationSelections {
  /**
   * singletonFieldListWithArguments takes the argument array first, then the field builder, then
   * the sub-selections. __typename is selected beside the fragment because the fragment's fields
   * apply only when the returned object's type is MediaList, the single possible type listed.
   */
  public val selections: List<CompiledSelection> = ResourceHelpers.singletonFieldListWithArguments(
      arrayOf(ResourceHelpers.withVariable("entryId", CompiledArgument.Builder(
        Mutation.userOptionsId
      )), 
      ResourceHelpers.withVariable("progress", CompiledArgument.Builder(
        Mutation.progress
      )), 
      ResourceHelpers.withVariable("progressVolumes", CompiledArgument.Builder(
        Mutation.progressVolumes
      ))), CompiledField.Builder(
      name = "SaveMediaListEntry",
      type = MediaList.type
    ),
    listOf(CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(), 
    CompiledFragment.Builder(
      typeCondition = "MediaList",
      possibleTypes = listOf(
        "MediaList"
      )
    ).selections(EntryFragmentActualSelections.selections)
    .build()))}
