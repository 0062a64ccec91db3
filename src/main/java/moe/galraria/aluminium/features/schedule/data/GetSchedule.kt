/*
 * Runs the GetSchedules GraphQL query through Apollo for one page of airing schedules and turns
 * the result into a Page of ScheduleFragment inside the app's Response type, passing Loading and
 * Failure straight through.
 */
package moe.galraria.aluminium.features.schedule.data

import arrow.core.NonEmptyList
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Optional
import moe.galraria.aluminium.GetSchedulesQuery
import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.core.data.networking.util.toResponse
import moe.galraria.aluminium.core.domain.Page
import moe.galraria.aluminium.fragment.ScheduleFragment

suspend fun getSchedule(client: ApolloClient, page: Int, airingAtGreater: Int, mediaIdIn: NonEmptyList<Int>?, mediaIdNotIn: NonEmptyList<Int>?): Response<Page<ScheduleFragment>> {
    // Null id lists become absent variables, so that filter is left out of the query instead of
    // being sent as null.
    val query = GetSchedulesQuery(
            page = Optional.present(page),
            airingAt_greater = Optional.present(airingAtGreater),
            mediaIdIn = Optional.presentIfNotNull(mediaIdIn),
            mediaIdNotIn = Optional.presentIfNotNull(mediaIdNotIn)
            )
    val res = client.query(query).execute().toResponse()
    return when (res) {
        is Response.Success -> {
            val info = res.data.page?.pageInfo?.pageInfoFragment
            // Null entries and entries without a fragment are dropped, and the list itself stays
            // null when the page or its airingSchedules is null.
            val data = res.data.page?.airingSchedules?.mapNotNull { it?.scheduleFragment }?.let { ArrayList(it) }
            Response.Success(Page.fromPageInfo(info, data))
        }
        is Response.Loading -> Response.Loading
        is Response.Failure -> Response.Failure(res.error)
    }

}
