/*
 * Describes the fields the reply-likes query reads: the ActivityReply chosen by the id variable
 * and, on it, the likes list of users with each user's basic fields and id. ActivityReply is a
 * single object type rather than a union, so __root needs no type-conditioned fragments. It points
 * straight at __activityReply, which in turn points at __likes1, so both are declared above it.
 */
package moe.galraria.aluminium.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import moe.galraria.aluminium.fragment.selections.UserViewBasicFragmentSelections
import moe.galraria.aluminium.type.ActivityReply
import moe.galraria.aluminium.type.GraphQLInt
import moe.galraria.aluminium.type.GraphQLString
import moe.galraria.aluminium.type.Query
import moe.galraria.aluminium.type.User

object GetPostReplyLikesQuerySelections {
    /**
     * Per-user selection; the User fragment supplies the basic fields, and id is required non-null
     * inside each present entry.
     */
    private val __likes1: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull(),
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "User",
            possibleTypes = listOf("User")
        ).selections(UserViewBasicFragmentSelections.userViewBasicFields).build(),
        CompiledField.Builder(
            name = "id",
            type = GraphQLInt.type.notNull(),
        ).build()
    )

    private val __activityReply: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "likes",
            type = User.type.list(),
        ).selections(__likes1).build()
    )

    /**
     * The id variable feeds ActivityReply's id argument. No __typename is selected on the reply
     * itself, only on each liked user.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "ActivityReply",
            type = ActivityReply.type,
        ).arguments(
            listOf(
                CompiledArgument.Builder(Query.__ActivityReply_id)
                    .value(CompiledVariable("id"))
                    .build(),
            )
        ).selections(__activityReply).build()
    )
}
