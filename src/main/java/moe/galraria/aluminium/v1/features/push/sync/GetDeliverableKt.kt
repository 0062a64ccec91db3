package moe.galraria.aluminium.v1.features.push.sync

import android.content.Context
import androidx.work.ListenableWorker
import arrow.core.raise.Raise
import kotlinx.coroutines.flow.first
import moe.galraria.aluminium.api.notification.Notification
import moe.galraria.aluminium.core.data.util.datastore.lens.dataFlow
import moe.galraria.aluminium.core.data.util.datastore.lens.set
import moe.galraria.aluminium.v1.core.data.preferences.AppPreferences
import moe.galraria.aluminium.v1.core.data.preferences.lastDelivered2
import moe.galraria.aluminium.v1.util.raiseResult
import moe.galraria.aluminium.v1wip.NotificationRepository

// Returns the unread count, the last delivered marker and the fetched notifications
context(raise: Raise<ListenableWorker.Result>)
suspend fun fetchPendingNotifications(
    preferences: AppPreferences,
    repository: NotificationRepository,
): Triple<Int, Int, List<Notification>> {
    // A missing unread count raises a retry result for the worker.
    val count = (repository.getUnreadCount().data ?: raise.raiseResult(ListenableWorker.Result.retry()))
    // A count below one raises success, so no page is fetched and nothing is shown.
    if (count < 1) raise.raiseResult(ListenableWorker.Result.success())

    // Only the page of the pair is used; a missing page raises retry.
    val page = (repository.getNotifications(false).data?.second ?: raise.raiseResult(ListenableWorker.Result.retry()))
    val lastDelivered = preferences.lastDelivered2.dataFlow.first()
    return Triple(count, lastDelivered, page)
}

suspend fun saveAndShow(
    notifications: List<Notification>,
    preferences: AppPreferences,
    context: Context,
) {
    // Remember the newest notification as the last delivered one
    notifications.firstOrNull()?.let {
        preferences.lastDelivered2.set(it.createdAt)
    }
    notifications.forEach {
        context.showAniListNotification(it) { }
    }
}
