/*
 * Describes the DeleteMediaListEntry mutation. Its one argument, defined by
 * Mutation.mediaListEntryId, is filled from the entryId variable, and only the deleted flag is
 * read from the Deleted result.
 */
package moe.galraria.aluminium.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import moe.galraria.aluminium.type.Deleted
import moe.galraria.aluminium.type.GraphQLBoolean
import moe.galraria.aluminium.type.Mutation

public object DeleteEntryMutationSelections {
  /**
   * deleted has no notNull wrapper, so a null flag in the response is accepted here.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "DeleteMediaListEntry",
      type = Deleted.type
    ).arguments(
      listOf(
        CompiledArgument.Builder(Mutation.mediaListEntryId).value(CompiledVariable("entryId")).build()
      )
    ).selections(
      listOf(
        CompiledField.Builder(
          name = "deleted",
          type = GraphQLBoolean.type
        ).build()
      )
    ).build()
  )
}
