/*
 * Runs the notification workers through WorkManager and checks what the shadow NotificationManager
 * holds. The sync helper enqueues a one-time request for a worker and polls until it is finished,
 * then requires success. posted queries the current notifications afresh on every access. Before
 * each test the app's preferences store is cleared, so a second sync posting nothing depends only
 * on what the test itself delivered.
 */
package moe.galraria.aluminium.notifications

import android.app.NotificationManager
import androidx.core.app.NotificationCompat
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import moe.galraria.aluminium.AluminiumApp
import moe.galraria.aluminium.app.notifications.inbox.NotificationWorker
import moe.galraria.aluminium.testing.StandInServer
import moe.galraria.aluminium.v1wip.pushwip.NewNotificationWorker
import moe.galraria.aluminium.testing.logIn
import moe.galraria.aluminium.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import moe.galraria.aluminium.featuresexp.posts.ui.detail.PostDetailActivity
import moe.galraria.aluminium.testing.shownTexts
import android.content.Intent
import android.net.Uri
import org.robolectric.Robolectric
import moe.galraria.aluminium.v1.features.notifications.ui.NotificationActivity
import org.junit.Rule
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.runBlocking
import moe.galraria.aluminium.v1.core.data.preferences.getAppPreferences
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

/** Background sync as WorkManager runs it: the schedule, the posted notifications, dismissal, rate limits. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SyncTest {
    @get:Rule val standIn = StandInServer()

    private val app get() = RuntimeEnvironment.getApplication() as AluminiumApp
    private val workManager get() = WorkManager.getInstance(app)
    /**
     * A getter, so each read reflects the notifications posted or cancelled since the last read.
     */
    private val posted get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    private fun sync(worker: Class<out ListenableWorker> = NotificationWorker::class.java) {
        val request = OneTimeWorkRequest.from(worker)
        workManager.enqueue(request)
        // getWorkInfoById gives a future that get blocks on. isFinished is true for succeeded,
        // failed and cancelled alike, so the assertion after it tells them apart.
        waitUntil { workManager.getWorkInfoById(request.id).get()?.state?.isFinished == true }
        assertEquals(WorkInfo.State.SUCCEEDED, workManager.getWorkInfoById(request.id).get()!!.state)
    }

    /** The app's own store outlives a Robolectric test (DataStore keeps one per process): start it empty. */
    @Before
    fun forgetDelivered() = runBlocking<Unit> { app.getAppPreferences().edit { it.clear() } }

    /**
     * Reads the title extra; a missing title becomes the text "null" instead of throwing.
     */
    private fun title(n: android.app.Notification) = n.extras.getCharSequence(NotificationCompat.EXTRA_TITLE).toString()

    @Test
    fun theAppSchedulesThePeriodicSyncBySettings() {
        // The periodic work is enqueued under its unique name during app start and not
        // synchronously, so the test polls until an entry exists.
        waitUntil { workManager.getWorkInfosForUniqueWork(NotificationWorker.syncWorkKey).get().isNotEmpty() }
        val work = workManager.getWorkInfosForUniqueWork(NotificationWorker.syncWorkKey).get().single()
        // Expects a fifteen-minute period that runs only on an unmetered network and when the
        // battery is not low.
        assertEquals(TimeUnit.MINUTES.toMillis(15), work.periodicityInfo!!.repeatIntervalMillis)
        assertEquals(NetworkType.UNMETERED, work.constraints.requiredNetworkType)
        assertTrue(work.constraints.requiresBatteryNotLow())
    }

    @Test
    fun syncPostsNewNotificationsOnceInTheirChannels() {
        standIn.logIn("Tamsin")
        sync()
        // Three notifications are posted, each titled with the sending user's name.
        assertEquals(listOf("Corvid", "Corvid", "Corvid"), posted.map(::title))
        val manager = app.getSystemService(NotificationManager::class.java)
        // Every posted notification names a channel that the manager actually has.
        posted.forEach { assertNotNull(it.channelId, manager.getNotificationChannel(it.channelId)) }
        val message = posted.single { it.channelId == "Messages" }
        // The message notification's tap intent carries the deep link to post 1004 with the
        // notif_action flag.
        assertEquals("aluminium://anilist.co/activity/1004?notif_action=true", shadowOf(message.contentIntent).savedIntent.dataString)
        // A second sync finds the same notifications already delivered, so the count stays three.
        sync()
        assertEquals(3, posted.size)
    }

    @Test
    fun tappingAPostedMessageOpensItAndClearsTheInbox() {
        standIn.logIn("Tamsin")
        sync()
        // Pinning the package makes the link resolve against this app's own activities.
        val tap = shadowOf(posted.single { it.channelId == "Messages" }.contentIntent).savedIntent.setPackage(app.packageName)
        assertEquals(PostDetailActivity::class.java.name, app.packageManager.resolveActivity(tap, 0)?.activityInfo?.name)
        val post = Robolectric.buildActivity(PostDetailActivity::class.java, tap).setup().get()
        waitUntil { post.window.decorView.shownTexts().any { "Ember Tide yet" in it } }
        // Opening a post from a tapped notification marks all of user 1's notifications read on
        // the server.
        waitUntil { standIn.server.model().notifications.filter { (it["ownerId"] as Number).toInt() == 1 }.all { it["read"] == true } }
    }

    @Test
    fun openingTheInboxDismissesThePostedNotifications() {
        standIn.logIn("Tamsin")
        sync()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("aluminium://notifications?notif_action=true"))
        val inbox = Robolectric.buildActivity(NotificationActivity::class.java, link).setup().get()
        waitUntil { inbox.viewModel.uiState.value.list.isNotEmpty() }
        // Opening the inbox through the notifications link cancels everything posted.
        assertEquals(0, posted.size)
    }

    @Test
    fun aFailedFetchIsRetriedLater() {
        standIn.logIn("Tamsin")
        standIn.server.failNext(500)
        val request = OneTimeWorkRequest.from(NotificationWorker::class.java)
        workManager.enqueue(request)
        // A failed fetch leaves the work ENQUEUED after one attempt instead of finished, which is
        // how WorkManager shows a pending retry; nothing is posted meanwhile.
        waitUntil { workManager.getWorkInfoById(request.id).get()!!.let { it.runAttemptCount == 1 && it.state == WorkInfo.State.ENQUEUED } }
        assertEquals(0, posted.size)
    }

    @Test
    fun theNewWorkerSharesTheDeliveredMark() {
        standIn.logIn("Tamsin")
        // The new worker delivers first; the old worker's sync afterwards posts nothing more,
        // because both read the same delivered mark.
        sync(NewNotificationWorker::class.java)
        assertEquals(3, posted.size)
        sync()
        assertEquals(3, posted.size)
    }

    @Test
    fun dismissingAPostedNotificationMarksTheInboxRead() {
        standIn.logIn("Tamsin")
        sync()
        // Sending the delete intent acts like the user dismissing the notification.
        posted.first().deleteIntent.send()
        waitUntil { standIn.server.model().notifications.filter { (it["ownerId"] as Number).toInt() == 1 }.all { it["read"] == true } }
    }

    @Test
    fun aRateLimitPostsACountdownAndThenLifts() {
        standIn.logIn("Tamsin")
        // The next two requests fail with status 429. The worker posts a Rate limited notification
        // and later a Rate limit lifted one.
        standIn.server.failNext(429, 2)
        val request = OneTimeWorkRequest.from(NotificationWorker::class.java)
        workManager.enqueue(request)
        waitUntil { posted.any { title(it) == "Rate limited" } }
        waitUntil { posted.any { title(it) == "Rate limit lifted" } }
    }
}
