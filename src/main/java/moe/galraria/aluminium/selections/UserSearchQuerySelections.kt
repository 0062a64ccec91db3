/*
 * Describes the fields of a user search query as an Apollo compiled selection tree. The root field
 * Page takes no arguments, so the page used is whatever the server picks by default. It selects
 * pageInfo with a nullable currentPage and hasNextPage, and users, a list of User filtered by the
 * search argument bound to the variable search. Each user yields a non-null id and name, an avatar
 * object with its nullable large image string, and __typename. All fields are listed inline rather
 * than pulled in through fragments.
 */
package moe.galraria.aluminium.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import moe.galraria.aluminium.type.GraphQLBoolean
import moe.galraria.aluminium.type.GraphQLInt
import moe.galraria.aluminium.type.GraphQLString
import moe.galraria.aluminium.type.Page
import moe.galraria.aluminium.type.PageInfo
import moe.galraria.aluminium.type.User
import moe.galraria.aluminium.type.UserAvatar

/**
 * Keeps one tree for the whole search, built on first access and reused for each execution.
 */
object UserSearchQuerySelections {
    /**
     * Page has no __typename here, while each user carries one, placed after its other fields to
     * match the query text. Because pageInfo and large are nullable, a response may leave out
     * currentPage, hasNextPage or the avatar URL. A user without an avatar object can still be
     * read, because avatar itself is nullable.
     */
    val selections =
        listOf(
            CompiledField.Builder(
                name = "Page",
                type = Page.pageType
            ).selections(
                listOf(
                    CompiledField.Builder(
                        name = "pageInfo",
                        type = PageInfo.pageInfoType
                    ).selections(
                        listOf(
                            CompiledField.Builder(
                                name = "currentPage",
                                type = GraphQLInt.type
                            ).build(),
                            CompiledField.Builder(
                                name = "hasNextPage",
                                type = GraphQLBoolean.type
                            ).build()
                        )
                    ).build(),
                    CompiledField.Builder(
                        name = "users",
                        type = User.objectType.list()
                    ).arguments(
                        listOf(
                            CompiledArgument.Builder(
                                Page.search
                            ).value(
                                CompiledVariable("search")
                            ).build()
                        )
                    ).selections(
                        listOf(
                            CompiledField.Builder(
                                name = "id",
                                type = GraphQLInt.type.notNull()
                            ).build(),
                            CompiledField.Builder(
                                name = "name",
                                type = GraphQLString.type.notNull()
                            ).build(),
                            CompiledField.Builder(
                                name = "avatar",
                                type = UserAvatar.objectType
                            ).selections(
                                listOf(
                                    CompiledField.Builder(
                                        name = "large",
                                        type = GraphQLString.type
                                    ).build()
                                )
                            ).build(),
                            CompiledField.Builder(
                                name = "__typename",
                                type = GraphQLString.type.notNull()
                            ).build()
                        )
                    ).build()
                )
            ).build()
        )
}
