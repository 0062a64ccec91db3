/*
 * Runs the review query for one id and converts the response with toEither, casting the mapped
 * data to Review.
 */
package moe.galraria.aluminium.featuresexp.review

import com.apollographql.apollo.ApolloClient
import moe.galraria.aluminium.GetReviewQuery
import moe.galraria.aluminium.core.data.networking.util.toEither
import settings.compose.SettingsComposables

suspend fun getReview(client: ApolloClient, id: Int) = client
    .query(GetReviewQuery(id))
    .execute().toEither { data -> SettingsComposables(23).invoke(this, data) as Review }
