/*
 * Robolectric tests that drive the media page and the screens it leads to against the
 * StandInServer rule, always logged in as Tamsin. Each test builds an activity and polls with
 * waitUntil until known text appears. It then acts through clicks, menu actions or fragment
 * transactions, and checks one of three things: the class of the next started intent, the shown
 * texts, or the server's stored model changing. Robolectric does not launch the activities the app
 * starts. So a test reads nextStartedActivity and builds the next screen from that intent itself.
 * page() and home() are the two entry points, and dialogs() and previewShows() find preview
 * dialogs however deeply their fragments are nested.
 */
package moe.galraria.aluminium.media

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.button.MaterialButton
import moe.galraria.aluminium.MainActivity
import moe.galraria.aluminium.R
import moe.galraria.aluminium.core.presentation.dialogs.MediaPreviewFragment
import moe.galraria.aluminium.dev.Bounds
import moe.galraria.aluminium.dev.Location
import moe.galraria.aluminium.features.entryeditor.presentation.EntryEditor3Activity
import moe.galraria.aluminium.featuresexp.media.details.social.MediaSocialFragment
import moe.galraria.aluminium.featuresexp.mediadetails.MediaPage2Activity
import moe.galraria.aluminium.featuresexp.mediadetails.colors.MediaColorTestActivity
import moe.galraria.aluminium.featuresexp.mediadetails.threads.MediaThreadsActivity
import moe.galraria.aluminium.featuresexp.imageviewer.TabbedImageViewerActivity
import moe.galraria.aluminium.features.schedule.view.ScheduleActivity
import moe.galraria.aluminium.featuresexp.review.ReviewActivity
import moe.galraria.aluminium.featuresexp.review.ReviewsActivity
import moe.galraria.aluminium.featuresexp.review.ReviewsActivityContract
import moe.galraria.aluminium.featuresexp.stats.TestStatsActivity
import moe.galraria.aluminium.featuresexp.streaming.FavoriteStreamingActivity
import moe.galraria.aluminium.featuresexp.streaming.FavoriteStreamingViewModel
import moe.galraria.aluminium.testing.StandInServer
import moe.galraria.aluminium.testing.clickText
import moe.galraria.aluminium.testing.logIn
import moe.galraria.aluminium.testing.shownTexts
import moe.galraria.aluminium.testing.waitForText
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
import org.robolectric.shadows.ShadowDialog

/** The media page and the screens around it, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MediaPageTest {
    /**
     * JUnit makes a new test-class instance for each test, so each test gets its own rule instance
     * and server model.
     */
    @get:Rule val standIn = StandInServer()
    /**
     * Read through a getter on every use rather than cached, so it always returns the application
     * of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Reads from the window's root, so calling it on any view returns every text shown in the
     * whole hierarchy, not just that view's subtree.
     */
    private val View.texts get() = rootView.shownTexts()

    /**
     * Logs in before building the activity, because setup() runs create, start and resume, and the
     * page starts loading at once; the default intent opens media 101.
     */
    private fun page(intent: Intent = MediaPage2Activity.createIntent(101).buildIntent(app)): MediaPage2Activity {
        standIn.logIn("Tamsin")
        return Robolectric.buildActivity(MediaPage2Activity::class.java, intent).setup().get()
    }

    /**
     * Returns only after the home screen shows a title containing "Hikari no Shio", so callers can
     * look that text up and click it straight away.
     */
    private fun home(): MainActivity {
        standIn.logIn("Tamsin")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { main.window.decorView.texts.any { "Hikari no Shio" in it } }
        return main
    }

    /**
     * Walks depth first, listing each DialogFragment before the dialogs in its child manager; a
     * fragment that is not a dialog contributes only its children.
     */
    private fun dialogs(fm: FragmentManager): List<DialogFragment> =
        fm.fragments.flatMap { f -> listOfNotNull(f as? DialogFragment) + dialogs(f.childFragmentManager) }

    /**
     * Returns the Dialog of the first dialog fragment whose window shows exactly this text, or
     * null when none does yet, which suits polling.
     */
    private fun MainActivity.previewShows(text: String) =
        dialogs(supportFragmentManager).firstOrNull { it.dialog?.window?.decorView?.texts?.contains(text) == true }?.dialog

    @Test
    fun overviewFavouriteEditorShareAndThreads() {
        val page = page()
        val root = page.window.decorView
        // A text containing "airship" marks the description as loaded; the exact-text checks below
        // would fail if they ran before it.
        waitUntil { root.texts.any { "airship" in it } }
        listOf("Ilse Varn", "Renji Okabe", "Sequel", "Streamly", "Found Family", "Lanterns of Veyra finale thoughts")
            .forEach { assertTrue(it, it in root.texts) }

        page.findViewById<View>(R.id.buttonFavorite).performClick()
        val tamsin = standIn.server.model().userByName("Tamsin")
        // The casts turn a missing or differently typed favourites entry into null, so the wait
        // keeps polling instead of throwing until the anime list holds 101.
        waitUntil { ((tamsin["favourites"] as? Map<*, *>)?.get("anime") as? List<*>)?.contains(101) == true }

        page.findViewById<View>(R.id.buttonEditEntry).performClick()
        // nextStartedActivity removes the intent it returns, so the editor intent is consumed here
        // and the later read after "Threads" sees the threads intent.
        assertEquals(EntryEditor3Activity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)

        page.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_share, 0)
        // The share sheet appears asynchronously, so the test waits for a showing dialog before
        // reading its texts.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue("Copy link" in ShadowDialog.getLatestDialog().window!!.decorView.texts)

        assertTrue(root.clickText("Threads"))
        val next = shadowOf(app).nextStartedActivity
        assertEquals(MediaThreadsActivity::class.java.name, next.component?.className)
        val threads = Robolectric.buildActivity(MediaThreadsActivity::class.java, next).setup().get()
        waitUntil { "Lanterns of Veyra finale thoughts" in threads.window.decorView.texts }
    }

    @Test
    fun aMediaWithoutACountryOfOriginStillLoads() {
        // Sets countryOfOrigin to null on the stored media 101 before the page is built, so the
        // very first load sees the missing value; the edit is made while holding the server
        // object's lock.
        synchronized(standIn.server) { standIn.server.model().find("media", 101)["countryOfOrigin"] = null }
        val page = page()
        waitUntil { page.window.decorView.texts.any { "airship" in it } }
    }

    @Test
    fun linkOpensThePage() {
        // The deep link's anime/102 path has to pick the media on its own, since no extra is
        // passed; the test recognises media 102 by its title text.
        val page = page(Intent(Intent.ACTION_VIEW, Uri.parse("aluminium://anilist.co/anime/102/x")))
        waitUntil { page.window.decorView.texts.any { "Hikari no Shio" in it } }
    }

    @Test
    fun socialShowsFriendsEntries() {
        val page = page()
        val social = MediaSocialFragment().apply { arguments = Bundle().apply { putInt("MediaID", 101) } }
        // commitNow attaches the fragment synchronously, so its view exists when the wait below
        // dereferences it.
        page.supportFragmentManager.beginTransaction().add(android.R.id.content, social).commitNow()
        waitUntil { social.view!!.shownTexts().any { "Corvid" in it || "Mirelle" in it } }
    }

    @Test
    fun longPressPreviewSetsTheStatus() {
        val main = home()
        // Takes the full shown title, because clickText needs the exact text and the check above
        // matched only part of it.
        val title = main.window.decorView.texts.first { "Hikari no Shio" in it }
        assertTrue(main.window.decorView.clickText(title, long = true))
        waitUntil { main.previewShows("Edit entry") != null }
        // Looks the preview up by the entry's progress text, so the status action is clicked in
        // the dialog for that entry.
        val dialog = main.previewShows("5/12 episodes")!!
        assertTrue(dialog.window!!.decorView.clickText("Set as Paused"))
        val entry = standIn.server.model().find("mediaList", 902)
        // The wait succeeds only once the server's list entry 902 has recorded the new status.
        waitUntil { entry["status"] == "PAUSED" }
    }

    @Test
    fun olderPreviewShowsItsActions() {
        val main = home()
        val where = Bounds(100, 100, Location(0, 0))
        // Shows the preview fragment directly, with a hand-built ArgSpec under the "Spec" key, and
        // expects the same "Edit entry" action as the long-press path.
        MediaPreviewFragment().apply {
            arguments = Bundle().apply { putSerializable("Spec", MediaPreviewFragment.ArgSpec(true, 102, null, null, null, where, where)) }
        }.show(main.supportFragmentManager, "")
        waitUntil { main.previewShows("Edit entry") != null }
    }

    @Test
    fun reviewListOpensOneReviewAndLikeTogglesTheVote() {
        standIn.logIn("Tamsin")
        val intent = Intent(app, ReviewsActivity::class.java).putExtra(ReviewsActivityContract.ARG_MEDIA_ID, 101)
        val list = Robolectric.buildActivity(ReviewsActivity::class.java, intent).setup().get()
        waitUntil { "Pretty, but slow." in list.window.decorView.texts }
        assertTrue(list.window.decorView.clickText("A gentle adventure that earns its ending."))
        val next = shadowOf(app).nextStartedActivity
        assertEquals(ReviewActivity::class.java.name, next.component?.className)
        val review = Robolectric.buildActivity(ReviewActivity::class.java, next).setup().get()
        waitUntil { review.window.decorView.texts.any { "last three episodes" in it } }
        // Score and vote texts are matched exactly, so any change in their format fails here.
        assertTrue("80/100" in review.window.decorView.texts)
        assertTrue("1/2 · 50%" in review.window.decorView.texts)
        // Tamsin liked it already: a second like takes the vote back
        review.findViewById<View>(R.id.buttonLike).performClick()
        // The counts go from 1/2 to 0/1. The like is removed outright rather than turned into a
        // dislike, so the likes and the total each drop by one, and 0 of 1 gives 0%.
        waitUntil { "0/1 · 0%" in review.window.decorView.texts }
    }

    @Test
    fun favouriteStreamingMarksAServiceFavourite() {
        // a media page loads the list cache, which brings the streaming services
        val page = page()
        waitUntil { "Completed" in page.window.decorView.texts }
        val a = Robolectric.buildActivity(FavoriteStreamingActivity::class.java, Intent(app, FavoriteStreamingActivity::class.java)).setup().get()
        // Looked up on every call rather than held, so each check reads whatever button the layout
        // holds at that moment.
        val toggle = { a.findViewById<MaterialButton>(R.id.buttonToggle) }
        waitUntil { "Streamly" in a.window.decorView.texts && toggle() != null }
        // the app's settings outlive a test in this JVM, so the starting state may be either
        val before = toggle().isChecked
        toggle().performClick()
        val viewModel = ViewModelProvider(a)[FavoriteStreamingViewModel::class.java]
        // Waits until the view model's own list state flips for Streamly, not just the button, so
        // the change has gone through the model.
        waitUntil { viewModel.links.value.first.any { it.link.name == "Streamly" } != before }
        waitUntil { toggle().isChecked != before }
        // If the first click turned the favourite off, a second click turns it back on, so the
        // schedule check below always starts with Streamly as a favourite.
        if (!toggle().isChecked) toggle().performClick()
        waitUntil { toggle().isChecked }
        // the schedule's Show favourite keeps the favourite service's link chip
        val schedule = Robolectric.buildActivity(ScheduleActivity::class.java, Intent(app, ScheduleActivity::class.java)).setup().get()
        // The streaming menu item opens a popup window, which is reached through Robolectric's
        // latestPopupWindow rather than the activity's views.
        schedule.binding.toolbar.menu.performIdentifierAction(R.id.streaming, 0)
        assertTrue(shadowOf(app).latestPopupWindow.contentView.clickText("Show favourite"))
        waitForText({ schedule.window.decorView }, "Streamly")
    }

    @Test
    fun coverOpensTheImageViewer() {
        val page = page()
        waitUntil { page.window.decorView.texts.any { "airship" in it } }
        // performClick returns true only when the cover has a click listener, so this also checks
        // that the listener is attached.
        assertTrue(page.findViewById<View>(R.id.mediaCover).performClick())
        val next = shadowOf(app).nextStartedActivity
        assertEquals(TabbedImageViewerActivity::class.java.name, next.component?.className)
        val viewer = Robolectric.buildActivity(TabbedImageViewerActivity::class.java, next).setup().get()
        // The viewer's action bar title comes from the started intent, which makes it a check that
        // the page passed the media's title along.
        assertEquals("Veyra no Tomoshibi", viewer.supportActionBar?.title)
    }

    @Test
    fun colourTestAndStatsChartsOpen() {
        standIn.logIn("Tamsin")
        val colours = Robolectric.buildActivity(MediaColorTestActivity::class.java, Intent(app, MediaColorTestActivity::class.java).putExtra("MediaID", 101)).setup().get()
        // No wait is needed here: the colour test screen shows "Website" as soon as setup()
        // returns.
        assertTrue("Website" in colours.window.decorView.texts)
        val stats = Robolectric.buildActivity(TestStatsActivity::class.java).setup().get()
        // Passes once the stats screen has added any child to its root, which shows that its
        // content was attached.
        waitUntil { (stats.window.decorView as android.view.ViewGroup).childCount > 0 }
    }
}
