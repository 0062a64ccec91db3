/*
 * Describes the compiled selection tree for a query listing the staff of one media entry. The root
 * "Media" field is looked up by a mediaId variable. Its staff connection is paged by a page
 * variable and sorted by a fixed list, and it returns a pageInfo object and a list of edges. Each
 * edge holds a Staff node filled in by StaffViewFragmentSelections.staffViewFields, plus that
 * edge's role string. The root also selects its own id and __typename. Apollo uses the tree when
 * it normalizes the response into its cache and reads it back.
 */
package moe.galraria.aluminium.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import moe.galraria.aluminium.fragment.selections.PageInfoSelections
import moe.galraria.aluminium.fragment.selections.StaffViewFragmentSelections
import moe.galraria.aluminium.type.GraphQLInt
import moe.galraria.aluminium.type.GraphQLString
import moe.galraria.aluminium.type.Media
import moe.galraria.aluminium.type.PageInfo
import moe.galraria.aluminium.type.Query
import moe.galraria.aluminium.type.Staff
import moe.galraria.aluminium.type.StaffConnection
import moe.galraria.aluminium.type.StaffEdge
import app.graphql.util.ResourceHelpers

/**
 * The staff field takes two arguments. The first is a page variable bound through Media.pageArg2.
 * The second is a literal sort bound through Media.sortArg2, the ordered list ["RELEVANCE", "ID"],
 * with RELEVANCE first and ID second. Because the sort is literal, every request for the same
 * mediaId and page uses the same arguments and so reaches the same cached staff connection. The
 * Media object itself gets no fragment, only id as a non-null Int and __typename, listed after
 * staff. Each edge's node is a nullable Staff object whose fragment applies only when __typename
 * is "Staff", and role is a nullable string.
 */
object GetStaffInMediaQuerySelections {
    // Compiled selection set of the query's root "Media" field
    val rootSelections: List<CompiledSelection> =
        ResourceHelpers.fieldList(
            CompiledField.Builder(
                name = "Media",
                type = Media.type
            )
                .arguments(ResourceHelpers.variableList("mediaId", CompiledArgument.Builder(Query.mediaId))),
            listOf(
                ResourceHelpers.field(
                    arrayOf(
                        ResourceHelpers.variable("page", CompiledArgument.Builder(Media.pageArg2)),
                        CompiledArgument.Builder(
                            Media.sortArg2
                        )
                            .value(
                                listOf(
                                    "RELEVANCE",
                                    "ID"
                                )
                            )
                            .build()
                    ),
                    CompiledField.Builder(
                        name = "staff",
                        type = StaffConnection.staffConnectionType
                    ),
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
                        CompiledField.Builder(
                            name = "edges",
                            type = StaffEdge.staffEdgeType.list()
                        )
                            .selections(listOf(
                                CompiledField.Builder(
                                    name = "node",
                                    type = Staff.staffType
                                )
                                    .selections(listOf(
                                        CompiledField.Builder(
                                            name = "__typename",
                                            type = GraphQLString.type.notNull()
                                        )
                                            .build(),
                                        CompiledFragment.Builder(
                                            typeCondition = "Staff",
                                            possibleTypes = listOf(
                                                "Staff"
                                            )
                                        )
                                            .selections(StaffViewFragmentSelections.staffViewFields)
                                            .build()
                                    ))
                                    .build(),
                                ResourceHelpers.scalarField("role", GraphQLString.type)
                            ))
                            .build()
                    )
                ),
                CompiledField.Builder(
                    name = "id",
                    type = GraphQLInt.type.notNull()
                )
                    .build(),
                CompiledField.Builder(
                    name = "__typename",
                    type = GraphQLString.type.notNull()
                )
                    .build()
            )
        )
}
