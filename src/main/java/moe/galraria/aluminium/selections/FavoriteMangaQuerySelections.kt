/*
 * Builds, once, the Apollo compiled field tree for a query that fetches one user's favourite manga
 * one page at a time. The single root User field binds its userId argument, and the nested manga
 * field binds its page argument, to operation variables rather than fixed values, so one tree
 * serves every user and page. Each edge carries favouriteOrder and a node whose fields come from
 * the shared MediaView fragment, and pageInfo takes its fields from the PageInfo fragment. Apollo
 * walks this tree when it needs the query's field layout, for example to store a response in its
 * normalized cache.
 */
package moe.galraria.aluminium.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import moe.galraria.aluminium.fragment.selections.MediaViewSelections
import moe.galraria.aluminium.fragment.selections.PageInfoSelections
import moe.galraria.aluminium.type.Favourites
import moe.galraria.aluminium.type.GraphQLInt
import moe.galraria.aluminium.type.GraphQLString
import moe.galraria.aluminium.type.Media
import moe.galraria.aluminium.type.MediaConnection
import moe.galraria.aluminium.type.MediaEdge
import moe.galraria.aluminium.type.PageInfo
import moe.galraria.aluminium.type.Query
import moe.galraria.aluminium.type.User

/**
 * The tree is built in init, which Kotlin runs the first time the object is touched. Reading
 * MediaViewSelections.selections and PageInfoSelections.selections inside it initializes those
 * objects first, so their lists are complete when they are placed here.
 */
object FavoriteMangaQuerySelections {
    /**
     * Has no initializer, so Kotlin requires the init block to assign it exactly once; it holds a
     * single element, the root User field. Readers always see the finished tree, because object
     * initialization completes before the first access returns.
     */
    val selections: List<CompiledField>

    /**
     * User(
     *     userId: $userId
     * ) {
     *     favourites {
     *         manga(
     *             page: $page
     *         ) {
     *             edges {
     *                 favouriteOrder
     *                 node {
     *                     __typename
     *                     ...MediaView
     *                     id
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
        // Lists the type names the MediaView fragment applies to. The node also requests
        // __typename, so a response object's concrete type can be matched against this one-element
        // list before the fragment's fields are used.
        val __onMedia = listOf(
            "Media"
        )
        // Plays the same role for the PageInfo fragment under pageInfo. It has to be declared
        // before selections is assigned, because the builder chain reads it.
        val __onPageInfo = listOf(
            "PageInfo"
        )
        // Fields without notNull() are nullable: the User root, favourites, manga, the edges list
        // and each edge in it, favouriteOrder, node and pageInfo may each be null. Every
        // __typename and id is non-null. The argument builders store only references to $userId
        // and $page, so the actual values come from the operation's variables at run time. For
        // example, page = 2 asks manga for its second page, and pageInfo describes that page. node
        // selects id next to the fragment, and the root selects id and __typename, so both objects
        // carry an identifier and a type.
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
                                name = "manga",
                                type = MediaConnection.type
                            ).arguments(
                                listOf(
                                    CompiledArgument.Builder(Favourites.pageArg2).value(CompiledVariable("page")).build()
                                )
                            ).selections(
                                listOf(
                                    CompiledField.Builder(
                                        name = "edges",
                                        type = MediaEdge.type.list()
                                    ).selections(
                                        listOf(
                                            CompiledField.Builder(
                                                name = "favouriteOrder",
                                                type = GraphQLInt.type
                                            ).build(),
                                            CompiledField.Builder(
                                                name = "node",
                                                type = Media.type
                                            ).selections(
                                                listOf(
                                                    CompiledField.Builder(
                                                        name = "__typename",
                                                        type = GraphQLString.type.notNull()
                                                    ).build(),
                                                    CompiledFragment.Builder(
                                                        typeCondition = "Media",
                                                        possibleTypes = __onMedia
                                                    ).selections(MediaViewSelections.selections)
                                                    .build(),
                                                    CompiledField.Builder(
                                                        name = "id",
                                                        type = GraphQLInt.type.notNull()
                                                    ).build()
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
