/*
 * Describes the selection for a single MediaList lookup whose mediaId argument is a fixed literal,
 * while userId and userName come from the variables userId and username. Only the non-null id of
 * the entry is selected.
 */
package moe.galraria.aluminium.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import moe.galraria.aluminium.type.GraphQLInt
import moe.galraria.aluminium.type.MediaList
import moe.galraria.aluminium.type.Query

object UserPrivateCheckQuerySelections {
    /**
     * The variable is spelled username while its argument is userName. The lookup uses the
     * variable's name, so it must match the operation's variable name exactly, case included.
     */
    val selections =
        listOf(
            CompiledField.Builder(
                name = "MediaList",
                type = MediaList.type
            ).arguments(
                listOf(
                    CompiledArgument.Builder(
                        Query.mediaId
                    ).value(
                        12679
                    ).build(),
                    CompiledArgument.Builder(
                        Query.userId
                    ).value(
                        CompiledVariable("userId")
                    ).build(),
                    CompiledArgument.Builder(
                        Query.userName
                    ).value(
                        CompiledVariable("username")
                    ).build()
                )
            ).selections(
                listOf(
                    CompiledField.Builder(
                        name = "id",
                        type = GraphQLInt.type.notNull()
                    ).build()
                )
            ).build()
        )
}
