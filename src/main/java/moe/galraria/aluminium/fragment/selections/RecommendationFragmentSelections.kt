/*
 * Describes the compiled selections for a recommendation: its id, rating and the viewer's
 * userRating, plus two Media objects, the source media and the recommended one.
 */
package moe.galraria.aluminium.fragment.selections

import app.graphql.util.ResourceHelpers
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.notNull
import moe.galraria.aluminium.type.GraphQLInt
import moe.galraria.aluminium.type.GraphQLString
import moe.galraria.aluminium.type.Media
import moe.galraria.aluminium.type.RecommendationRating

object RecommendationFragmentSelections {
  val selections: List<CompiledField>

  init {
    // Both media subtrees carry the same three entries: __typename, an inline Media fragment
    // holding MediaViewSelections.selections, and id. Media is built with chained Builder calls.
    // MediaRecommendation goes through ResourceHelpers.createObjectField and fills its fragment by
    // assigning the builder's selections property inside apply. An edit to one subtree has to be
    // copied into the other by hand to keep them alike.
    selections = listOf(
      CompiledField.Builder(
        name = "id",
        type = GraphQLInt.type.notNull()
      ).build(),
      ResourceHelpers.createScalarField("rating", GraphQLInt.type),
      CompiledField.Builder(
        name = "userRating",
        type = RecommendationRating.type
      ).build(),
      CompiledField.Builder(
        name = "media",
        type = Media.type
      ).selections(listOf(
        CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
          typeCondition = "Media",
          possibleTypes = listOf("Media")
        ).selections(MediaViewSelections.selections).build(),
        CompiledField.Builder(
          name = "id",
          type = GraphQLInt.type.notNull()
        ).build()
      )).build(),
      ResourceHelpers.createObjectField("mediaRecommendation", Media.type, listOf(
        CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
          typeCondition = "Media",
          possibleTypes = listOf("Media")
        ).apply { selections = MediaViewSelections.selections }.build(),
        CompiledField.Builder(
          name = "id",
          type = GraphQLInt.type.notNull()
        ).build()
      ))
    )
  }
}
