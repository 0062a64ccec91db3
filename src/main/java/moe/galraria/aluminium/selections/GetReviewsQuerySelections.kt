/*
 * Describes, as a fixed tree of Apollo compiled selections, what a reviews query reads from a
 * paged root "Page" field: a pageInfo object and a list of reviews, each filled in by a shared
 * fragment's selections. Apollo uses selection trees like this one to normalize a response into
 * its cache and to read it back. Because of that, the tree has to match the query text field for
 * field. The page number, media id and user id enter only as variable references, which take their
 * values from the operation's variables when the query runs.
 */
package moe.galraria.aluminium.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import moe.galraria.aluminium.fragment.selections.PageInfoSelections
import moe.galraria.aluminium.fragment.selections.ReviewFragmentSelections
import moe.galraria.aluminium.type.GraphQLString
import moe.galraria.aluminium.type.Page
import moe.galraria.aluminium.type.PageInfo
import moe.galraria.aluminium.type.Query
import moe.galraria.aluminium.type.Review
import app.graphql.util.ResourceHelpers

/**
 * Each object type here selects the non-null __typename first and then a fragment whose
 * typeCondition and possibleTypes name only that type. Apollo checks the returned __typename
 * against possibleTypes to decide whether the fragment's fields apply, so PageInfoSelections and
 * ReviewFragmentSelections depend on that pairing. The reviews field is a nullable list, so a null
 * list or an empty list is a valid result. Neither of its two arguments has a literal value.
 */
object GetReviewsQuerySelections {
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
                        ResourceHelpers.variable("mediaId", CompiledArgument.Builder(Page.mediaIdFilter)),
                        ResourceHelpers.variable("userId", CompiledArgument.Builder(Page.mediaFilterUserId))
                    ),
                    CompiledField.Builder(
                        name = "reviews",
                        type = Review.reviewType.list()
                    ),
                    listOf(
                        CompiledField.Builder(
                            name = "__typename",
                            type = GraphQLString.type.notNull()
                        )
                            .build(),
                        CompiledFragment.Builder(
                            typeCondition = "Review",
                            possibleTypes = listOf(
                                "Review"
                            )
                        )
                            .selections(ReviewFragmentSelections.selections)
                            .build()
                    )
                )
            )
        )
}
