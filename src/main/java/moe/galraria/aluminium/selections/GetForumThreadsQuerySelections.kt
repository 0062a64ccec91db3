/*
 * Describes the Apollo selections for a paged list of forum threads. A single root Page field
 * takes page and perPage from variables, and inside it the threads field takes seven filter
 * variables covering category, ids, media category, search text, sort, subscription and user. Each
 * returned thread is read through the shared thread fragment. pageInfo contributes currentPage and
 * hasNextPage so the caller can tell whether to ask for more.
 */
package moe.galraria.aluminium.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledListType
import com.apollographql.apollo.api.CompiledNotNullType
import com.apollographql.apollo.api.CompiledSelection
import moe.galraria.aluminium.fragment.selections.ThreadFragmentSelections
import moe.galraria.aluminium.type.GraphQLBoolean
import moe.galraria.aluminium.type.GraphQLInt
import moe.galraria.aluminium.type.GraphQLString
import moe.galraria.aluminium.type.Page
import moe.galraria.aluminium.type.PageInfo
import moe.galraria.aluminium.type.Query
import app.graphql.util.ResourceHelpers

object GetForumThreadsQuerySelections {
    /**
     * Both paging fields are nullable, so code reading them must handle their absence.
     */
    private val __pageInfo = listOf(
        CompiledField.Builder(
            name = "currentPage",
            type = GraphQLInt.type
        ).build(),
        CompiledField.Builder(
            name = "hasNextPage",
            type = GraphQLBoolean.type
        ).build()
    )

    /**
     * Each thread in the list carries __typename beside a fragment limited to Thread, the same
     * pattern the single-thread queries use.
     */
    private val __threads = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = CompiledNotNullType(GraphQLString.type)
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "Thread",
            possibleTypes = listOf("Thread")
        ).selections(
            selections = ThreadFragmentSelections.threadFields
        ).build()
    )

    /**
     * threads is nested inside Page rather than at the root. Each filter is bound to a variable of
     * the same name, id_in included, so every one of the seven must be declared on the operation
     * that uses these selections.
     */
    private val __pageSelections = listOf(
        CompiledField.Builder(
            name = "pageInfo",
            type = PageInfo.pageInfoType
        ).selections(
            selections = __pageInfo
        ).build(),
        ResourceHelpers.createFieldWithArguments(
            arrayOf(
                ResourceHelpers.withVariable("categoryId", CompiledArgument.Builder(Page.threadsCategoryIdArgument)),
                ResourceHelpers.withVariable("id_in", CompiledArgument.Builder(Page.threadsIdInArgument)),
                ResourceHelpers.withVariable("mediaCategoryId", CompiledArgument.Builder(Page.threadsMediaCategoryIdArgument)),
                ResourceHelpers.withVariable("search", CompiledArgument.Builder(Page.threadsSearchArgument)),
                ResourceHelpers.withVariable("sort", CompiledArgument.Builder(Page.threadsSortArgument)),
                ResourceHelpers.withVariable("subscribed", CompiledArgument.Builder(Page.threadsSubscribedArgument)),
                ResourceHelpers.withVariable("userId", CompiledArgument.Builder(Page.threadsUserIdArgument))
            ),
            CompiledField.Builder(
                name = "threads",
                type = CompiledListType(moe.galraria.aluminium.type.Thread.objectType)
            ),
            __threads
        )
    )

    /**
     * Unlike the thread-comments query, perPage here comes from a variable, so the page size is
     * chosen per call.
     */
    val selections: List<CompiledSelection> = ResourceHelpers.singletonFieldListWithArguments(
        arrayOf(
            ResourceHelpers.withVariable("page", CompiledArgument.Builder(Query.pagePageArgument)),
            ResourceHelpers.withVariable("perPage", CompiledArgument.Builder(Query.pagePerPageArgument))
        ),
        CompiledField.Builder(
            name = "Page",
            type = Page.pageType
        ),
        __pageSelections
    )
}
