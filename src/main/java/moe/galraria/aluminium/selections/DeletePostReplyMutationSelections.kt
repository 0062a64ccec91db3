/*
 * Describes the DeleteActivityReply mutation. Its single argument, defined by
 * Mutation.threadEditId, takes the id variable, and only the nullable Boolean deleted is read
 * back.
 */
package moe.galraria.aluminium.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import moe.galraria.aluminium.type.Deleted
import moe.galraria.aluminium.type.GraphQLBoolean
import moe.galraria.aluminium.type.Mutation

public object DeletePostReplyMutationSelections {
  /**
   * The whole tree is this one list; no nested private lists exist, so there is no declaration
   * order to keep.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "DeleteActivityReply",
      type = Deleted.type
    ).arguments(
      listOf(
        CompiledArgument.Builder(Mutation.threadEditId).value(CompiledVariable("id")).build()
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
