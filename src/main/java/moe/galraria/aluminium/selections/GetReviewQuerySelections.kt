/*
 * Describes the fields the review query reads: the Review chosen by the reviewId variable, with
 * the ReviewFragment fields, the body and a short summary of the reviewed media. __root selects
 * Review's __typename, spreads ReviewFragmentSelections under a Review condition, and adds body
 * and media directly. media's own fields come from __media, which therefore sits above __root so
 * it is initialized first.
 */
package moe.galraria.aluminium.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import moe.galraria.aluminium.fragment.selections.ReviewFragmentSelections
import moe.galraria.aluminium.type.GraphQLInt
import moe.galraria.aluminium.type.GraphQLString
import moe.galraria.aluminium.type.Media
import moe.galraria.aluminium.type.MediaTitle
import moe.galraria.aluminium.type.Query
import moe.galraria.aluminium.type.Review

object GetReviewQuerySelections {
    /**
     * Media summary: title narrowed to userPreferred, plus bannerImage, a non-null id and
     * __typename. Media itself, title, userPreferred and bannerImage carry no notNull, so any of
     * them may come back null even when the review is present.
     */
    private val __media: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "title",
            type = MediaTitle.mediaTitle,
        ).selections(
            listOf(
                CompiledField.Builder(
                    name = "userPreferred",
                    type = GraphQLString.type,
                ).build()
            )
        ).build(),
        CompiledField.Builder(
            name = "bannerImage",
            type = GraphQLString.type,
        ).build(),
        CompiledField.Builder(
            name = "id",
            type = GraphQLInt.type.notNull(),
        ).build(),
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull(),
        ).build()
    )

    /**
     * body is selected here in addition to whatever ReviewFragmentSelections holds. reviewId
     * supplies Review's id argument and must match the variable name the query declares.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "Review",
            type = Review.reviewType,
        ).arguments(
            listOf(
                CompiledArgument.Builder(Query.__Review_id)
                    .value(CompiledVariable("reviewId"))
                    .build(),
            )
        ).selections(
            listOf(
                CompiledField.Builder(
                    name = "__typename",
                    type = GraphQLString.type.notNull(),
                ).build(),
                CompiledFragment.Builder(
                    typeCondition = "Review",
                    possibleTypes = listOf("Review")
                ).selections(ReviewFragmentSelections.selections).build(),
                CompiledField.Builder(
                    name = "body",
                    type = GraphQLString.type,
                ).build(),
                CompiledField.Builder(
                    name = "media",
                    type = Media.type,
                ).selections(__media).build()
            )
        ).build()
    )
}
