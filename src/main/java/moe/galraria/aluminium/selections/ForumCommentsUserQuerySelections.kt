/*
 * Lays out, as an Apollo compiled field tree, a paged query that lists the thread comments posted
 * by one user. The root Page field takes $page from variables but fixes perPage at 15, and its
 * threadComments list is sorted by ID_DESC and filtered by $userId. Each comment's fields come
 * from the ForumCmntFragment selections, and its thread's fields come from the ThreadFragment
 * selections. The pageInfo fields are selected directly rather than through a fragment, and they
 * tell callers how many pages exist and whether another page follows.
 */
package moe.galraria.aluminium.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import moe.galraria.aluminium.fragment.selections.ForumCmntFragmentSelections
import moe.galraria.aluminium.fragment.selections.ThreadFragmentSelections
import moe.galraria.aluminium.type.GraphQLBoolean
import moe.galraria.aluminium.type.GraphQLInt
import moe.galraria.aluminium.type.GraphQLString
import moe.galraria.aluminium.type.Page
import moe.galraria.aluminium.type.PageInfo
import moe.galraria.aluminium.type.Query
import moe.galraria.aluminium.type.Thread
import moe.galraria.aluminium.type.ThreadComment

/**
 * The init block runs on first access. Reading ForumCmntFragmentSelections.root and
 * ThreadFragmentSelections.threadFields inside it initializes those objects first.
 */
object ForumCommentsUserQuerySelections {
    /**
     * Set once in init, as Kotlin requires for this val. It holds one root field, Page.
     */
    val selections: List<CompiledField>

    /**
     * Page(
     *     page: $page
     *     perPage: 15
     * ) {
     *     pageInfo {
     *         lastPage
     *         hasNextPage
     *         currentPage
     *     }
     *     threadComments(
     *         sort: [
     *  		    ID_DESC
     *  	    ]
     *         userId: $userId
     *     ) {
     *         __typename
     *         ...ForumCmntFragment
     *         thread {
     *             __typename
     *             ...ThreadFragment
     *         }
     *     }
     * }
     */
    init {
        // Gives the possible types for the Thread fragment inside each comment's thread field,
        // matched against that object's __typename.
        val __onThread = listOf(
            "Thread"
        )
        // Gives the possible types for the ForumCmntFragment fragment applied directly to each
        // comment in threadComments.
        val __onThreadComment = listOf(
            "ThreadComment"
        )
        // The Page type is written fully qualified because Page is also imported as the class
        // supplying threadFilterSort and threadFilterUserId. perPage is the literal 15, so only
        // the page number varies between requests. If the server pages in the usual way, $page = 2
        // returns the user's 16th to 30th comments in ID_DESC order. The sort is passed as a
        // one-element list of enum names. Every field here except __typename is nullable,
        // including each list element of threadComments and each comment's thread.
        selections = listOf(
            CompiledField.Builder(
                name = "Page",
                type = moe.galraria.aluminium.type.Page.type
            ).arguments(
                listOf(
                    CompiledArgument.Builder(Query.page).value(CompiledVariable("page")).build(),
                    CompiledArgument.Builder(Query.perPage).value(15).build()
                )
            ).selections(
                listOf(
                    CompiledField.Builder(
                        name = "pageInfo",
                        type = PageInfo.type
                    ).selections(
                        listOf(
                            CompiledField.Builder(
                                name = "lastPage",
                                type = GraphQLInt.type
                            ).build(),
                            CompiledField.Builder(
                                name = "hasNextPage",
                                type = GraphQLBoolean.type
                            ).build(),
                            CompiledField.Builder(
                                name = "currentPage",
                                type = GraphQLInt.type
                            ).build()
                        )
                    ).build(),
                    CompiledField.Builder(
                        name = "threadComments",
                        type = ThreadComment.type.list()
                    ).arguments(
                        listOf(
                            CompiledArgument.Builder(Page.threadFilterSort).value(listOf("ID_DESC")).build(),
                            CompiledArgument.Builder(Page.threadFilterUserId).value(CompiledVariable("userId")).build()
                        )
                    ).selections(
                        listOf(
                            CompiledField.Builder(
                                name = "__typename",
                                type = GraphQLString.type.notNull()
                            ).build(),
                            CompiledFragment.Builder(
                                typeCondition = "ThreadComment",
                                possibleTypes = __onThreadComment
                            ).selections(ForumCmntFragmentSelections.root)
                            .build(),
                            CompiledField.Builder(
                                name = "thread",
                                type = Thread.type
                            ).selections(
                                listOf(
                                    CompiledField.Builder(
                                        name = "__typename",
                                        type = GraphQLString.type.notNull()
                                    ).build(),
                                    CompiledFragment.Builder(
                                        typeCondition = "Thread",
                                        possibleTypes = __onThread
                                    ).selections(ThreadFragmentSelections.threadFields)
                                    .build()
                                )
                            ).build()
                        )
                    ).build()
                )
            ).build()
        )
    }
}
