/*
 * Describes the Apollo selections for a forum thread page: the thread itself plus one page of its
 * comments. Thread comes from the threadId variable, and the Page field takes its page number from
 * the page variable while the per-page size is fixed at 15. The comment fields come from the
 * shared page comments fragment, and only lastPage is added here for paging.
 */
package moe.galraria.aluminium.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledNotNullType
import com.apollographql.apollo.api.CompiledSelection
import moe.galraria.aluminium.fragment.selections.PageThrdCommentsFragmentSelections
import moe.galraria.aluminium.fragment.selections.ThreadFragmentSelections
import moe.galraria.aluminium.type.GraphQLInt
import moe.galraria.aluminium.type.GraphQLString
import moe.galraria.aluminium.type.Page
import moe.galraria.aluminium.type.PageInfo
import moe.galraria.aluminium.type.Query
import app.graphql.util.ResourceHelpers

object GetForumThreadQuerySelections {
    /**
     * Same shape as in the subthread query: __typename guards a fragment limited to the Thread
     * type.
     */
    private val __thread = listOf(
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
     * lastPage is nullable, so code paging through comments cannot assume an upper bound is
     * present.
     */
    private val __pageInfo = listOf(
        CompiledField.Builder(
            name = "lastPage",
            type = GraphQLInt.type
        ).build()
    )

    /**
     * __typename sits beside the Page fragment so the response type can be matched against that
     * fragment's only possible type, Page.
     */
    private val __pageSelections = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = CompiledNotNullType(GraphQLString.type)
        ).build(),
        CompiledField.Builder(
            name = "pageInfo",
            type = PageInfo.pageInfoType
        ).selections(
            selections = __pageInfo
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "Page",
            possibleTypes = listOf("Page")
        ).selections(
            selections = PageThrdCommentsFragmentSelections.selections
        ).build()
    )

    /**
     * perPage is set to the literal 15 rather than read from a variable, so with page 3 the
     * request covers comments 31 to 45; changing the page size means editing this literal.
     */
    val selections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "Thread",
            type = moe.galraria.aluminium.type.Thread.objectType
        ).arguments(
            ResourceHelpers.variableArgumentList(
                "threadId",
                CompiledArgument.Builder(Query.threadThreadIdArgument)
            )
        ).selections(
            selections = __thread
        ).build(),
        ResourceHelpers.createFieldWithArguments(
            arrayOf(
                ResourceHelpers.withVariable("page", CompiledArgument.Builder(Query.pagePageArgument)),
                CompiledArgument.Builder(Query.pagePerPageArgument).value(15).build()
            ),
            CompiledField.Builder(
                name = "Page",
                type = Page.pageType
            ),
            __pageSelections
        )
    )
}
