/*
 * Fetches one page of notifications for a chosen filter and turns it into UI items, merging like
 * notifications when grouping is on. The settings flow combines three boolean preferences with a
 * fixed two-day duration into GroupingOptions. getNotificationsGrouped maps the filter to a type
 * list, calls the repository, and folds the page's items left to right through one grouping
 * strategy picked from those options.
 */
package moe.galraria.aluminium.v1.features.notifications

import arrow.core.partially4
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import moe.galraria.aluminium.api.notification.NType
import moe.galraria.aluminium.app.preferences.keys.GroupLikeSpam
import moe.galraria.aluminium.app.preferences.keys.GroupLikes
import moe.galraria.aluminium.app.preferences.keys.PreserveGroupOrder
import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.core.data.settings.Settings
import moe.galraria.aluminium.core.data.util.datastore.observeBoolean
import moe.galraria.aluminium.core.domain.Page
import moe.galraria.aluminium.type.NotificationType
import moe.galraria.aluminium.v1.features.notifications.domain.GroupingOptions
import moe.galraria.aluminium.v1.features.notifications.domain.NotificationFilter
import moe.galraria.aluminium.v1.features.notifications.domain.UiNotification
import moe.galraria.aluminium.v1.features.notifications.domain.orderedGrouping
import moe.galraria.aluminium.v1.features.notifications.domain.toUiNotification
import moe.galraria.aluminium.v1.features.notifications.domain.ungrouped
import moe.galraria.aluminium.v1.features.notifications.domain.unorderedGrouping
import moe.galraria.aluminium.v1wip.NotificationRepository

/**
 * Type lists sent to the repository for each filter; the when in getNotificationsGrouped picks one
 * per request.
 */
private val airingTypes = listOf(NotificationType.AIRING)
private val activityTypes = listOf(
  NotificationType.ACTIVITY_LIKE,
  NotificationType.ACTIVITY_REPLY_LIKE,
  NotificationType.ACTIVITY_REPLY,
  NotificationType.ACTIVITY_REPLY_SUBSCRIBED,
  NotificationType.ACTIVITY_MENTION,
  NotificationType.ACTIVITY_MESSAGE
)
private val threadTypes = listOf(
  NotificationType.THREAD_LIKE,
  NotificationType.THREAD_COMMENT_LIKE,
  NotificationType.THREAD_SUBSCRIBED,
  NotificationType.THREAD_COMMENT_REPLY,
  NotificationType.THREAD_COMMENT_MENTION
)
private val followingTypes = listOf(
  NotificationType.FOLLOWING
)
private val mediaTypes = listOf(
  NotificationType.RELATED_MEDIA_ADDITION,
  NotificationType.MEDIA_DATA_CHANGE,
  NotificationType.MEDIA_MERGE,
  NotificationType.MEDIA_DELETION
)

/**
 * Maps the items of a page as one list, keeping its paging fields.
 */
private fun <T, R> Page<T>.mapList(transform: (List<T>) -> List<R>) =
  Page(currentPage, hasNextPage, lastPage, transform(this))

/**
 * partially4 fixes the constructor's fourth argument to two days, leaving three to match the three
 * preference flows; distinctUntilChanged drops consecutive equal options.
 */
fun Settings.getNotifGroupingOptions(): Flow<GroupingOptions> = combine(
  observeBoolean(GroupLikeSpam),
  observeBoolean(GroupLikes),
  observeBoolean(PreserveGroupOrder),
  (::GroupingOptions).partially4(2.toDuration(DurationUnit.DAYS)),
).distinctUntilChanged()

suspend fun getNotificationsGrouped(
  service: NotificationRepository,
  page: Int,
  filter: NotificationFilter,
  options: GroupingOptions,
): Response<Page<UiNotification>> {

  // ALL passes null instead of a list, so no type restriction is sent for that filter.
  val types = when (filter) {
    NotificationFilter.ALL -> null
    NotificationFilter.AIRING -> airingTypes
    NotificationFilter.ACTIVITY -> activityTypes
    NotificationFilter.THREAD -> threadTypes
    NotificationFilter.FOLLOWING -> followingTypes
    NotificationFilter.MEDIA -> mediaTypes
  }

  // Loading and Failure return early, so the folding below runs only on Success; the destructured
  // count says how many leading items are unseen.
  val (unseen, notifications) = when (val response = service.getNotifications(true, types, page)) {
    is Response.Loading -> return Response.Loading
    is Response.Failure -> return Response.Failure(response.error)
    is Response.Success -> response.data
  }

  return Response.Success(
    notifications.mapList { pagedList ->
      val grouping = if (!options.groupingEnabled) {
        // With grouping disabled, the ungrouped strategy handles like notifications.
        ungrouped
      } else when {
        options.keepOrder -> orderedGrouping
        else -> unorderedGrouping
      }

      // Index counts from the start of this page, so with unseen = 3, items 0, 1 and 2 are marked
      // unseen; a zero or negative count gives an empty range and marks none.
      pagedList.foldIndexed(emptyList<UiNotification>()) { index, acc, next ->

        val unseenElement = index in 0 until unseen
        when {
          // The first item is always appended as is, so the grouping strategy only ever sees a
          // non-empty accumulator.
          acc.isEmpty() -> acc + next.toUiNotification(unseenElement)
          // Only likes are merged into groups; everything else is appended as is
          next.type !is NType.PostLike &&
            next.type !is NType.ThreadLike &&
            next.type !is NType.ThreadCommentLike -> {
            acc + next.toUiNotification(unseenElement)
          }
          else -> grouping.group(
            options,
            acc,
            next,
            unseenElement
          )
        }
      }
    }
  )
}
