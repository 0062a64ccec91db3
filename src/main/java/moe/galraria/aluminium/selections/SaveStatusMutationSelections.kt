/*
 * Describes the selections read for the SaveTextActivity mutation result: a __typename field plus
 * the shared status fragment, under a root field that takes two variable-bound arguments.
 * __textActivity is private and used only by __root, which must be declared after it since object
 * properties initialize top to bottom.
 */
package moe.galraria.aluminium.selections

import app.graphql.util.ResourceHelpers.withVariable
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import moe.galraria.aluminium.fragment.selections.PostStatusFragmentSelections
import moe.galraria.aluminium.type.GraphQLString
import moe.galraria.aluminium.type.Mutation
import moe.galraria.aluminium.type.TextActivity

public object SaveStatusMutationSelections {
  private val __textActivity: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "TextActivity",
      possibleTypes = listOf("TextActivity")
    ).selections(PostStatusFragmentSelections.selections).build()
  )

  /**
   * TextActivity.objectType has no notNull, so the parsed result allows a missing activity.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "SaveTextActivity",
      type = TextActivity.objectType
    ).selections(
      __textActivity
    ).arguments(listOf(withVariable(
          key = "id",
          builder = CompiledArgument.Builder(Mutation.replyTargetId))
          , withVariable(
          key = "text",
          builder = CompiledArgument.Builder(Mutation.replyText)))
        ).build()
  )
}
