/*
 * Describes the compiled selection tree for an airing-schedules query: a paged root "Page" field
 * that returns a pageInfo object and a list of AiringSchedule objects. Each AiringSchedule is
 * filled in by ScheduleFragmentSelections. The structure matches the reviews query except for the
 * list field and its arguments. Four variables filter the schedules by an airingAt window and by
 * included or excluded media ids, and the sort order is fixed in the tree rather than taken from a
 * variable. Apollo walks this tree when it normalizes responses into its cache and reads them
 * back.
 */
package moe.galraria.aluminium.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import moe.galraria.aluminium.fragment.selections.PageInfoSelections
import moe.galraria.aluminium.fragment.selections.ScheduleFragmentSelections
import moe.galraria.aluminium.type.AiringSchedule
import moe.galraria.aluminium.type.GraphQLString
import moe.galraria.aluminium.type.Page
import moe.galraria.aluminium.type.PageInfo
import moe.galraria.aluminium.type.Query
import app.graphql.util.ResourceHelpers

/**
 * The airingSchedules field mixes two kinds of argument. The four ResourceHelpers.variable entries
 * are bound to operation variables, while the sort argument is built with a literal one-element
 * list, ["TIME"], and finished with build(). Callers therefore cannot change the ordering; it only
 * changes by editing this list together with the query text. Apollo's normalized cache keys a
 * field by its name plus its argument values. As a result, the literal sort and the values of all
 * four variables decide which cached airingSchedules list a response fills. The list is nullable,
 * so a null or empty result is valid.
 */
object GetSchedulesQuerySelections {
    // Compiled selection set of the query's root "Page" field
    val rootSelections: List<CompiledSelection> =
        ResourceHelpers.fieldList(
            CompiledField.Builder(
                name = "Page",
                type = Page.pageType
            )
                .arguments(ResourceHelpers.variableList("page", CompiledArgument.Builder(Query.page))),
            listOf(
                CompiledField.Builder(
                    name = "pageInfo",
                    type = PageInfo.pageInfoType
                )
                    .selections(listOf(
                        CompiledField.Builder(
                            name = "__typename",
                            type = GraphQLString.type.notNull()
                        )
                            .build(),
                        CompiledFragment.Builder(
                            typeCondition = "PageInfo",
                            possibleTypes = listOf(
                                "PageInfo"
                            )
                        )
                            .selections(PageInfoSelections.selections)
                            .build()
                    ))
                    .build(),
                ResourceHelpers.field(
                    arrayOf(
                        ResourceHelpers.variable("airingAt_greater", CompiledArgument.Builder(Page.activityAiringAtGreater)),
                        ResourceHelpers.variable("airingAt_lesser", CompiledArgument.Builder(Page.activityAiringAtLesser)),
                        ResourceHelpers.variable("mediaIdIn", CompiledArgument.Builder(Page.activityMediaIdIn)),
                        ResourceHelpers.variable("mediaIdNotIn", CompiledArgument.Builder(Page.activityMediaIdNotIn)),
                        CompiledArgument.Builder(
                            Page.activityListSort
                        )
                            .value(
                                listOf(
                                    "TIME"
                                )
                            )
                            .build()
                    ),
                    CompiledField.Builder(
                        name = "airingSchedules",
                        type = AiringSchedule.type.list()
                    ),
                    listOf(
                        CompiledField.Builder(
                            name = "__typename",
                            type = GraphQLString.type.notNull()
                        )
                            .build(),
                        CompiledFragment.Builder(
                            typeCondition = "AiringSchedule",
                            possibleTypes = listOf(
                                "AiringSchedule"
                            )
                        )
                            .selections(ScheduleFragmentSelections.selections)
                            .build()
                    )
                )
            )
        )
}
