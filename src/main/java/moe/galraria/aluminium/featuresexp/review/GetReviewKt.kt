package moe.galraria.aluminium.featuresexp.review

import com.apollographql.apollo.ApolloClient
import moe.galraria.aluminium.GetReviewQuery
import moe.galraria.aluminium.core.data.networking.util.toEither

/**
 * Fetches one review by id and wraps the query result with toEither.
 */
suspend fun getReview(client: ApolloClient, id: Int) = client
    .query(GetReviewQuery(id))
    .c().toEither { data -> moe.galraria.aluminium.featuresexp.review.Review?.toReview() }
