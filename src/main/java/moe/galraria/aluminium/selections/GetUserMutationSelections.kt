/*
 * Describes, as an Apollo compiled selection tree, what a root field named UpdateUser returns: the
 * user's non-null id and name, an optional avatar reduced to its large string, an optional
 * bannerImage and the user's __typename.
 */
package moe.galraria.aluminium.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import moe.galraria.aluminium.type.GraphQLInt
import moe.galraria.aluminium.type.GraphQLString
import moe.galraria.aluminium.type.User
import moe.galraria.aluminium.type.UserAvatar

object GetUserMutationSelections {
    /**
     * There is one root entry and it has no arguments. id, name and __typename are typed non-null.
     * avatar, large and bannerImage may come back null. avatar selects only large and has no
     * __typename of its own.
     */
    val selections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "UpdateUser",
            type = User.objectType
        ).selections(
            listOf(
                CompiledField.Builder(
                    name = "id",
                    type = GraphQLInt.type.notNull()
                ).build(), CompiledField.Builder(
                    name = "name",
                    type = GraphQLString.type.notNull()
                ).build(), CompiledField.Builder(
                    name = "avatar",
                    type = UserAvatar.objectType
                ).selections(
                    listOf(
                        CompiledField.Builder(
                            name = "large",
                            type = GraphQLString.type
                        ).build()
                    )
                ).build(), CompiledField.Builder(
                    name = "bannerImage",
                    type = GraphQLString.type
                ).build(), CompiledField.Builder(
                    name = "__typename",
                    type = GraphQLString.type.notNull()
                ).build()))
            .build()
    )
}
