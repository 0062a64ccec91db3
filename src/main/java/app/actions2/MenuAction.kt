/*
 * Runs one fixed menu action each time it is invoked, chosen by the numeric action code. Code 0
 * schedules a RateLimitWorker job, 1 and 2 open fixed web addresses, 3 starts
 * SettingsDonateActivity, 4 opens a user screen, and any other code opens a fallback address.
 */
package app.actions2

import android.content.Context
import android.content.Intent
import androidx.work.BackoffPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import kotlin.time.Duration.Companion.seconds
import kotlin.time.toJavaDuration
import moe.galraria.aluminium.dev.launchActivity
import moe.galraria.aluminium.dev.openUrl
import moe.galraria.aluminium.features.settings.core.donate.SettingsDonateActivity
import moe.galraria.aluminium.featuresexp.user.profileref.presentation.UserActivity
import moe.galraria.aluminium.v1.core.data.networking.rate.RateLimitWorker

class MenuAction(val context: Context, val action: Int) : () -> Unit {
    override fun invoke() {
        when (action) {
            // The work is unique under the name RateLimit with KEEP, so a tap while that job is
            // still pending or running adds nothing. Linear backoff waits 10, 20, 30 seconds and
            // so on between retries. If the expedited quota is used up, DROP_WORK_REQUEST drops
            // the request instead of running it as normal work.
            0 -> WorkManager.getInstance(context).enqueueUniqueWork(
                "RateLimit",
                ExistingWorkPolicy.KEEP,
                OneTimeWorkRequestBuilder<RateLimitWorker>()
                    .addTag("RateLimit")
                    .setBackoffCriteria(BackoffPolicy.LINEAR, 10.seconds.toJavaDuration())
                    .setExpedited(OutOfQuotaPolicy.DROP_WORK_REQUEST)
                    .build()
            )

            1 -> context.openUrl(
                "https://play.google.com/store/apps/details?id=com.example.app"
            )

            2 -> context.openUrl(
                "https://github.com/example-user/example-app"
            )

            3 -> launchActivity(context, Intent(context, SettingsDonateActivity::class.java))
            // Builds the user screen intent for a fixed numeric id and starts it from this
            // context.
            4 -> UserActivity.Companion.createIntent(206203)
                .start(context)

            else -> context.openUrl("https://developer.example")
        }
    }
}
