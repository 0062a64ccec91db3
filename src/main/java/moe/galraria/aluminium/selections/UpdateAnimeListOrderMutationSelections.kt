/*
 * Builds the compiled selection for a mutation that sends the anime list options to the UpdateUser
 * field and selects only the user's id and __typename, both marked non-null with notNull().
 */
package moe.galraria.aluminium.selections

import app.graphql.util.ResourceHelpers
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import moe.galraria.aluminium.type.GraphQLInt
import moe.galraria.aluminium.type.GraphQLString
import moe.galraria.aluminium.type.Mutation
import moe.galraria.aluminium.type.User

public object UpdateAnimeListOrderMutationSelections {
  /**
   * ResourceHelpers.singletonFieldList takes the field builder, with its one options argument from
   * singletonArgumentList, and the sub-selections as a separate list, so the outer field is never
   * built here.
   */
  public val selections: List<CompiledSelection> = ResourceHelpers.singletonFieldList(CompiledField.Builder(
      name = "UpdateUser",
      type = User.type
  ).arguments(ResourceHelpers.singletonArgumentList("options",
      CompiledArgument.Builder(
        Mutation.animeListOptions)
      )
    ),
    listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build()))}
