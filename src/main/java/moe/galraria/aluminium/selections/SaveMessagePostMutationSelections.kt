/*
 * Declares the selections used to read back the result of the SaveMessageActivity mutation. __root
 * holds the single mutation field with four variable-bound arguments and selects through
 * __messageActivity, which requests __typename and spreads the shared message-post fragment.
 */
package moe.galraria.aluminium.selections

import app.graphql.util.ResourceHelpers.withVariable
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import moe.galraria.aluminium.fragment.selections.MessagePostFragmentSelections
import moe.galraria.aluminium.type.GraphQLString
import moe.galraria.aluminium.type.MessageActivity
import moe.galraria.aluminium.type.Mutation

public object SaveMessagePostMutationSelections {
  /**
   * This list must stay above __root, since object properties initialize top to bottom and __root
   * takes the list at that point. The fragment's condition matches the field's own type, so the
   * spread applies to any returned activity.
   */
  private val __messageActivity: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "MessageActivity",
      possibleTypes = listOf("MessageActivity")
    ).selections(MessagePostFragmentSelections.selections).build()
  )

  /**
   * The result type lacks notNull, so a null activity is a valid response for this shape.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "SaveMessageActivity",
      type = MessageActivity.messageActivityType
    ).selections(
      __messageActivity
    ).arguments(listOf(withVariable(
          key = "id",
          builder = CompiledArgument.Builder(Mutation.messageId))
          , withVariable(
          key = "message",
          builder = CompiledArgument.Builder(Mutation.message))
          , withVariable(
          key = "private",
          builder = CompiledArgument.Builder(Mutation.privateMessage))
          , withVariable(
          key = "recipientId",
          builder = CompiledArgument.Builder(Mutation.recipientId)))
        ).build()
  )
}
