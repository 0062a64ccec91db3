/*
 * WorkManager job that clears the notifications on the server and then records how far it has
 * cleaned. `schedule` enqueues a single unique "cleanup" run, but only when auto-clear is enabled.
 * `doWork` gets its inputs from `getCleanerInput`, which can end the run early by raising a worker
 * `Result`. It then checks those inputs with `noNewSince` and, on success, copies `lastDelivered2`
 * into `lastCleaned`. That copy is what lets the next run skip work when nothing new has been
 * delivered.
 */
package moe.galraria.aluminium.v1.features.push.clear

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import arrow.core.raise.recover
import kotlin.time.Duration.Companion.seconds
import kotlin.time.toJavaDuration
import kotlinx.coroutines.flow.first
import moe.galraria.aluminium.app.preferences.keys.autoClearLens
import moe.galraria.aluminium.core.data.settings.settingsOf
import moe.galraria.aluminium.core.data.util.datastore.lens.asDataFlow
import moe.galraria.aluminium.core.data.util.datastore.lens.set
import moe.galraria.aluminium.v1.core.data.preferences.getAppPreferences
import moe.galraria.aluminium.v1.core.data.preferences.lastCleaned
import moe.galraria.aluminium.v1.core.data.preferences.lastDelivered2
import moe.galraria.aluminium.v1wip.NotificationRepository

/**
 * Clears the notifications on the server when none of the fetched ones is newer than the last
 * delivered value, then stores that value as the last cleaned one.
 */
class NotificationCleanerWorker(
    context: Context,
    workerParameters: WorkerParameters,
    private val repo: NotificationRepository
) : CoroutineWorker(context, workerParameters) {

    private val preferences = context.getAppPreferences()


    /**
     * Any `Result` raised inside the block, such as success or retry from `getCleanerInput`,
     * becomes the return value through the `{ it }` fallback.
     */
    override suspend fun doWork(): Result = recover({
        // `runAttemptCount` starts at 0, so attempts 0, 1 and 2 run and the fourth attempt fails
        // outright.
        if(runAttemptCount > 2) return Result.failure()

        val (latest, notifications) = getCleanerInput(preferences, repo)
        if (noNewSince(latest, notifications)) {
            // The non-local return exits `doWork` with retry and skips the `lastCleaned` update,
            // so the next attempt repeats the same comparison.
            repo.clearNotifications().onLeft { return Result.retry() }
        }

        // This line is also reached when newer notifications exist and nothing was cleared, so the
        // marker advances either way.
        preferences.lastCleaned.set(preferences.lastDelivered2.asDataFlow().first())

        Result.success()
    }) { it }

    companion object {
        fun schedule(context: Context) {
            // When auto-clear is off, no work is enqueued at all.
            if (!autoClearLens.get(settingsOf(context).currentPreferences())) return
            // With KEEP, an already pending or running "cleanup" job stays and this request is
            // dropped. Retries back off exponentially from 30 seconds.
            WorkManager.getInstance(context).enqueueUniqueWork("cleanup",
                ExistingWorkPolicy.KEEP,
                OneTimeWorkRequestBuilder<NotificationCleanerWorker>()
                    .addTag("cleanup")
                    .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30.seconds.toJavaDuration())
                    .build()
            )
        }
    }




}
