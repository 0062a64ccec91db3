/*
 * Gives the selection tree for the ToggleActivitySubscription mutation, which returns an activity
 * union. The root field takes id and subscribe variables and selects __typename plus inline
 * fragments for MessageActivity, TextActivity and ListActivity. Each fragment re-selects
 * __typename and type, then nests a fragment on the same type whose fields come from
 * MessagePostFragmentSelections, PostStatusFragmentSelections or PostListFragmentSelections. A
 * result whose __typename matches none of the three yields only the root __typename.
 */
package moe.galraria.aluminium.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import app.graphql.util.ResourceHelpers.withVariable
import moe.galraria.aluminium.fragment.selections.MessagePostFragmentSelections
import moe.galraria.aluminium.fragment.selections.PostListFragmentSelections
import moe.galraria.aluminium.fragment.selections.PostStatusFragmentSelections
import moe.galraria.aluminium.type.ActivityType
import moe.galraria.aluminium.type.ActivityUnion
import moe.galraria.aluminium.type.GraphQLString
import moe.galraria.aluminium.type.Mutation

public object TogglePostSubscriptionMutationSelections {
  public val selections: List<CompiledSelection> = run {
    // The inner fragment has the same type condition as the outer one, so it applies whenever the
    // outer one does. The outer level adds __typename and the nullable type field around it.
    val MessageActivity: CompiledFragment = CompiledFragment.Builder(
      typeCondition = "MessageActivity",
      possibleTypes = listOf("MessageActivity")
    ).selections(listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "type",
        type = ActivityType.type
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "MessageActivity",
        possibleTypes = listOf("MessageActivity")
      ).selections(MessagePostFragmentSelections.selections).build()
    )).build()

    // TextActivity draws its nested fields from PostStatusFragmentSelections.
    val TextActivity: CompiledFragment = CompiledFragment.Builder(
      typeCondition = "TextActivity",
      possibleTypes = listOf("TextActivity")
    ).selections(listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "type",
        type = ActivityType.type
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "TextActivity",
        possibleTypes = listOf("TextActivity")
      ).selections(PostStatusFragmentSelections.selections).build()
    )).build()

    // ListActivity draws its nested fields from PostListFragmentSelections.
    val ListActivity: CompiledFragment = CompiledFragment.Builder(
      typeCondition = "ListActivity",
      possibleTypes = listOf("ListActivity")
    ).selections(listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "type",
        type = ActivityType.type
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "ListActivity",
        possibleTypes = listOf("ListActivity")
      ).selections(PostListFragmentSelections.selections).build()
    )).build()

    // ActivityUnion.type has no notNull, so the mutation result may be null.
    val root = ActivityUnion.type
    // Arguments come from Mutation.subscribeActivityId and Mutation.activitySubscribe, bound to
    // the variables id and subscribe.
    listOf(CompiledField.Builder(
      name = "ToggleActivitySubscription",
      type = root
    ).arguments(listOf(
      withVariable("id", CompiledArgument.Builder(Mutation.subscribeActivityId)),
      withVariable("subscribe", CompiledArgument.Builder(Mutation.activitySubscribe))
    )).selections(listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      MessageActivity,
      TextActivity,
      ListActivity
    )).build())
  }
}
