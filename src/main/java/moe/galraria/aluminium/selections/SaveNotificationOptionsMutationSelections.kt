/*
 * Describes the response shape of the UpdateUser mutation used to save notification settings. It
 * has the same root field and User type as the content-options selections, but takes two arguments
 * and spreads a different fragment. Both send UpdateUser yet read back different user fields.
 */
package moe.galraria.aluminium.selections

import app.graphql.util.ResourceHelpers.withVariable
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import moe.galraria.aluminium.fragment.selections.NotificationOptionsFragmentSelections
import moe.galraria.aluminium.type.GraphQLInt
import moe.galraria.aluminium.type.GraphQLString
import moe.galraria.aluminium.type.Mutation
import moe.galraria.aluminium.type.User

public object SaveNotificationOptionsMutationSelections {
  /**
   * id is selected beside the fragment spread. If the fragment also selects id, GraphQL merges the
   * two into one response field.
   */
  private val __user: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "User",
      possibleTypes = listOf("User")
    ).selections(NotificationOptionsFragmentSelections.selections).build(),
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
          key = "airingNotifications",
          builder = CompiledArgument.Builder(Mutation.airingNotifications))
          , withVariable(
          key = "notificationOptions",
          builder = CompiledArgument.Builder(Mutation.notificationOptions)))
        ).build()
  )
}
