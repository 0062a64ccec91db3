/*
 * Fetches pending notifications in the background, keeps the unread ones newer than the last seen
 * notification, and saves and shows them. WorkManager builds the worker with a repository and
 * calls doWork on each scheduled run. The companion schedules those runs as one unique periodic
 * job with network, battery and backoff rules.
 */
package moe.galraria.aluminium.app.notifications.inbox

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkerParameters
import androidx.work.WorkManager
import arrow.core.raise.merge
import moe.galraria.aluminium.app.preferences.keys.SyncInterval
import moe.galraria.aluminium.v1.core.data.preferences.getAppPreferences
import moe.galraria.aluminium.v1.core.data.preferences.getLastDelivered2
import moe.galraria.aluminium.v1.features.push.sync.fetchPendingNotifications
import moe.galraria.aluminium.v1.features.push.sync.saveAndShow
import moe.galraria.aluminium.v1wip.NotificationRepository
import java.util.concurrent.TimeUnit

class NotificationWorker(
    private val context: Context,
    workerParameters: WorkerParameters,
    private val notifRepository: NotificationRepository
) : CoroutineWorker(context, workerParameters) {
    private val lastDelivered = getLastDelivered2(getAppPreferences(context))
    private val preferences = getAppPreferences(context)

    override suspend fun doWork(): Result {
        // runAttemptCount starts at zero, so attempts 0 to 3 proceed and any later attempt fails
        // without fetching.
        if (runAttemptCount > 3) {
            return Result.failure()
        } else {
            // A raised value is already the worker result and is returned as-is
            return merge {
                // Only the first unread items are kept, then only those created after lastNotif.
                // For example, with unread 2, items at times 9, 5 and 12, and lastNotif 6, the
                // result is just 9.
                val res = fetchPendingNotifications(
                    preferences,
                    notifRepository
                )
                    .let { (unread, lastNotif, notifs) ->
                        notifs.take(unread)
                            .filter { pageItem ->
                                lastNotif < pageItem.createdAt
                            }
                    }
                saveAndShow(res, preferences, context)
                Result.success()
            }
        }
    }

    companion object {
        /** The unique name of the periodic sync work. */
        const val syncWorkKey = "notification_sync"

        fun enqueuePeriodicSync(
            manager: WorkManager,
            interval: SyncInterval,
            requireNetwork: Boolean,
            lowPower: Boolean,
            policy: ExistingPeriodicWorkPolicy
        ) {
            // When requireNetwork is false the run waits for an unmetered network, and when
            // lowPower is true it may run on low battery.
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(if (requireNetwork) NetworkType.CONNECTED else NetworkType.UNMETERED)
                .setRequiresBatteryNotLow(!lowPower)
                .build()
            val (duration, unit) = interval
            val work = PeriodicWorkRequest.Builder(
                NotificationWorker::class.java,
                duration,
                unit
            )
                .setConstraints(constraints)
                .setBackoffCriteria(BackoffPolicy.LINEAR, 1, TimeUnit.MINUTES)
                .keepResultsForAtLeast(1, TimeUnit.SECONDS)
                .build()
            // Uses syncWorkKey, so at most one such job exists, and policy decides what happens to
            // a job already scheduled.
            manager.enqueueUniquePeriodicWork(
                syncWorkKey,
                policy,
                work
            )
        }
    }
}
