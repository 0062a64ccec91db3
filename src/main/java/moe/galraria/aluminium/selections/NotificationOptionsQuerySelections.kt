/*
 * Defines the Apollo selection tree for the current viewer's notification settings. The Viewer
 * root field takes no arguments and returns the user's __typename, the fields of
 * NotificationOptionsFragmentSelections and a non-null id.
 */
package moe.galraria.aluminium.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import moe.galraria.aluminium.fragment.selections.NotificationOptionsFragmentSelections
import moe.galraria.aluminium.type.GraphQLInt
import moe.galraria.aluminium.type.GraphQLString
import moe.galraria.aluminium.type.User

object NotificationOptionsQuerySelections {
    /**
     * The fragment applies only when __typename reads User, which is why __typename is selected
     * alongside it. id sits outside the fragment, so it is read whatever the fragment contains.
     */
    val selections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "Viewer",
            type = User.objectType
        ).selections(
            listOf(
                CompiledField.Builder(
                    name = "__typename",
                    type = GraphQLString.type.notNull()
                ).build(), CompiledFragment.Builder("User", listOf("User")).selections(
                    NotificationOptionsFragmentSelections.selections
                ).build(), CompiledField.Builder(
                    name = "id",
                    type = GraphQLInt.type.notNull()
                ).build()
            )
        ).build()
    )
}
