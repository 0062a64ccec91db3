/*
 * Describes, as Apollo compiled selections, the response shape of the UpdateUser mutation that
 * saves content display options. __root is the public entry point: its single UpdateUser field
 * takes three variable-bound arguments and reads back the user through the private __user list.
 * __user must stay declared above __root, because object properties initialize top to bottom and
 * __root captures the list at that moment.
 */
package moe.galraria.aluminium.selections

import app.graphql.util.ResourceHelpers.withVariable
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import moe.galraria.aluminium.fragment.selections.ContentOptionsFragmentSelections
import moe.galraria.aluminium.type.GraphQLInt
import moe.galraria.aluminium.type.GraphQLString
import moe.galraria.aluminium.type.Mutation
import moe.galraria.aluminium.type.User

public object SaveContentOptionsMutationSelections {
  /**
   * __typename comes first so the returned object can be matched against the fragment's User
   * condition. id sits outside the fragment, and GraphQL field merging combines it with any id the
   * fragment also selects.
   */
  private val __user: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "User",
      possibleTypes = listOf("User")
    ).selections(ContentOptionsFragmentSelections.selections).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    ).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "UpdateUser",
      type = User.objectType
    ).selections(
      __user
    ).arguments(listOf(withVariable(
          key = "displayAdultContent",
          builder = CompiledArgument.Builder(Mutation.displayAdultContent))
          , withVariable(
          key = "nameLanguage",
          builder = CompiledArgument.Builder(Mutation.staffNameLanguage))
          , withVariable(
          key = "titleLanguage",
          builder = CompiledArgument.Builder(Mutation.titleLanguage)))
        ).build()
  )
}
