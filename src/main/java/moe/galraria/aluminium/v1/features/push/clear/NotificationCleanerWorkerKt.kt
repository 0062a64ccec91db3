/*
 * Helpers for the cleaner worker. `getCleanerInput` returns the last delivered marker together
 * with the fetched notifications. It ends the caller's run through its `Raise` context with
 * success when nothing was delivered since the last cleanup, or with retry when fetching fails.
 * `noNewSince` compares each creation time against that marker.
 */
@file:JvmName("NotificationCleanerWorkerKt")

package moe.galraria.aluminium.v1.features.push.clear

import androidx.work.ListenableWorker
import arrow.core.NonEmptyList
import arrow.core.raise.Raise
import arrow.core.toNonEmptyListOrNull
import kotlin.Pair
import kotlinx.coroutines.flow.first
import moe.galraria.aluminium.api.notification.Notification
import moe.galraria.aluminium.core.data.util.datastore.lens.asDataFlow
import moe.galraria.aluminium.v1.core.data.preferences.AppPreferences
import moe.galraria.aluminium.v1.core.data.preferences.lastCleaned
import moe.galraria.aluminium.v1.core.data.preferences.lastDelivered2
import moe.galraria.aluminium.v1.util.raiseResult
import moe.galraria.aluminium.v1wip.NotificationRepository

/**
 * Raising short-circuits the caller with a worker `Result`, and `recover` in `doWork` catches it.
 */
context(raise: Raise<ListenableWorker.Result>)
internal suspend fun getCleanerInput(preferences: AppPreferences, repository: NotificationRepository): Pair<Int, NonEmptyList<Notification>> {
    val latest = preferences.lastDelivered2.asDataFlow().first()
    // Nothing was delivered since the last cleanup
    if (preferences.lastCleaned.asDataFlow().first() == latest) raise.raiseResult(ListenableWorker.Result.success())

    // A missing result, a missing second element or an empty list all raise retry, so an empty
    // list is never treated as success.
    val notifications = repository.getNotifications(false, null, null)
        .dataOrNull
        ?.second
        ?.toNonEmptyListOrNull()
        ?: raise.raiseResult(ListenableWorker.Result.retry())

    return Pair(latest, notifications)
}

/**
 * A time equal to the marker counts as not new. For example, with since=100, createdAt values 99
 * and 100 give true, while 101 gives false.
 */
internal fun noNewSince(since: Int, notifications: NonEmptyList<Notification>) =
    notifications.all { it.createdAt <= since }
