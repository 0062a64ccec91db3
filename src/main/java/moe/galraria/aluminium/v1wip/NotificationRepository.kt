/*
 * Fetches and clears the viewer's notifications, one GraphQL query per call. getNotifications
 * builds the query from its arguments and turns the reply into an unread count paired with a page.
 * notifications and getUnreadCount are narrower calls into it. clearNotifications sends its own
 * reset query and converts the Response into an Either.
 */
package moe.galraria.aluminium.v1wip

import arrow.core.Either
import com.apollographql.apollo.api.Optional
import moe.galraria.aluminium.GetNotificationsQuery
import moe.galraria.aluminium.ResetCountQuery
import moe.galraria.aluminium.api.notification.Notification
import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.core.data.networking.WebService
import moe.galraria.aluminium.core.domain.Page
import moe.galraria.aluminium.type.NotificationType
import moe.galraria.aluminium.v1.core.data.networking.error.ApiError
import moe.galraria.aluminium.v1wip.env.NotificationApi

/**
 * The viewer's notifications on the server.
 */
class NotificationRepository(private val webService: WebService) {
    /**
     * The viewer's unread count and one page of notifications, newest first. With resetCount the
     * server marks every notification read; types limits the page to those types.
     */
    suspend fun getNotifications(
        resetCount: Boolean,
        types: List<NotificationType>? = null,
        page: Int? = null,
    ): Response<Pair<Int, Page<Notification>>> = webService.executeQuery {
        // Optional.Absent leaves the single-type filter out of the request. types and page are
        // sent only when non-null, so a null page leaves the page choice to the server.
        GetNotificationsQuery(
            type = Optional.Absent,
            resetCount = Optional.present(resetCount),
            typeIn = Optional.presentIfNotNull(types),
            page = Optional.presentIfNotNull(page),
        )
    }.map { data ->
        val unread = data.viewer?.unreadNotificationCount ?: 0
        // A missing viewer counts as 0 unread. The page is built from whatever page info and
        // notification list the reply holds, and either may be null.
        unread to Page.fromPageInfo(
            data.page?.pageInfo?.pageInfo,
            NotificationApi.toNotifications(data.page?.notifications),
        )
    }

    /**
     * Passes no type filter and no page argument.
     */
    suspend fun notifications(resetCount: Boolean): Response<Pair<Int, Page<Notification>>> =
        getNotifications(resetCount)

    /**
     * How many notifications the viewer has not read; reading the count leaves it unchanged.
     */
    suspend fun getUnreadCount(): Response<Int> =
        getNotifications(resetCount = false, page = 1).map { it.first }

    suspend fun unreadCount(): Response<Int> = getUnreadCount()

    /**
     * Marks every notification read on the server.
     */
    suspend fun clearNotifications(): Either<ApiError, Unit> =
        when (val response = webService.executeQuery { ResetCountQuery() }) {
            is Response.Success -> Either.Right(Unit)
            is Response.Failure -> Either.Left(response.error)
            is Response.Loading -> Either.Right(Unit)
        }
}
