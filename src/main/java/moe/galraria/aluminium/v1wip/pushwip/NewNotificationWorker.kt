package moe.galraria.aluminium.v1wip.pushwip

import android.content.Context

import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import kotlinx.coroutines.flow.first

import moe.galraria.aluminium.core.data.util.datastore.lens.asDataFlow
import moe.galraria.aluminium.core.data.util.datastore.lens.set
import moe.galraria.aluminium.v1.core.data.preferences.getAppPreferences
import moe.galraria.aluminium.v1.core.data.preferences.lastDelivered2
import moe.galraria.aluminium.v1.features.push.sync.showAniListNotification
import moe.galraria.aluminium.v1wip.NotificationRepository

@HiltWorker
class NewNotificationWorker @AssistedInject constructor(
    @Assisted private val appContext: Context,
    @Assisted workerParameters: WorkerParameters,
    private val notificationRepository: NotificationRepository,
) : CoroutineWorker(appContext, workerParameters) {

    private val appPreferences = appContext.getAppPreferences()

    override suspend fun doWork(): Result {
        // runAttemptCount starts at 0, so the work runs at most four times before failing.
        if (runAttemptCount > 3) return Result.failure()

        // A missing count or page retries instead of failing.
        val unreadCount = notificationRepository.unreadCount().data ?: return Result.retry()

        /* No new notifications */
        if (unreadCount < 1) return Result.success()

        /* Get last n notifications, where n is the unread count */
        val page = notificationRepository.notifications(false).data?.second ?: return Result.retry()
        val lastDelivered = appPreferences.lastDelivered2.asDataFlow().first()

        // With unread 3, lastDelivered 100 and createdAt 120, 110, 90, two notifications are shown
        // and 120 is stored.
        val unreadItems = page
            .take(unreadCount)
            .filter { it.createdAt > lastDelivered }

        // Saved before posting, so later runs skip these items even if posting stops partway.
        unreadItems.firstOrNull()?.let { first ->
            appPreferences.lastDelivered2.set(first.createdAt)
        }
        unreadItems.forEach { appContext.showAniListNotification(it) {
        }}

        return Result.success()
    }

}
