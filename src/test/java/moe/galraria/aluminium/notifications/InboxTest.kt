/*
 * Exercises the notification inbox against the StandInServer. openInbox logs the viewer in and
 * waits for the home fragment's view. It then taps the toolbar's notifications item and builds
 * NotificationActivity from the intent that tap recorded, waiting for a loaded, non-empty list.
 * Tests read types and counts straight from the view model's uiState and click the RecyclerView's
 * row views. Extra like notifications are added to the server model before the inbox opens, so
 * they are part of its first load.
 */
package moe.galraria.aluminium.notifications

import android.content.Intent
import android.net.Uri
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import moe.galraria.aluminium.AluminiumApp
import moe.galraria.aluminium.MainActivity
import moe.galraria.aluminium.R
import moe.galraria.aluminium.api.notification.NType
import moe.galraria.aluminium.v1.features.notifications.domain.NotificationFilter
import moe.galraria.aluminium.v1.features.notifications.domain.UiNotification
import moe.galraria.aluminium.v1.features.notifications.ui.NotificationActivity
import moe.galraria.aluminium.v1.features.notifications.ui.group.NotificationGroupActivity
import moe.galraria.aluminium.featuresexp.mediadetails.MediaPage2Activity
import moe.galraria.aluminium.featuresexp.posts.ui.detail.PostDetailActivity
import moe.galraria.aluminium.testing.StandInServer
import moe.galraria.aluminium.testing.logIn
import moe.galraria.aluminium.testing.shownTexts
import moe.galraria.aluminium.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The notification inbox: from the home toolbar, its filters, grouping, and opening a row. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class InboxTest {
    @get:Rule val standIn = StandInServer()

    private val app get() = RuntimeEnvironment.getApplication() as AluminiumApp

    private fun openInbox(): NotificationActivity {
        standIn.logIn("Tamsin")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { main.homeFragment.view != null }
        // Drops starts recorded while the home screen loaded, so the next start read is the one
        // the notifications item caused.
        shadowOf(app).clearNextStartedActivities()
        main.homeFragment.requireView().findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.notifications, 0)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(NotificationActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(NotificationActivity::class.java, intent).setup().get().also { it.waitLoaded() }
    }

    /**
     * Counts as loaded only when loading has ended and at least one row exists, so an empty inbox
     * would never satisfy it.
     */
    private fun NotificationActivity.waitLoaded() =
        waitUntil { viewModel.uiState.value.let { !it.isLoading && it.list.isNotEmpty() } }

    /**
     * Gives one type per row. A Social row reports its head's type and a Media row its model's, so
     * a grouped row contributes only its head's type.
     */
    private fun NotificationActivity.types() = viewModel.uiState.value.list.map {
        when (it) { is UiNotification.Social -> it.head.notification.type; is UiNotification.Media -> it.model.notification.type }
    }

    @Test
    fun inboxShowsEveryTypeAndMarksThemRead() {
        val inbox = openInbox()
        assertTrue(inbox.window.decorView.shownTexts().containsAll(listOf("Corvid left you a message", "Episode 6 aired")))
        // Compares type classes after distinct, so several notifications of one type count once;
        // seventeen distinct classes are expected.
        assertEquals(17, inbox.types().map { it::class }.distinct().size)
        // Opening the inbox marks every notification owned by user 1 as read on the server.
        assertTrue(standIn.server.model().notifications.filter { (it["ownerId"] as Number).toInt() == 1 }.all { it["read"] == true })
    }

    @Test
    fun filtersNarrowTheInbox() {
        val inbox = openInbox()
        // setFilter starts a reload. The wait needs loading to have ended with exactly one row
        // before that row's type is checked.
        inbox.viewModel.setFilter(NotificationFilter.AIRING)
        waitUntil { inbox.viewModel.uiState.value.let { !it.isLoading && it.list.size == 1 } }
        assertTrue(inbox.types().single() is NType.Airing)
        inbox.viewModel.setFilter(NotificationFilter.THREAD)
        // The thread filter leaves exactly five rows once its reload ends.
        waitUntil { inbox.viewModel.uiState.value.let { !it.isLoading && it.list.size == 5 } }
    }

    /**
     * Searches only the rows currently laid out as RecyclerView children, and first throws if none
     * shows the text.
     */
    private fun NotificationActivity.rowShowing(text: String) = binding.recyclerView.let { list ->
        (0 until list.childCount).map { list.getChildAt(it) }.first { v -> v.shownTexts().any { text in it } }
    }

    @Test
    fun openingARowOpensWhatItIsAbout() {
        val inbox = openInbox()
        // Clears earlier recorded starts, so the start read after the click is the one the row
        // caused.
        shadowOf(app).clearNextStartedActivities()
        inbox.rowShowing("Episode 6 aired").performClick()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(MediaPage2Activity::class.java.name, opened.component?.className)
        // The airing row opens the media page of the aired media, passed as the MediaID extra.
        assertEquals(102, opened.getIntExtra("MediaID", 0))
    }

    /**
     * Appends one unread ACTIVITY_LIKE notification for user 1 per pair of liker and liked post.
     * Ids count up from 6100, and each row is 100 older than the one before. For two pairs: ids
     * 6100 and 6101, created 100 and 200 before the model's startedAt.
     */
    private fun addLikes(vararg likes: Pair<Int, Int>) = standIn.server.model().let { model ->
        likes.forEachIndexed { i, (user, post) ->
            model.notifications.add(mutableMapOf("id" to 6100 + i, "ownerId" to 1, "type" to "ACTIVITY_LIKE", "kind" to "ActivityLikeNotification",
                "userId" to user, "activityId" to post, "read" to false, "createdAt" to model.startedAt - 100 * (i + 1)))
        }
    }

    /**
     * Finds the only Social row whose tail is not empty, meaning it folds several notifications,
     * and clicks the view holder at its list index. single throws unless exactly one such row
     * exists, and the view holder is non-null only if that row is laid out.
     */
    private fun NotificationActivity.openGroup(): Intent {
        val list = viewModel.uiState.value.list
        val group = list.filterIsInstance<UiNotification.Social>().single { it.tail.isNotEmpty() }
        shadowOf(app).clearNextStartedActivities()
        binding.recyclerView.findViewHolderForAdapterPosition(list.indexOf(group))!!.itemView.performClick()
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun likesOfOnePostAreGroupedAndOpenThePost() {
        // Two different users liking the same post fold into one PostLike row, and that grouped
        // row opens the post itself.
        addLikes(2 to 1001, 4 to 1001)
        val inbox = openInbox()
        assertEquals(1, inbox.types().count { it is NType.PostLike })
        val opened = inbox.openGroup()
        assertEquals(PostDetailActivity::class.java.name, opened.component?.className)
        assertEquals(1001, opened.getIntExtra("PostID", 0))
    }

    @Test
    fun oneUsersLikesOfManyPostsOpenTheGroupScreen() {
        // One user liking two different posts also groups, but a group spanning several posts
        // opens the group screen instead.
        addLikes(2 to 1002, 2 to 1001)
        val inbox = openInbox()
        val opened = inbox.openGroup()
        assertEquals(NotificationGroupActivity::class.java.name, opened.component?.className)
        val group = Robolectric.buildActivity(NotificationGroupActivity::class.java, opened).setup().get()
        // The group screen loads its posts asynchronously; the wait is for part of a liked post's
        // text.
        waitUntil { group.window.decorView.shownTexts().any { "airship" in it } }
        assertTrue(group.window.decorView.shownTexts().contains("by Corvid"))
    }

    @Test
    fun aFailedLoadOffersToTryAgain() {
        standIn.logIn("Tamsin")
        // The next server request fails with status 500, so the inbox's first load fails.
        standIn.server.failNext(500)
        // Built without an intent, so the inbox loads on its own and not through the home toolbar.
        val inbox = Robolectric.buildActivity(NotificationActivity::class.java).setup().get()
        waitUntil { inbox.findViewById<android.widget.Button>(com.google.android.material.R.id.snackbar_action) != null }
        assertTrue(inbox.viewModel.uiState.value.list.isEmpty())
        // The snackbar's action retries the load, which then succeeds.
        inbox.findViewById<android.widget.Button>(com.google.android.material.R.id.snackbar_action).performClick()
        inbox.waitLoaded()
    }

    @Test
    fun theNotificationsLinkOpensTheInbox() {
        // setPackage limits resolution to this app, so the check is about the app's own intent
        // filter for the notifications link.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("aluminium://notifications?notif_action=true")).setPackage(app.packageName)
        assertEquals(NotificationActivity::class.java.name, app.packageManager.resolveActivity(link, 0)?.activityInfo?.name)
    }
}
