/*
 * Drives the forum screens under Robolectric against StandInServer: the launcher's forum tab and
 * its search, the feed and search category chips, thread previews, thread pages opened by deep
 * link, the thread editor and comment menus. Each test acts through views, dialogs, popups and
 * started intents, then polls with waitUntil until either the screen texts or the server's model
 * reflect the change. forumTab and openThread are the two entry points, and longPressComment opens
 * a comment's menu. Saved threads live in the savedThreads2 settings store, which is read with
 * runBlocking and, because it outlives a test, is cleared by a test that fills it.
 */
package moe.galraria.aluminium.forum

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.button.MaterialButton
import moe.galraria.aluminium.MainActivity
import moe.galraria.aluminium.R
import moe.galraria.aluminium.features.forum.ui.browser.ForumBrowseFragment
import moe.galraria.aluminium.features.forum.ui.browser.ForumSearchFragment
import moe.galraria.aluminium.features.forum.ui.thread.ForumThreadActivity
import moe.galraria.aluminium.features.forum.ui.threadeditor.ThreadEditorActivity
import moe.galraria.aluminium.featuresexp.user.list.UserListActivity
import moe.galraria.aluminium.testing.StandInServer
import moe.galraria.aluminium.testing.logIn
import moe.galraria.aluminium.testing.shownTexts
import moe.galraria.aluminium.testing.waitUntil
import moe.galraria.aluminium.testing.clickText
import moe.galraria.aluminium.testing.clickComposeText
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.junit.Rule
import kotlinx.coroutines.flow.first
import moe.galraria.aluminium.app.preferences.keys.savedThreads2
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Forum jobs, from the launcher's forum tab, the thread links and the editors' own intents. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "h2000dp")
class ForumTest {
    /**
     * Supplies the server that the app talks to; tests read and change its model directly to set
     * up data and to check what requests did.
     */
    @get:Rule val standIn = StandInServer()

    /**
     * A getter, so every use reads the server's current model rather than a copy taken when the
     * test class was built.
     */
    private val model get() = standIn.server.model()

    /**
     * Logs in before the activity is built, then selects the forum item of the bottom navigation;
     * tests that use it need no login of their own.
     */
    private fun forumTab(): MainActivity {
        standIn.logIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.forum
        return main
    }

    /**
     * Opens the thread through an ACTION_VIEW deep link, so the activity's link parsing picks the
     * thread id, as an outside link would.
     */
    private fun openThread(id: Int): ForumThreadActivity {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("aluminium://anilist.co/forum/thread/$id"))
        return Robolectric.buildActivity(ForumThreadActivity::class.java, link).setup().get()
    }

    @Test
    fun forumTabShowsRecentThreads() {
        val main = forumTab()
        // Waits for both the feed header and a thread title, since the list fills after the tab is
        // shown.
        waitUntil { main.window.decorView.shownTexts().containsAll(listOf("Recently active", "Looking for manhwa like Paper Comet")) }
        // A card reads title first, its avatar has a size, and each count stands beside its icon.
        val title = ArrayList<View>().also { main.window.decorView.findViewsWithText(it, "Looking for manhwa like Paper Comet", View.FIND_VIEWS_WITH_TEXT) }[0]
        // Walks up the parent chain from the title to the nearest MaterialCardView; first() throws
        // if the title is not inside a card.
        val card = generateSequence(title) { it.parent as? View }.first { it is com.google.android.material.card.MaterialCardView }
        org.junit.Assert.assertEquals("Looking for manhwa like Paper Comet", card.shownTexts().first())
        assertTrue(card.findViewById<View>(R.id.avi).width > 0)
        // Each count's parent group must be shown and hold an ImageView that has been laid out
        // (width above 0) and whose contentDescription is that count's word.
        listOf(R.id.replyCount to "Replies", R.id.viewCount to "Views").forEach { (count, word) ->
            val group = card.findViewById<View>(count).parent as android.view.ViewGroup
            assertTrue(group.isShown && (0 until group.childCount).map { group.getChildAt(it) }.any { it is android.widget.ImageView && it.width > 0 && it.contentDescription == word })
        }
    }

    @Test
    fun searchFindsThreadsByText() {
        val main = forumTab()
        val forum = main.supportFragmentManager.findFragmentByTag("ForumFragment") as ForumBrowseFragment
        // The search item may not be in the toolbar yet, so the test waits for it before acting on
        // the menu.
        waitUntil { forum.binding.toolbar.findViewById<View>(R.id.search) != null }
        forum.binding.toolbar.menu.performIdentifierAction(R.id.search, 0)
        waitUntil { main.findViewById<EditText>(R.id.searchField) != null }
        main.findViewById<EditText>(R.id.searchField).setText("manhwa")
        // Moving the main looper on by a second gets past the 800 ms quiet period, so the query is
        // sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the search waits for 800 ms of quiet
        val search = main.supportFragmentManager.fragments.first { it is ForumSearchFragment }
        // Passing needs the match present and the rules thread absent, so a result list that was
        // never filtered fails.
        waitUntil { search.requireView().shownTexts().let { "Looking for manhwa like Paper Comet" in it && "Forum rules reminder" !in it } }
    }

    @Test
    fun searchCategoryChipKeepsOnlyThatCategory() {
        val main = forumTab()
        val forum = main.supportFragmentManager.findFragmentByTag("ForumFragment") as ForumBrowseFragment
        waitUntil { forum.binding.toolbar.findViewById<View>(R.id.search) != null }
        forum.binding.toolbar.menu.performIdentifierAction(R.id.search, 0)
        waitUntil { main.supportFragmentManager.fragments.any { it is ForumSearchFragment } }
        val search = main.supportFragmentManager.fragments.first { it is ForumSearchFragment }
        // Waits for the unfiltered list, with the rules thread in it, so the later check sees a
        // change made by the chip and not an empty first state.
        waitUntil { "Forum rules reminder" in search.requireView().shownTexts() }
        clickComposeText(search.requireView(), "Manga")
        waitUntil { search.requireView().shownTexts().let { "Looking for manhwa like Paper Comet" in it && "Forum rules reminder" !in it } }
    }

    @Test
    fun feedCategoryChipShowsOnlyThatCategory() {
        val main = forumTab()
        val forum = main.supportFragmentManager.findFragmentByTag("ForumFragment") as ForumBrowseFragment
        forum.binding.toolbar.performClick() // opens the feed panel
        // clickText returns false until the option is shown, so waitUntil retries the click until
        // it lands.
        waitUntil { main.window.decorView.clickText("Recently active") }
        waitUntil { "Forum rules reminder" in forum.binding.recyclerView.shownTexts() }
        clickComposeText(forum.binding.composeChips, "Anime")
        // The Anime chip must keep the anime thread and drop both the rules thread and the manga
        // thread.
        waitUntil { forum.binding.recyclerView.shownTexts().let { "Lanterns of Veyra finale thoughts" in it && "Forum rules reminder" !in it && "Looking for manhwa like Paper Comet" !in it } }
    }

    @Test
    fun threadPreviewSavesTheThread() {
        val main = forumTab()
        // A long press on the card opens the thread preview dialog.
        waitUntil { main.window.decorView.clickText("Looking for manhwa like Paper Comet", long = true) }
        waitUntil { ShadowDialog.getLatestDialog()?.window?.decorView?.shownTexts()?.containsAll(listOf("Corvid", "Share", "Save")) == true }
        assertTrue(ShadowDialog.getLatestDialog().window!!.decorView.clickText("Save"))
        val saved = moe.galraria.aluminium.core.data.settings.getSettings(RuntimeEnvironment.getApplication()).savedThreads2
        // The stored set must be exactly {3003}: the saved thread and no other.
        waitUntil { kotlinx.coroutines.runBlocking { saved.data.first() } == setOf(3003) }
        assertTrue(org.robolectric.shadows.ShadowToast.showedToast("Saved"))
        val forum = main.supportFragmentManager.findFragmentByTag("ForumFragment") as ForumBrowseFragment
        // Reopens the feed panel to switch the list to saved threads, which must then show only
        // the one just saved.
        forum.binding.toolbar.performClick()
        waitUntil { main.window.decorView.clickText("Saved") }
        waitUntil { forum.binding.recyclerView.shownTexts().let { "Looking for manhwa like Paper Comet" in it && "Forum rules reminder" !in it } }
    }

    @Test
    fun threadLinkShowsThreadNestedRepliesLikesAndSubscription() {
        standIn.logIn()
        val thread = openThread(3001)
        waitUntil { thread.window.decorView.shownTexts().let { "The lantern scene was perfect." in it && "Right? The music there!" in it } }
        // The like, reply and other buttons sit at the top of the list, so it is scrolled back
        // there before they are looked up.
        thread.findViewById<RecyclerView>(R.id.recyclerView).scrollToPosition(0)
        waitUntil { thread.findViewById<View>(R.id.buttonLike) != null }
        // The thread's buttons show their words, each whole on the screen's width.
        val buttons = listOf(R.id.buttonLike, R.id.buttonReply, R.id.buttonSubscribe, R.id.buttonSave, R.id.buttonShare).map { thread.findViewById<MaterialButton>(it) }
        assertEquals(listOf("Like", "Reply", "Subscribe", "Save", "Share"), buttons.map { it.text.toString() })
        // A button's visible rectangle must exist and be as wide as the button, so no button is
        // cut off at the screen's edge.
        assertTrue(buttons.all { b -> android.graphics.Rect().let { b.getGlobalVisibleRect(it) && it.width() == b.width } })
        val subscribe = thread.findViewById<MaterialButton>(R.id.buttonSubscribe)
        assertTrue(subscribe.isChecked) // Tamsin was subscribed
        // Like and unsubscribe at once: both answers reach the header before it is drawn again.
        thread.findViewById<View>(R.id.buttonLike).performClick()
        // Like and unsubscribe are sent back to back, without waiting between them.
        subscribe.performClick()
        // Polls the model until the server has taken both changes: id 1 in the thread's likes and
        // out of its subscribers.
        while (1 !in (model.find("threads", 3001)["likes"] as List<*>) || 1 in (model.find("threads", 3001)["subscribers"] as List<*>)) Thread.sleep(20)
        Thread.sleep(1000)
        // Both buttons must show the final state, so neither answer overwrote the other in the
        // header.
        waitUntil { thread.findViewById<MaterialButton>(R.id.buttonLike).isChecked && !subscribe.isChecked }
        val save = thread.findViewById<MaterialButton>(R.id.buttonSave)
        val saved = moe.galraria.aluminium.core.data.settings.getSettings(RuntimeEnvironment.getApplication()).savedThreads2
        save.performClick()
        // Saving shows at once on the button and in the stored set; the second tap must undo both.
        waitUntil { save.isChecked && 3001 in kotlinx.coroutines.runBlocking { saved.data.first() } }
        save.performClick() // and unsaved again
        waitUntil { !save.isChecked && 3001 !in kotlinx.coroutines.runBlocking { saved.data.first() } }
        thread.findViewById<View>(R.id.threadLikes).performClick()
        // The likes label starts UserListActivity; the started intent is used to build that
        // activity here.
        val likes = Robolectric.buildActivity(UserListActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
        waitUntil { likes.window.decorView.shownTexts().containsAll(listOf("Corvid", "Tamsin")) }
    }

    @Test
    fun savedThreadOpensWithSaveChecked() {
        standIn.logIn()
        val saved = moe.galraria.aluminium.core.data.settings.getSettings(RuntimeEnvironment.getApplication()).savedThreads2
        // Fills the store before the thread opens, so the Save button must start checked from
        // stored settings alone.
        kotlinx.coroutines.runBlocking { saved.updateData { setOf(3003) } } // saved, and Tamsin is not subscribed
        // the thread's answer waits for the stored settings, as it would over a real network
        val thread = synchronized(standIn.server) { openThread(3003).also { waitUntil { it.viewModel.isSubscribed.value } } }
        waitUntil { thread.findViewById<View>(R.id.buttonSave) != null }
        // Save is checked from the store while Subscribe stays unchecked, so the two states come
        // from separate sources.
        assertTrue(thread.findViewById<MaterialButton>(R.id.buttonSave).isChecked)
        assertFalse(thread.findViewById<MaterialButton>(R.id.buttonSubscribe).isChecked)
        kotlinx.coroutines.runBlocking { saved.updateData { emptySet() } } // the store outlives the test
    }

    @Test
    fun newThreadIsSaved() {
        standIn.logIn()
        val intent = ThreadEditorActivity.newIntentBlueprint().buildIntent(RuntimeEnvironment.getApplication())
        val editor = Robolectric.buildActivity(ThreadEditorActivity::class.java, intent).setup().get()
        // The editor's formatting bar shows its actions as words.
        assertTrue(editor.window.decorView.shownTexts().containsAll(listOf("Add category", "Bold", "Italic", "Strikethrough", "Code", "Quote", "Heading")))
        editor.findViewById<EditText>(R.id.fieldThreadTitle).setText("Best airship shows?")
        editor.findViewById<EditText>(R.id.editor).setText("Looking for more like Veyra.")
        editor.findViewById<View>(R.id.buttonPost).performClick()
        // Posting is checked on the server's model, by a thread with the typed title.
        waitUntil { model.threads.any { it["title"] == "Best airship shows?" } }
    }

    @Test
    fun commentLinkShowsThatCommentAndThreadSharesItsLink() {
        standIn.logIn()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("aluminium://anilist.co/forum/thread/3001/comment/4002"))
        val thread = Robolectric.buildActivity(ForumThreadActivity::class.java, link).setup().get()
        // With a comment id in the link, the page shows the single-comment banner and that
        // comment's reply, while a comment outside that branch stays hidden.
        waitUntil { thread.window.decorView.shownTexts().containsAll(listOf("You\u2019re viewing a single comment", "Right? The music there!")) }
        assertFalse("I wanted one more episode." in thread.window.decorView.shownTexts())

        val whole = openThread(3001)
        waitUntil { whole.findViewById<View>(R.id.buttonShare) != null }
        // A separate whole-thread page is opened to check that its share dialog offers the
        // thread's link.
        whole.findViewById<View>(R.id.buttonShare).performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val shown = ShadowDialog.getLatestDialog().window!!.decorView.shownTexts()
        assertTrue(shown.containsAll(listOf("Thread", "Lanterns of Veyra finale thoughts", "Copy link")))
    }

    /**
     * Searches only the rows that are attached to the list at that moment, waits for one that
     * shows the text, long-presses the first such row, and returns the newest dialog once it
     * shows.
     */
    private fun longPressComment(thread: ForumThreadActivity, text: String): android.app.Dialog {
        val list = thread.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { (0 until list.childCount).any { text in list.getChildAt(it).shownTexts() } }
        (0 until list.childCount).map { list.getChildAt(it) }.first { text in it.shownTexts() }.performLongClick()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        return ShadowDialog.getLatestDialog()
    }

    @Test
    fun likeCommentAndSeeWhoLikedIt() {
        standIn.logIn()
        val thread = openThread(3001)
        val list = thread.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { (0 until list.childCount).any { "I wanted one more episode." in list.getChildAt(it).shownTexts() } }
        (0 until list.childCount).map { list.getChildAt(it) }.first { "I wanted one more episode." in it.shownTexts() }
            .findViewById<View>(R.id.buttonLike).performClick()
        // The like is checked on the server's model: id 1 in the comment's likes.
        waitUntil { 1 in (model.find("threadComments", 4004)["likes"] as List<*>) }
        assertTrue(longPressComment(thread, "The lantern scene was perfect.").window!!.decorView.clickText("See likes"))
        val likes = Robolectric.buildActivity(UserListActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
        // The likers' list built from the started intent must show the logged-in user.
        waitUntil { "Tamsin" in likes.window.decorView.shownTexts() }
    }

    @Test
    fun deleteOwnCommentFromItsMenu() {
        standIn.logIn()
        val thread = openThread(3001)
        // The first Delete comes from the comment's menu; a confirmation dialog with its own
        // Delete follows.
        assertTrue(longPressComment(thread, "Right? The music there!").window!!.decorView.clickText("Delete"))
        waitUntil { ShadowDialog.getLatestDialog()?.window?.decorView?.shownTexts()?.contains("Delete comment?") == true }
        assertTrue(ShadowDialog.getLatestDialog().window!!.decorView.clickText("Delete"))
        // its reply (4003) goes with it
        waitUntil { model.find("threadComments", 4002) == null && model.find("threadComments", 4003) == null }
        waitUntil { "Right? The music there!" !in thread.window.decorView.shownTexts() }
    }

    @Test
    fun deleteReplyInCommentViewKeepsThatComment() {
        standIn.logIn()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("aluminium://anilist.co/forum/thread/3001/comment/4001"))
        val thread = Robolectric.buildActivity(ForumThreadActivity::class.java, link).setup().get()
        assertTrue(longPressComment(thread, "Right? The music there!").window!!.decorView.clickText("Delete"))
        waitUntil { ShadowDialog.getLatestDialog()?.window?.decorView?.shownTexts()?.contains("Delete comment?") == true }
        assertTrue(ShadowDialog.getLatestDialog().window!!.decorView.clickText("Delete"))
        // Only the reply is gone from the model; the page's own comment has to stay on screen.
        waitUntil { model.find("threadComments", 4002) == null }
        // the screen's own comment is fetched again, without the deleted reply
        waitUntil { thread.window.decorView.shownTexts().let { "Right? The music there!" !in it && "The lantern scene was perfect." in it } }
    }

    @Test
    fun pagePickerOpensLastPageAndSpoilersStayHidden() {
        standIn.logIn()
        val thread = openThread(3004)
        // Page 1 of 2 is shown once the page indicator and the first rule's reply both appear.
        waitUntil { thread.window.decorView.shownTexts().let { "1 / 2" in it && it.any { t -> t.startsWith("Noted, rule 1.") } } }
        assertTrue(thread.window.decorView.shownTexts().containsAll(listOf("Previous page", "Next page")))
        val body = thread.window.decorView.let { v -> ArrayList<View>().also { v.findViewsWithText(it, "Noted, rule 1.", View.FIND_VIEWS_WITH_TEXT) } }
            .first() as android.widget.TextView
        // Gathers the SpoilerPaintSpan spans of that reply's text; there must be at least one, and
        // none may be revealed.
        val spoiler = (body.text as android.text.Spanned).let { it.getSpans(0, it.length, moe.galraria.aluminium.app.text.markwon.SpoilerPaintSpan::class.java) }
        assertTrue(spoiler.isNotEmpty() && spoiler.none { it.revealed })
        assertTrue(thread.window.decorView.clickText("1 / 2"))
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The page picker dialog offers a jump to the last page, labelled with its number.
        assertTrue(ShadowDialog.getLatestDialog().window!!.decorView.clickText("Last page (2)"))
        // After the jump, the later reply is shown and the first page's reply is gone, so the list
        // was replaced and not appended to.
        waitUntil { thread.window.decorView.shownTexts().let { "Noted, rule 16." in it && it.none { t -> t.startsWith("Noted, rule 1.") } } }
    }
}
