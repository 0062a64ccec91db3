/*
 * Describes the Apollo selections for the home screen query: four media list pages and the viewer.
 * Each page is the same Page field asked for under a different alias, fixed at 50 entries per page
 * and sorted by most recently updated. The pages differ only in list status (CURRENT or REPEATING)
 * and media type (ANIME or MANGA). All four take the user from the single userId variable, and
 * every entry is read through the shared current view entry fragment. The Viewer field adds the
 * unread notification count alongside the viewer's id.
 */
package moe.galraria.aluminium.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledListType
import com.apollographql.apollo.api.CompiledNotNullType
import com.apollographql.apollo.api.CompiledSelection
import moe.galraria.aluminium.fragment.selections.CurrentViewEntryFragmentSelections
import moe.galraria.aluminium.type.GraphQLInt
import moe.galraria.aluminium.type.GraphQLString
import moe.galraria.aluminium.type.MediaList
import moe.galraria.aluminium.type.Page
import moe.galraria.aluminium.type.Query
import moe.galraria.aluminium.type.User
import app.graphql.util.ResourceHelpers

object GetHomeQuerySelections {
    /**
     * Entries of the currentAnime page: __typename plus the shared fragment, whose only possible
     * type is MediaList.
     */
    private val __mediaListCurrentAnime = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = CompiledNotNullType(GraphQLString.type)
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "MediaList",
            possibleTypes = listOf("MediaList")
        ).selections(
            selections = CurrentViewEntryFragmentSelections.selections
        ).build()
    )

    /**
     * Same content as the list above; this copy is attached to the repeatingAnime page.
     */
    private val __mediaListCurrentAnime1 = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = CompiledNotNullType(GraphQLString.type)
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "MediaList",
            possibleTypes = listOf("MediaList")
        ).selections(
            selections = CurrentViewEntryFragmentSelections.selections
        ).build()
    )

    /**
     * Same content again, attached to the currentManga page.
     */
    private val __mediaListCurrentManga = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = CompiledNotNullType(GraphQLString.type)
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "MediaList",
            possibleTypes = listOf("MediaList")
        ).selections(
            selections = CurrentViewEntryFragmentSelections.selections
        ).build()
    )

    /**
     * Same content, attached to the repeatingManga page, so a change to the entry fields has to be
     * made in all four lists or the pages will read different data.
     */
    private val __mediaListCurrentManga1 = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = CompiledNotNullType(GraphQLString.type)
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "MediaList",
            possibleTypes = listOf("MediaList")
        ).selections(
            selections = CurrentViewEntryFragmentSelections.selections
        ).build()
    )

    /**
     * Viewer takes no arguments; unreadNotificationCount is nullable, while id is non-null and is
     * returned beside __typename.
     */
    private val __Viewer = listOf(
        CompiledField.Builder(
            name = "unreadNotificationCount",
            type = GraphQLInt.type
        ).build(),
        CompiledField.Builder(
            name = "id",
            type = CompiledNotNullType(GraphQLInt.type)
        ).build(),
        CompiledField.Builder(
            name = "__typename",
            type = CompiledNotNullType(GraphQLString.type)
        ).build()
    )

    /**
     * The four Page fields share one name and differ only in their arguments, so each needs its
     * own alias; without aliases GraphQL cannot merge same-named fields with different arguments,
     * and the query would be invalid. The response keys are the aliases. For example, currentManga
     * holds up to 50 MANGA entries with status CURRENT, newest update first, for the given userId.
     * Each list is capped at 50 entries per page, and no page number is supplied here.
     */
    val selections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "Page",
            type = Page.pageType
        ).alias("currentAnime").arguments(
            listOf(
                CompiledArgument.Builder(Query.pagePerPageArgument).value(50).build()
            )
        ).selections(
            selections = ResourceHelpers.singletonFieldListWithArguments(
                arrayOf(
                    CompiledArgument.Builder(Page.mediaListSortArgument).value(listOf("UPDATED_TIME_DESC")).build(),
                    CompiledArgument.Builder(Page.mediaListStatusArgument).value("CURRENT").build(),
                    CompiledArgument.Builder(Page.mediaListTypeArgument).value("ANIME").build(),
                    ResourceHelpers.withVariable("userId", CompiledArgument.Builder(Page.mediaListUserIdArgument))
                ),
                CompiledField.Builder(
                    name = "mediaList",
                    type = CompiledListType(MediaList.type)
                ),
                __mediaListCurrentAnime
            )
        ).build(),
        CompiledField.Builder(
            name = "Page",
            type = Page.pageType
        ).alias("repeatingAnime").arguments(
            listOf(
                CompiledArgument.Builder(Query.pagePerPageArgument).value(50).build()
            )
        ).selections(
            selections = ResourceHelpers.singletonFieldListWithArguments(
                arrayOf(
                    CompiledArgument.Builder(Page.mediaListSortArgument).value(listOf("UPDATED_TIME_DESC")).build(),
                    CompiledArgument.Builder(Page.mediaListStatusArgument).value("REPEATING").build(),
                    CompiledArgument.Builder(Page.mediaListTypeArgument).value("ANIME").build(),
                    ResourceHelpers.withVariable("userId", CompiledArgument.Builder(Page.mediaListUserIdArgument))
                ),
                CompiledField.Builder(
                    name = "mediaList",
                    type = CompiledListType(MediaList.type)
                ),
                __mediaListCurrentAnime1
            )
        ).build(),
        CompiledField.Builder(
            name = "Page",
            type = Page.pageType
        ).alias("currentManga").arguments(
            listOf(
                CompiledArgument.Builder(Query.pagePerPageArgument).value(50).build()
            )
        ).selections(
            selections = ResourceHelpers.singletonFieldListWithArguments(
                arrayOf(
                    CompiledArgument.Builder(Page.mediaListSortArgument).value(listOf("UPDATED_TIME_DESC")).build(),
                    CompiledArgument.Builder(Page.mediaListStatusArgument).value("CURRENT").build(),
                    CompiledArgument.Builder(Page.mediaListTypeArgument).value("MANGA").build(),
                    ResourceHelpers.withVariable("userId", CompiledArgument.Builder(Page.mediaListUserIdArgument))
                ),
                CompiledField.Builder(
                    name = "mediaList",
                    type = CompiledListType(MediaList.type)
                ),
                __mediaListCurrentManga
            )
        ).build(),
        CompiledField.Builder(
            name = "Page",
            type = Page.pageType
        ).alias("repeatingManga").arguments(
            listOf(
                CompiledArgument.Builder(Query.pagePerPageArgument).value(50).build()
            )
        ).selections(
            selections = ResourceHelpers.singletonFieldListWithArguments(
                arrayOf(
                    CompiledArgument.Builder(Page.mediaListSortArgument).value(listOf("UPDATED_TIME_DESC")).build(),
                    CompiledArgument.Builder(Page.mediaListStatusArgument).value("REPEATING").build(),
                    CompiledArgument.Builder(Page.mediaListTypeArgument).value("MANGA").build(),
                    ResourceHelpers.withVariable("userId", CompiledArgument.Builder(Page.mediaListUserIdArgument))
                ),
                CompiledField.Builder(
                    name = "mediaList",
                    type = CompiledListType(MediaList.type)
                ),
                __mediaListCurrentManga1
            )
        ).build(),
        CompiledField.Builder(
            name = "Viewer",
            type = User.objectType
        ).selections(
            selections = __Viewer
        ).build()
    )
}
