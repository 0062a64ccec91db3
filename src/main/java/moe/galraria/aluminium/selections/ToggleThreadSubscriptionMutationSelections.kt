/*
 * Builds a fixed Apollo compiled selection for a mutation that calls the ToggleThreadSubscription
 * field with subscribe and id arguments and reads back only the thread's isSubscribed flag.
 */
package moe.galraria.aluminium.selections

import app.graphql.util.ResourceHelpers
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import moe.galraria.aluminium.type.GraphQLBoolean
import moe.galraria.aluminium.type.Mutation
import moe.galraria.aluminium.type.Thread

public object ToggleThreadSubscriptionMutationSelections {
  /**
   * The list is built once, when the object is first accessed, and each of the two arguments is
   * wrapped by ResourceHelpers.withVariable under its listed name.
   */
  public val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ToggleThreadSubscription",
      type = Thread.type
    ).arguments(listOf(
      ResourceHelpers.withVariable("subscribe", CompiledArgument.Builder(
        Mutation.threadSubscribe
      )), 
      ResourceHelpers.withVariable("id", CompiledArgument.Builder(
        Mutation.threadId
      ))
    )).selections(listOf(CompiledField.Builder(
      name = "isSubscribed",
      type = GraphQLBoolean.type
    ).build()))
    .build()
  )}
