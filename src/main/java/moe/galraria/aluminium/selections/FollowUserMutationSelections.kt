/*
 * Builds the compiled Apollo field tree for a mutation that toggles following a user given by
 * $userId. The ToggleFollow field returns a User, whose fields come from the UserViewBasicFragment
 * selections together with __typename and id.
 */
package moe.galraria.aluminium.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import moe.galraria.aluminium.fragment.selections.UserViewBasicFragmentSelections
import moe.galraria.aluminium.type.GraphQLInt
import moe.galraria.aluminium.type.GraphQLString
import moe.galraria.aluminium.type.Mutation
import moe.galraria.aluminium.type.User

/**
 * The init block runs on first access and initializes UserViewBasicFragmentSelections while
 * reading its field list.
 */
object FollowUserMutationSelections {
    /**
     * Assigned exactly once in init. It holds one root field, ToggleFollow.
     */
    val selections: List<CompiledField>

    /**
     * ToggleFollow(
     *     userId: $userId
     * ) {
     *     __typename
     *     ...UserViewBasicFragment
     *     id
     * }
     */
    init {
        // Lists the possible types the fragment matches against the returned object's __typename.
        val __onUser = listOf(
            "User"
        )
        // $userId reaches the mutation through Mutation.targetUserId. The result's __typename and
        // id are non-null, but ToggleFollow itself may be null.
        selections = listOf(
            CompiledField.Builder(
                name = "ToggleFollow",
                type = User.type
            ).arguments(
                listOf(
                    CompiledArgument.Builder(Mutation.targetUserId).value(CompiledVariable("userId")).build()
                )
            ).selections(
                listOf(
                    CompiledField.Builder(
                        name = "__typename",
                        type = GraphQLString.type.notNull()
                    ).build(),
                    CompiledFragment.Builder(
                        typeCondition = "User",
                        possibleTypes = __onUser
                    ).selections(UserViewBasicFragmentSelections.userViewBasicFields)
                    .build(),
                    CompiledField.Builder(
                        name = "id",
                        type = GraphQLInt.type.notNull()
                    ).build()
                )
            ).build()
        )
    }
}
