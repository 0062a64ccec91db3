/*
 * Describes the fields the post-list query reads: one Page of activities narrowed by filter
 * variables, plus that page's pageInfo. __root selects Page with the page variable and a fixed
 * page size. __page selects pageInfo and the filtered activities list. Each activity resolves
 * through its __typename to one of three type-conditioned branches. The private lists are built in
 * declaration order, so each must appear above the list that uses it, with __root last.
 */
package moe.galraria.aluminium.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import moe.galraria.aluminium.fragment.selections.MessagePostFragmentSelections
import moe.galraria.aluminium.fragment.selections.PageInfoSelections
import moe.galraria.aluminium.fragment.selections.PostListFragmentSelections
import moe.galraria.aluminium.fragment.selections.PostStatusFragmentSelections
import moe.galraria.aluminium.type.ActivityType
import moe.galraria.aluminium.type.ActivityUnion
import moe.galraria.aluminium.type.GraphQLString
import moe.galraria.aluminium.type.Page
import moe.galraria.aluminium.type.PageInfo
import moe.galraria.aluminium.type.Query

object GetPostsQuerySelections {
    /**
     * Branch for ListActivity entries: __typename and type plus PostListFragmentSelections. The
     * next two lists differ only in type condition and in the fragment they spread.
     */
    private val __activity: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull(),
        ).build(),
        CompiledField.Builder(
            name = "type",
            type = ActivityType.type,
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "ListActivity",
            possibleTypes = listOf("ListActivity")
        ).selections(PostListFragmentSelections.selections).build()
    )

    private val __activity1: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull(),
        ).build(),
        CompiledField.Builder(
            name = "type",
            type = ActivityType.type,
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "MessageActivity",
            possibleTypes = listOf("MessageActivity")
        ).selections(MessagePostFragmentSelections.selections).build()
    )

    private val __activity2: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull(),
        ).build(),
        CompiledField.Builder(
            name = "type",
            type = ActivityType.type,
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "TextActivity",
            possibleTypes = listOf("TextActivity")
        ).selections(PostStatusFragmentSelections.selections).build()
    )

    /**
     * Selections inside Page. pageInfo's selection repeats __typename and spreads
     * PageInfoSelections under a PageInfo condition. activities is a list of the activity union,
     * and neither the list nor its elements carry notNull. Seven of its arguments are bound to
     * operation variables: createdAt_lesser, hasRepliesOrTypeText, id_in, isFollowing, type,
     * type_in and userId, so callers filter by passing those. sort is the literal list holding
     * ID_DESC, so callers cannot change the order. An element with __typename MessageActivity is
     * read through __activity1, TextActivity through __activity2, and ListActivity through
     * __activity.
     */
    private val __page: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "pageInfo",
            type = PageInfo.pageInfo,
        ).selections(
            listOf(
                CompiledField.Builder(
                    name = "__typename",
                    type = GraphQLString.type.notNull(),
                ).build(),
                CompiledFragment.Builder(
                    typeCondition = "PageInfo",
                    possibleTypes = listOf("PageInfo")
                ).selections(PageInfoSelections.selections).build()
            )
        ).build(),
        CompiledField.Builder(
            name = "activities",
            type = ActivityUnion.type.list(),
        ).arguments(
            listOf(
                CompiledArgument.Builder(Page.__activities_createdAt_lesser)
                    .value(CompiledVariable("createdAt_lesser"))
                    .build(),
                CompiledArgument.Builder(Page.__activities_hasRepliesOrTypeText)
                    .value(CompiledVariable("hasRepliesOrTypeText"))
                    .build(),
                CompiledArgument.Builder(Page.__activities_id_in)
                    .value(CompiledVariable("id_in"))
                    .build(),
                CompiledArgument.Builder(Page.__activities_isFollowing)
                    .value(CompiledVariable("isFollowing"))
                    .build(),
                CompiledArgument.Builder(Page.__activities_sort)
                    .value(listOf("ID_DESC"))
                    .build(),
                CompiledArgument.Builder(Page.__activities_type)
                    .value(CompiledVariable("type"))
                    .build(),
                CompiledArgument.Builder(Page.__activities_type_in)
                    .value(CompiledVariable("type_in"))
                    .build(),
                CompiledArgument.Builder(Page.__activities_userId)
                    .value(CompiledVariable("userId"))
                    .build(),
            )
        ).selections(
            listOf(
                CompiledField.Builder(
                    name = "__typename",
                    type = GraphQLString.type.notNull(),
                ).build(),
                CompiledFragment.Builder(
                    typeCondition = "MessageActivity",
                    possibleTypes = listOf("MessageActivity")
                ).selections(__activity1).build(),
                CompiledFragment.Builder(
                    typeCondition = "TextActivity",
                    possibleTypes = listOf("TextActivity")
                ).selections(__activity2).build(),
                CompiledFragment.Builder(
                    typeCondition = "ListActivity",
                    possibleTypes = listOf("ListActivity")
                ).selections(__activity).build()
            )
        ).build()
    )

    /**
     * The page variable picks which page is read, while perPage is the literal 50 and cannot be
     * changed by callers. Apollo's normalized cache keys a field by its name together with its
     * resolved arguments, so a Page read with page 1 and one read with page 2 are stored as
     * separate entries. The same applies to activities read with different filter values.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "Page",
            type = Page.page,
        ).arguments(
            listOf(
                CompiledArgument.Builder(Query.__Page_page)
                    .value(CompiledVariable("page"))
                    .build(),
                CompiledArgument.Builder(Query.__Page_perPage)
                    .value(50)
                    .build(),
            )
        ).selections(__page).build()
    )
}
