/*
 * Lists the fields the post-likes query reads: the Activity chosen by the id variable and, for
 * whichever of its three union member types comes back, that activity's likes list of users. Each
 * member type has its own pair of lists, an __activity list holding the likes field and a __likes
 * list holding each user's selection. The three pairs have identical content. Every liked user
 * contributes __typename, the fields from UserViewBasicFragmentSelections.userViewBasicFields
 * under a User condition, and a non-null id.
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
import moe.galraria.aluminium.type.ActivityUnion
import moe.galraria.aluminium.type.GraphQLInt
import moe.galraria.aluminium.type.GraphQLString
import moe.galraria.aluminium.type.Query
import moe.galraria.aluminium.type.User

object GetPostLikesQuerySelections {
    /**
     * User entries for the ListActivity branch. Neither likes nor its elements carry notNull, so
     * both the list and any entry in it may be null, while id inside a present entry is required.
     */
    private val __likes2: List<CompiledSelection> = listOf(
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

    /**
     * Read when the returned activity is a ListActivity; it refers to __likes2, which therefore
     * has to be declared above it so it is initialized first.
     */
    private val __activity: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "likes",
            type = User.type.list(),
        ).selections(__likes2).build()
    )

    private val __likes: List<CompiledSelection> = listOf(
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

    /**
     * Read for MessageActivity results and paired with __likes, declared just above it for the
     * same initialization-order reason.
     */
    private val __activity1: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "likes",
            type = User.type.list(),
        ).selections(__likes).build()
    )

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

    /**
     * Read for TextActivity results and paired with __likes1.
     */
    private val __activity2: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "likes",
            type = User.type.list(),
        ).selections(__likes1).build()
    )

    /**
     * Binds Activity's id argument to the operation variable named id, so that name must match the
     * one the query declares. For example, __typename MessageActivity selects the second fragment,
     * which reads __activity1 and then __likes. TextActivity reads __activity2 and __likes1, and
     * ListActivity reads __activity and __likes2.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "Activity",
            type = ActivityUnion.type,
        ).arguments(
            listOf(
                CompiledArgument.Builder(Query.__Activity_id)
                    .value(CompiledVariable("id"))
                    .build(),
            )
        ).selections(
            listOf(
                CompiledField.Builder(
                    name = "__typename",
                    type = GraphQLString.type.notNull(),
                ).build(),
                CompiledFragment.Builder(
                    typeCondition = "TextActivity",
                    possibleTypes = listOf("TextActivity")
                ).selections(__activity2).build(),
                CompiledFragment.Builder(
                    typeCondition = "MessageActivity",
                    possibleTypes = listOf("MessageActivity")
                ).selections(__activity1).build(),
                CompiledFragment.Builder(
                    typeCondition = "ListActivity",
                    possibleTypes = listOf("ListActivity")
                ).selections(__activity).build()
            )
        ).build()
    )
}
