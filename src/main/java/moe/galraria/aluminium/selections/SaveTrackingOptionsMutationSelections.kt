/*
 * Describes, as an Apollo compiled selection tree, the fields read back from the UpdateUser
 * mutation. It is one root field of User type taking six variable-bound arguments, and its result
 * selects __typename, the fields of a tracking-options fragment on User, and a non-null id. The
 * tree is built once, when the object initializes, and every reader shares it.
 */
package moe.galraria.aluminium.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import app.graphql.util.ResourceHelpers.withVariable
import moe.galraria.aluminium.fragment.selections.TrackingOptionsFragmentSelections
import moe.galraria.aluminium.type.GraphQLInt
import moe.galraria.aluminium.type.GraphQLString
import moe.galraria.aluminium.type.Mutation
import moe.galraria.aluminium.type.User

public object SaveTrackingOptionsMutationSelections {
  public val selections: List<CompiledSelection> = run {
    val __typename: CompiledField = CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build()

    // This fragment applies only when the returned __typename is User, and its field list comes
    // from TrackingOptionsFragmentSelections.trackingOptionsFields.
    val trackingOptionsFragment: CompiledFragment = CompiledFragment.Builder(
      typeCondition = "User",
      possibleTypes = listOf("User")
    ).selections(TrackingOptionsFragmentSelections.trackingOptionsFields).build()

    val id: CompiledField = CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    ).build()

    // User.objectType is used without notNull, so the UpdateUser result may be null.
    val root = User.objectType
    listOf(CompiledField.Builder(
      name = "UpdateUser",
      type = root
    ).arguments(listOf(
      withVariable("activityMergeTime", CompiledArgument.Builder(Mutation.activityMergeTime)),
      withVariable("animeListOptions", CompiledArgument.Builder(Mutation.animeListOptions)),
      withVariable("disabledListActivity", CompiledArgument.Builder(Mutation.disabledListActivity)),
      withVariable("mangaListOptions", CompiledArgument.Builder(Mutation.mangaListOptions)),
      withVariable("rowOrder", CompiledArgument.Builder(Mutation.rowOrder)),
      withVariable("scoreFormat", CompiledArgument.Builder(Mutation.scoreFormat))
    )).selections(listOf(
      __typename,
      trackingOptionsFragment,
      id
    )).build())
  }
}
