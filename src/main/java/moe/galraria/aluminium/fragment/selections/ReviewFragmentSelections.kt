/*
 * Gives the compiled selections for a review entry: id, the rating and ratingAmount counters,
 * score, the author, the viewer's userRating and the summary text.
 */
package moe.galraria.aluminium.fragment.selections

import app.graphql.util.ResourceHelpers
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.notNull
import moe.galraria.aluminium.type.GraphQLInt
import moe.galraria.aluminium.type.GraphQLString
import moe.galraria.aluminium.type.ReviewRating
import moe.galraria.aluminium.type.User

object ReviewFragmentSelections {
  val selections: List<CompiledField>

  init {
    // Only id is declared non-null at the top level. The author subtree follows the same pattern
    // as the post selections: __typename beside an inline User fragment from
    // UserViewBasicFragmentSelections, with id also selected directly so it is present at this
    // level regardless of what the fragment lists.
    selections = listOf(
      CompiledField.Builder(
        name = "id",
        type = GraphQLInt.type.notNull()
      ).build(),
      ResourceHelpers.createScalarField("rating", GraphQLInt.type),
      ResourceHelpers.createScalarField("ratingAmount", GraphQLInt.type),
      ResourceHelpers.createScalarField("score", GraphQLInt.type),
      CompiledField.Builder(
        name = "user",
        type = User.objectType
      ).selections(listOf(
        CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
          typeCondition = "User",
          possibleTypes = listOf("User")
        ).selections(UserViewBasicFragmentSelections.userViewBasicFields).build(),
        CompiledField.Builder(
          name = "id",
          type = GraphQLInt.type.notNull()
        ).build()
      )).build(),
      CompiledField.Builder(
        name = "userRating",
        type = ReviewRating.type
      ).build(),
      ResourceHelpers.createScalarField("summary", GraphQLString.type)
    )
  }
}
