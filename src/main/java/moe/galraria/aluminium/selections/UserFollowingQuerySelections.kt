/*
 * Describes, as an Apollo compiled selection tree, the fields a query for the users someone
 * follows asks for. The single root field Page takes its page argument from the operation variable
 * page. Under it sit __typename, the page info fields of _PageInfoSelections, applied through a
 * fragment on type Page, and following, a list of User. following binds sort and userId from
 * variables of the same names, and each user selects __typename, the fields of
 * UserViewBasicFragmentSelections and a non-null id. Apollo's normalized cache walks this tree to
 * read and write response records.
 */
package moe.galraria.aluminium.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import moe.galraria.aluminium.fragment.selections.UserViewBasicFragmentSelections
import moe.galraria.aluminium.fragment.selections._PageInfoSelections
import moe.galraria.aluminium.type.GraphQLInt
import moe.galraria.aluminium.type.GraphQLString
import moe.galraria.aluminium.type.Page
import moe.galraria.aluminium.type.Query
import moe.galraria.aluminium.type.User

/**
 * Holds no state but the selections tree, built once when the object is first accessed and shared
 * by every later read.
 */
object UserFollowingQuerySelections {
    /**
     * The order of entries follows the query text. CompiledVariable stores only a variable name,
     * so the value is looked up in the operation's variables each time Apollo needs an argument,
     * for example when building a cache key for Page or following. Renaming a variable here
     * without renaming it in the operation makes those lookups miss. User.objectType.list() marks
     * following as a nullable list, so a missing list is allowed in the response.
     */
    val selections =
        listOf(
            CompiledField.Builder(
                name = "Page",
                type = Page.pageType
            ).arguments(
                listOf(
                    CompiledArgument.Builder(
                        Query.page
                    ).value(
                        CompiledVariable("page")
                    ).build()
                )
            ).selections(
                listOf(
                    CompiledField.Builder(
                        name = "__typename",
                        type = GraphQLString.type.notNull()
                    ).build(),
                    CompiledFragment.Builder(
                        typeCondition = "Page",
                        possibleTypes = listOf("Page")
                    ).selections(
                        _PageInfoSelections.pageInfoFields
                    ).build(),
                    CompiledField.Builder(
                        name = "following",
                        type = User.objectType.list()
                    ).arguments(
                        listOf(
                            CompiledArgument.Builder(
                                Page.threadSort
                            ).value(
                                CompiledVariable("sort")
                            ).build(),
                            CompiledArgument.Builder(
                                Page.threadUserId
                            ).value(
                                CompiledVariable("userId")
                            ).build()
                        )
                    ).selections(
                        listOf(
                            CompiledField.Builder(
                                name = "__typename",
                                type = GraphQLString.type.notNull()
                            ).build(),
                            CompiledFragment.Builder(
                                typeCondition = "User",
                                possibleTypes = listOf("User")
                            ).selections(
                                UserViewBasicFragmentSelections.userViewBasicFields
                            ).build(),
                            CompiledField.Builder(
                                name = "id",
                                type = GraphQLInt.type.notNull()
                            ).build()
                        )
                    ).build()
                )
            ).build()
        )
}
