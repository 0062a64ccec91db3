/*
 * Lists the compiled Apollo selections for a single reply: its id, the id of its activity, the
 * timestamp, like state and count, text, and the author. PostListFragmentSelections and
 * PostStatusFragmentSelections embed this list under their replies field.
 */
package moe.galraria.aluminium.fragment.selections

import app.graphql.util.ResourceHelpers
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.notNull
import moe.galraria.aluminium.type.GraphQLBoolean
import moe.galraria.aluminium.type.GraphQLInt
import moe.galraria.aluminium.type.GraphQLString
import moe.galraria.aluminium.type.User

object PostReplyFragmentSelections {
  val selections: List<CompiledField>

  init {
    // Only id, createdAt and likeCount are wrapped in notNull(). The author subtree pairs
    // __typename with an inline User fragment taken from UserViewBasicFragmentSelections and also
    // selects id directly.
    selections = listOf(
      CompiledField.Builder(
        name = "id",
        type = GraphQLInt.type.notNull()
      ).build(),
      ResourceHelpers.createScalarField("activityId", GraphQLInt.type),
      CompiledField.Builder(
        name = "createdAt",
        type = GraphQLInt.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "isLiked",
        type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
        name = "likeCount",
        type = GraphQLInt.type.notNull()
      ).build(),
      ResourceHelpers.createScalarField("text", GraphQLString.type),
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
      )).build()
    )
  }
}
