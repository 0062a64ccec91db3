/*
 * Defines the compiled Apollo field tree for a paged query of one user's favourite studios. Two
 * operation variables drive it: $userId on the root User field and $page on the nested
 * favourites.studios connection. Each edge yields favouriteOrder plus a Studio node filled by the
 * StudioView fragment selections. The connection's pageInfo is filled by the PageInfo fragment.
 * The finished list serves as the static description of the query's shape that Apollo consults,
 * for instance when writing results to its normalized cache.
 */
package moe.galraria.aluminium.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import moe.galraria.aluminium.fragment.selections.PageInfoSelections
import moe.galraria.aluminium.fragment.selections.StudioViewSelections
import moe.galraria.aluminium.type.Favourites
import moe.galraria.aluminium.type.GraphQLInt
import moe.galraria.aluminium.type.GraphQLString
import moe.galraria.aluminium.type.PageInfo
import moe.galraria.aluminium.type.Query
import moe.galraria.aluminium.type.Studio
import moe.galraria.aluminium.type.StudioConnection
import moe.galraria.aluminium.type.StudioEdge
import moe.galraria.aluminium.type.User

/**
 * Kotlin runs this object's init on first access. Referencing
 * StudioViewSelections.studioViewFields and PageInfoSelections.selections there initializes those
 * fragment objects first, so complete lists are embedded.
 */
object FavoriteStudiosQuerySelections {
    /**
     * Must be set exactly once in init because it is a val declared without a value. After that it
     * holds a one-element list whose root is the User field.
     */
    val selections: List<CompiledField>

    /**
     * User(
     *     userId: $userId
     * ) {
     *     favourites {
     *         studios(
     *             page: $page
     *         ) {
     *             edges {
     *                 favouriteOrder
     *                 node {
     *                     __typename
     *                     ...StudioView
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
        // Lists the types the StudioView fragment can match. The Studio node's __typename in a
        // response is compared against this single name.
        val __onStudio = listOf(
            "Studio"
        )
        // Lists the types the PageInfo fragment can match. It is declared ahead of selections
        // because the builder chain below reads it.
        val __onPageInfo = listOf(
            "PageInfo"
        )
        // Nullability follows notNull(): only each __typename and the root id are guaranteed,
        // while studios, edges, each edge, favouriteOrder, node and pageInfo may be null. The node
        // lists __typename and the StudioView fragment, so the remaining node fields are whatever
        // studioViewFields contains. Favourites.pageArg5 carries the $page variable; for instance,
        // $page = 1 asks studios for its first page. The root selects id and __typename after
        // favourites so the user object has both an identifier and a type.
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
                                name = "studios",
                                type = StudioConnection.type
                            ).arguments(
                                listOf(
                                    CompiledArgument.Builder(Favourites.pageArg5).value(CompiledVariable("page")).build()
                                )
                            ).selections(
                                listOf(
                                    CompiledField.Builder(
                                        name = "edges",
                                        type = StudioEdge.type.list()
                                    ).selections(
                                        listOf(
                                            CompiledField.Builder(
                                                name = "favouriteOrder",
                                                type = GraphQLInt.type
                                            ).build(),
                                            CompiledField.Builder(
                                                name = "node",
                                                type = Studio.type
                                            ).selections(
                                                listOf(
                                                    CompiledField.Builder(
                                                        name = "__typename",
                                                        type = GraphQLString.type.notNull()
                                                    ).build(),
                                                    CompiledFragment.Builder(
                                                        typeCondition = "Studio",
                                                        possibleTypes = __onStudio
                                                    ).selections(StudioViewSelections.studioViewFields)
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
