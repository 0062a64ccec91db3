/*
 * Shows the user a rate-limit countdown as a WorkManager job. It reads the remaining time from the
 * shared RateLimitTracker, and if that is zero it finishes at once. Otherwise it collects the
 * tracker's countdown flow and reposts one notification with each emitted value. When the flow
 * ends it swaps that notification for a "lifted" one that opens MainActivity. It then checks the
 * tracker again and reports success only if no time remains.
 */
package moe.galraria.aluminium.v1.core.data.networking.rate

import android.app.PendingIntent
import android.app.PendingIntent.FLAG_IMMUTABLE
import android.app.PendingIntent.FLAG_UPDATE_CURRENT
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import moe.galraria.aluminium.MainActivity
import moe.galraria.aluminium.R
import moe.galraria.aluminium.features.push.getNotificationManager

class RateLimitWorker(
    private val context: Context,
    workerParameters: WorkerParameters,
    private val rateLimitTracker: RateLimitTracker
) : CoroutineWorker(context, workerParameters) {

    private val notificationManager = context.getNotificationManager()

    override suspend fun doWork() : Result {
        val remaining = rateLimitTracker.remaining()
        if (remaining == Duration.ZERO) return Result.success()

        val notificationBuilder =
            NotificationCompat.Builder(context, "RATE_LIMIT")
                .apply {
                    setSmallIcon(R.drawable.ic_pause_circle_24)
                    setContentTitle("Rate limited")
                    setPriority(NotificationCompat.PRIORITY_DEFAULT)
                    setAutoCancel(false)
                    setColor(ContextCompat.getColor(context, R.color.negative))
                    setOnlyAlertOnce(true)
                    // A 2000 ms timeout lets the system drop the countdown notice if updates stop
                    // arriving.
                    setTimeoutAfter(2.seconds.inWholeMilliseconds)
                }

        rateLimitTracker.countdown()
            .onEach { seconds ->
                notificationBuilder.setContentText("$seconds seconds remaining")
                // Posting under the same id replaces the previous countdown text instead of
                // stacking notices, and setOnlyAlertOnce keeps later updates silent.
                notificationManager.notify(RateLimitWorkerNotificationId, notificationBuilder.build())
            }
            .onCompletion {
                // onCompletion also runs when the flow fails or is cancelled, so this cleanup and
                // the lifted notice happen on any termination.
                notificationManager.cancel(RateLimitWorkerNotificationId)

                val mainIntent = Intent(applicationContext, MainActivity::class.java).apply {
                    action = Intent.ACTION_MAIN
                    addCategory(Intent.CATEGORY_LAUNCHER)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }

                // The request code is 0 and FLAG_UPDATE_CURRENT is set, so a later run reuses the
                // same PendingIntent slot.
                val pendingIntent =
                    PendingIntent.getActivity(
                        applicationContext,
                        0,
                        mainIntent,
                        FLAG_IMMUTABLE or FLAG_UPDATE_CURRENT
                    )

                // This is a fresh builder, so none of the countdown notice's settings carry over,
                // such as its 2-second timeout and no auto-cancel.
                val notificationBuilder =
                    NotificationCompat.Builder(
                        context,
                        "RATE_LIMIT"
                    ).apply {
                        setSmallIcon(R.drawable.ic_check_circle_24)
                        setContentTitle("Rate limit lifted")
                        setContentText("You can continue using ${context.resources.getString(R.string.app_name)}")
                        setPriority(NotificationCompat.PRIORITY_DEFAULT)
                        setAutoCancel(true)
                        setColor(ContextCompat.getColor(context, R.color.blue))
                        setOnlyAlertOnce(true)
                        setTimeoutAfter(5.seconds.inWholeMilliseconds)
                        setContentIntent(pendingIntent)
                    }

                notificationManager.notify(FinishedNotificationId, notificationBuilder.build())
            }
            .collect()

        // The flow may have ended early, so the tracker is asked again rather than assuming the
        // limit is over.
        val remainingAfter = rateLimitTracker.remaining()
        if (remainingAfter == Duration.ZERO) return Result.success()

        return Result.failure()
    }

    companion object {
        /**
         * The two ids differ so that the cancel at completion removes only the countdown notice,
         * not the lifted one.
         */
        const val RateLimitWorkerNotificationId = 1024
        const val FinishedNotificationId = 2048
    }
}
