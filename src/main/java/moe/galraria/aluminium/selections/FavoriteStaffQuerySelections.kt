/*
 * Describes, as an Apollo compiled selection tree, a query for a single user's favourite staff,
 * fetched page by page. The root User field takes $userId, and its favourites.staff connection
 * takes $page, so the values are filled in from variables for each request. Every edge pairs a
 * favouriteOrder number with a Staff node whose fields come entirely from the StaffViewFragment
 * selections. The connection's pageInfo reuses the PageInfo fragment, so callers can tell whether
 * more pages follow.
 */
package moe.galraria.aluminium.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import moe.galraria.aluminium.fragment.selections.PageInfoSelections
import moe.galraria.aluminium.fragment.selections.StaffViewFragmentSelections
import moe.galraria.aluminium.type.Favourites
import moe.galraria.aluminium.type.GraphQLInt
import moe.galraria.aluminium.type.GraphQLString
import moe.galraria.aluminium.type.PageInfo
import moe.galraria.aluminium.type.Query
import moe.galraria.aluminium.type.Staff
import moe.galraria.aluminium.type.StaffConnection
import moe.galraria.aluminium.type.StaffEdge
import moe.galraria.aluminium.type.User

/**
 * Built lazily: the init block runs on first access and pulls in
 * StaffViewFragmentSelections.staffViewFields and PageInfoSelections.selections, which initializes
 * those objects before their lists are embedded in this tree.
 */
object FavoriteStaffQuerySelections {
    /**
     * Assigned exactly once in init, as Kotlin requires for a val with no initializer. It ends up
     * holding one root field, User, with everything else nested beneath it.
     */
    val selections: List<CompiledField>

    /**
     * User(
     *     userId: $userId
     * ) {
     *     favourites {
     *         staff(
     *             page: $page
     *         ) {
     *             edges {
     *                 favouriteOrder
     *                 node {
     *                     __typename
     *                     ...StaffViewFragment
     *                 }
     *             }
     *             pageInfo {
     *                 __typename
     *                 ...PageInfo
     *             }
     *         }
     *     }
     *     id
     *     __typename
     * }
     */
    init {
        // Gives the possible types for the Staff fragment. It is matched against the node's
        // __typename, which is requested first in the node, to decide whether the fragment's
        // fields apply.
        val __onStaff = listOf(
            "Staff"
        )
        // Gives the possible types for the PageInfo fragment under pageInfo. It must be defined
        // before the selections chain that references it.
        val __onPageInfo = listOf(
            "PageInfo"
        )
        // The only fields marked notNull() are __typename and the root's id; the user, favourites,
        // staff, the edges list, each edge, favouriteOrder, node and pageInfo are all nullable.
        // Inside node, only __typename and the StaffViewFragment fragment are listed, so any
        // further node fields come from that fragment's list. The page argument is bound through
        // Favourites.pageArg4 to the $page variable; for example, $page = 3 requests the third
        // page of favourite staff.
        selections = listOf(
            CompiledField.Builder(
                name = "User",
                type = User.type
            ).arguments(
                listOf(
                    CompiledArgument.Builder(Query.reviewId).value(CompiledVariable("userId")).build()
                )
            ).selections(
                listOf(
                    CompiledField.Builder(
                        name = "favourites",
                        type = Favourites.type
                    ).selections(
                        listOf(
                            CompiledField.Builder(
                                name = "staff",
                                type = StaffConnection.type
                            ).arguments(
                                listOf(
                                    CompiledArgument.Builder(Favourites.pageArg4).value(CompiledVariable("page")).build()
                                )
                            ).selections(
                                listOf(
                                    CompiledField.Builder(
                                        name = "edges",
                                        type = StaffEdge.type.list()
                                    ).selections(
                                        listOf(
                                            CompiledField.Builder(
                                                name = "favouriteOrder",
                                                type = GraphQLInt.type
                                            ).build(),
                                            CompiledField.Builder(
                                                name = "node",
                                                type = Staff.type
                                            ).selections(
                                                listOf(
                                                    CompiledField.Builder(
                                                        name = "__typename",
                                                        type = GraphQLString.type.notNull()
                                                    ).build(),
                                                    CompiledFragment.Builder(
                                                        typeCondition = "Staff",
                                                        possibleTypes = __onStaff
                                                    ).selections(StaffViewFragmentSelections.staffViewFields)
                                                    .build()
                                                )
                                            ).build()
                                        )
                                    ).build(),
                                    CompiledField.Builder(
                                        name = "pageInfo",
                                        type = PageInfo.type
                                    ).selections(
                                        listOf(
                                            CompiledField.Builder(
                                                name = "__typename",
                                                type = GraphQLString.type.notNull()
                                            ).build(),
                                            CompiledFragment.Builder(
                                                typeCondition = "PageInfo",
                                                possibleTypes = __onPageInfo
                                            ).selections(PageInfoSelections.selections)
                                            .build()
                                        )
                                    ).build()
                                )
                            ).build()
                        )
                    ).build(),
                    CompiledField.Builder(
                        name = "id",
                        type = GraphQLInt.type.notNull()
                    ).build(),
                    CompiledField.Builder(
                        name = "__typename",
                        type = GraphQLString.type.notNull()
                    ).build()
                )
            ).build()
        )
    }
}
