/*
 * Lists the fields the content-options query reads from Viewer, a root field that takes no
 * arguments: its __typename, the shared content-options fields applied when the type is User, and
 * a non-null id.
 */
package moe.galraria.aluminium.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import moe.galraria.aluminium.fragment.selections.ContentOptionsFragmentSelections
import moe.galraria.aluminium.type.GraphQLInt
import moe.galraria.aluminium.type.GraphQLString
import moe.galraria.aluminium.type.User

object GetContentOptionsQuerySelections {
    /**
     * __typename must be read so that the User type condition can be checked against the response.
     */
    private val __viewer: List<CompiledSelection> = listOf(
            CompiledField.Builder(
        name = "__typename",
            type = GraphQLString.type.notNull(),
            ).build(),
            CompiledFragment.Builder(
        typeCondition = "User",
            possibleTypes = listOf("User"),
            ).selections(selections = ContentOptionsFragmentSelections.selections).build(),
            CompiledField.Builder(
        name = "id",
            type = GraphQLInt.type.notNull(),
            ).build(),
            )
    val selections: List<CompiledSelection> = listOf(CompiledField.Builder(
        name = "Viewer",
            type = User.type,
            ).selections(selections = __viewer).build())
}
