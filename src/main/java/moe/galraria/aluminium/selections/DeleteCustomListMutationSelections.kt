/*
 * Describes the DeleteCustomList mutation as one root field with two arguments, filled from the
 * operation variables listName and type. From the Deleted result it reads only the nullable
 * Boolean deleted.
 */
package moe.galraria.aluminium.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import moe.galraria.aluminium.type.Deleted
import moe.galraria.aluminium.type.GraphQLBoolean
import moe.galraria.aluminium.type.Mutation

public object DeleteCustomListMutationSelections {
  /**
   * The argument definitions come from Mutation.customList and Mutation.listType, and each value
   * is looked up by name among the operation's variables.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "DeleteCustomList",
      type = Deleted.type
    ).arguments(
      listOf(
        CompiledArgument.Builder(Mutation.customList).value(CompiledVariable("listName")).build(),
        CompiledArgument.Builder(Mutation.listType).value(CompiledVariable("type")).build()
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
