/*
 * Drives the posts features against the StandInServer's model: the main screen's posts tab with
 * its following and global feeds, posts opened by deep link, a user page's posts tab, and
 * ReplyEditorActivity under each editing reason. Tests seed or read the model's activities,
 * replies and thread comments directly. They click through views, dialogs and Compose rows and
 * poll until the model or the shown texts change. The global feed's options are stored, so tests
 * that change them set them back and turn the following feed on again before they end.
 */
package moe.galraria.aluminium.posts

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import moe.galraria.aluminium.MainActivity
import moe.galraria.aluminium.R
import moe.galraria.aluminium.dev.IntentBlueprint
import moe.galraria.aluminium.features.texteditor.ReplyEditorActivity
import moe.galraria.aluminium.features.texteditor.EditComment
import moe.galraria.aluminium.features.texteditor.EditPostReply
import moe.galraria.aluminium.features.texteditor.EditStatus
import moe.galraria.aluminium.features.texteditor.MessageUser
import moe.galraria.aluminium.features.texteditor.ReplyToComment
import moe.galraria.aluminium.features.texteditor.ReplyToThread
import moe.galraria.aluminium.features.texteditor.ReplyToPost
import moe.galraria.aluminium.features.texteditor.WriteStatus
import moe.galraria.aluminium.featuresexp.posts.ui.detail.PostDetailActivity
import moe.galraria.aluminium.testing.StandInServer
import moe.galraria.aluminium.testing.logIn
import moe.galraria.aluminium.testing.shownTexts
import moe.galraria.aluminium.testing.waitUntil
import moe.galraria.aluminium.testing.clickText
import moe.galraria.aluminium.testing.clickComposeText
import moe.galraria.aluminium.testing.waitForText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.Shadows.shadowOf
import moe.galraria.aluminium.featuresexp.user.list.UserListActivity
import moe.galraria.aluminium.featuresexp.user.profileref.presentation.UserActivity

/** Posts jobs, from the launcher's posts tab, the post links and the editor's own intents. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "h2000dp")
class PostsTest {
    @get:Rule val standIn = StandInServer()

    private val model get() = standIn.server.model()
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Opens a post by its deep link with the default user logged in. It returns once the share
     * button exists, before replies have loaded, so callers still wait for the texts they need.
     */
    private fun openPost(id: Int): PostDetailActivity {
        standIn.logIn()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("aluminium://anilist.co/activity/$id"))
        val post = Robolectric.buildActivity(PostDetailActivity::class.java, link).setup().get()
        waitUntil { post.findViewById<View>(R.id.buttonShare) != null }
        return post
    }

    /**
     * Builds the editor from the given intent and replaces its text, so the post button's state
     * reflects that text.
     */
    private fun editor(intent: Intent, text: String): ReplyEditorActivity =
        Robolectric.buildActivity(ReplyEditorActivity::class.java, intent).setup().get().also {
            it.findViewById<EditText>(R.id.editor).setText(text)
        }

    @Test
    fun postsTabShowsFollowedUsersPosts() {
        standIn.logIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Setting selectedItemId switches the tab as a tap on the bottom navigation would.
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.posts
        waitUntil {
            // Scrolls back to the top on every poll, so the newest posts are the ones laid out
            // when the texts are read.
            main.findViewById<RecyclerView>(R.id.recyclerView)?.scrollToPosition(0)
            main.window.decorView.shownTexts().any { "Ember Tide episode 6 had the best storyboards" in it }
        }
        // The following feed leaves out the post by the user the viewer blocked.
        assertFalse(main.window.decorView.shownTexts().any { "Saltwind Courier is overrated" in it })
        assertTrue(main.findViewById<android.widget.CompoundButton>(R.id.switchGlobal).isChecked) // the following feed
        assertEquals(listOf("Following"), main.findViewById<View>(R.id.switchGlobal).shownTexts()) // its word
    }

    /** The posts tab, switched to the global feed once the following feed has loaded. */
    private fun globalFeed(): MainActivity {
        standIn.logIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.posts
        waitUntil { main.window.decorView.shownTexts().any { "Ember Tide episode 6" in it } }
        // Unchecking the switch turns the tab to the global feed.
        main.findViewById<android.widget.CompoundButton>(R.id.switchGlobal).isChecked = false
        return main
    }

    /**
     * Builds a mutable model row with an empty likes list and createdAt at the model's start,
     * followed by the given pairs. A later pair with the same key wins, so row("likes" to x)
     * replaces the empty list.
     */
    private fun row(vararg kv: Pair<String, Any?>) = mutableMapOf("likes" to mutableListOf<Any>(), "createdAt" to model.startedAt, *kv)

    @Test
    fun globalFeedFiltersByPostTypeAndMediaType() {
        // The global feed asks for posts with replies or text: a reply brings Mirelle's manga post in.
        model.activityReplies += row("id" to 2101, "activityId" to 1005, "userId" to 1, "text" to "Nice pace.", "kind" to "ActivityReply")
        val main = globalFeed()
        fun shows(part: String) = main.window.decorView.shownTexts().any { part in it }
        waitForText({ main.window.decorView }, "Read chapter 28-30")
        // Tamsin's anime post, which the following feed showed, has no replies.
        waitUntil { !shows("Watched episode 5") && shows("Ember Tide episode 6") && shows("Read chapter 28-30") }
        assertFalse(shows("Saltwind Courier is overrated")) // by Pipkin, whom Tamsin blocked
        // Type and media filters combine. List alone keeps the manga list post; adding Anime
        // leaves nothing, Manga brings it back, and Status then shows only the text post.
        clickComposeText(main.window.decorView, "List")
        waitUntil { !shows("Ember Tide episode 6") && shows("Read chapter 28-30") }
        clickComposeText(main.window.decorView, "Anime")
        waitUntil { shows("The global feed is empty") }
        clickComposeText(main.window.decorView, "Manga")
        waitUntil { shows("Read chapter 28-30") }
        clickComposeText(main.window.decorView, "Status")
        waitUntil { shows("Ember Tide episode 6") && !shows("Read chapter 28-30") }
        clickComposeText(main.window.decorView, "All") // the feed's options are stored: leave them as they were
        main.findViewById<android.widget.CompoundButton>(R.id.switchGlobal).isChecked = true
        waitUntil { true }
    }

    @Test
    fun globalFeedLoadsItsNextPageAtTheEnd() {
        // 55 new posts by Hushwing, whom Tamsin doesn't follow: more than the feed's page of 50.
        repeat(55) { model.activities += row("id" to 1100 + it, "type" to "TEXT", "userId" to 5, "text" to "Hushwing note ${it + 1}",
            "isLocked" to false, "isPinned" to false, "subscribers" to mutableListOf<Any>(), "kind" to "TextActivity") }
        val main = globalFeed()
        val list = main.findViewById<RecyclerView>(R.id.recyclerViewPosts)
        waitUntil { main.window.decorView.shownTexts().any { "Hushwing note 55" in it } }
        // The first page holds 50 posts, so exactly that many items are in the adapter before any
        // scrolling.
        assertEquals(50, list.adapter!!.itemCount)
        waitUntil {
            // Scrolling to the last item on each poll asks for the next page, until an older post
            // from beyond the first fifty shows.
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            main.window.decorView.shownTexts().any { "Finished Lanterns of Veyra again" in it }
        }
        main.findViewById<android.widget.CompoundButton>(R.id.switchGlobal).isChecked = true
        waitUntil { true }
    }

    @Test
    fun userPageListsThatUsersPosts() {
        standIn.logIn()
        // The profile of user id 2, whose pager's second page lists their posts.
        val user = Robolectric.buildActivity(UserActivity::class.java, UserActivity.createIntent(2).buildIntent(app)).setup().get()
        val pager = user.findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPager)
        // The pager gains its pages only after the profile loads, so the test waits before
        // switching to the second one.
        waitUntil { (pager.adapter?.count ?: 0) > 1 }
        pager.currentItem = 1
        waitUntil { user.window.decorView.shownTexts().any { "Ember Tide episode 6 had the best storyboards" in it } }
    }

    @Test
    fun postLinkShowsRepliesAndLikeAndSubscribeReachServer() {
        val post = openPost(1005)
        waitUntil { post.window.decorView.shownTexts().any { "Mirelle" in it } }
        post.findViewById<View>(R.id.buttonLike).performClick()
        post.findViewById<View>(R.id.buttonSubscribe).performClick()
        // The viewer, id 1, must appear in both the post's likes list and its subscribers list on
        // the server.
        waitUntil { 1 in (model.find("activities", 1005)["likes"] as List<*>) && 1 in (model.find("activities", 1005)["subscribers"] as List<*>) }
    }

    @Test
    fun shareSheetFromPostCopiesItsLink() {
        val post = openPost(1001)
        waitUntil { post.window.decorView.shownTexts().any { "Agreed, the finale still gets me." in it } }
        post.findViewById<View>(R.id.buttonShare).performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val sheet = ShadowDialog.getLatestDialog()
        val copy = ArrayList<View>().also { sheet.window!!.decorView.findViewsWithText(it, "Copy link", View.FIND_VIEWS_WITH_TEXT) }
        // The click goes to the nearest view, the text itself or an ancestor, that has a click
        // listener, which is where the row's action lives.
        generateSequence(copy.first()) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        // Copying puts the post's web address on the clipboard as the clip's first item.
        assertEquals("https://anilist.co/activity/1001", clip.getItemAt(0).text.toString())
    }

    @Test
    fun postLikesOpenWhoLiked() {
        val post = openPost(1001)
        waitUntil { post.findViewById<View>(R.id.threadLikes)?.isShown == true }
        post.findViewById<View>(R.id.threadLikes).performClick()
        // Tapping the likes count starts the user list of who liked the post.
        val next = shadowOf(app).nextStartedActivity
        val likes = Robolectric.buildActivity(UserListActivity::class.java, next).setup().get()
        waitUntil { likes.window.decorView.shownTexts().containsAll(listOf("Corvid", "Mirelle")) }
    }

    @Test
    fun statusNeedsFiveCharactersThenIsSaved() {
        standIn.logIn()
        val status = IntentBlueprint<ReplyEditorActivity>(ReplyEditorActivity::class.java, "Reason" to WriteStatus).buildIntent(app)
        // Three characters are fewer than the five that status posts need, so the post button
        // starts disabled.
        val editor = editor(status, "hey")
        assertTrue(editor.window.decorView.shownTexts().containsAll(listOf("Bold", "Italic", "Strikethrough", "Code", "Quote", "Heading")))
        // The formatting bar's last button lies whole on the screen's width.
        val heading = ArrayList<View>().also { editor.window.decorView.findViewsWithText(it, "Heading", View.FIND_VIEWS_WITH_TEXT) }.single()
        waitUntil { android.graphics.Rect().let { heading.getGlobalVisibleRect(it) && it.width() == heading.width } }
        assertFalse(editor.findViewById<View>(R.id.buttonPost).isEnabled)
        editor.findViewById<EditText>(R.id.editor).setText("**hey** all, new season soon")
        // The longer text enables the post button at once, without waiting.
        assertTrue(editor.findViewById<View>(R.id.buttonPost).isEnabled)
        // The preview renders the markdown.
        editor.findViewById<View>(R.id.buttonPreview).performClick()
        // The preview fragment shows the markdown rendered, with the bold markers gone.
        waitUntil { editor.supportFragmentManager.fragments.any { it.view?.shownTexts()?.contains("hey all, new season soon") == true } }
        editor.findViewById<View>(R.id.buttonPost).performClick()
        // The server keeps the raw markdown, saved under the viewer's id 1.
        waitUntil { model.activities.any { it["text"] == "**hey** all, new season soon" && it["userId"] == 1 } }
    }

    @Test
    fun editorSavesEachReasonThroughItsMutation() {
        standIn.logIn()
        // Opens the editor with the given reason, types the text and posts it immediately.
        fun save(reason: java.io.Serializable, text: String): ReplyEditorActivity = editor(
            IntentBlueprint<ReplyEditorActivity>(ReplyEditorActivity::class.java, "Reason" to reason).buildIntent(app), text
        ).also { it.findViewById<View>(R.id.buttonPost).performClick() }
        // Each reason writes to its own model table: a post reply to activityReplies, thread
        // replies and comment replies to threadComments, and edits overwrite the row whose id the
        // reason carries.
        save(ReplyToPost(null, 1001), "Same here, twice a year.")
        waitUntil { model.activityReplies.any { it["text"] == "Same here, twice a year." && it["activityId"] == 1001 } }
        save(ReplyToThread(3001), "One more episode, please.")
        waitUntil { model.threadComments.any { it["comment"] == "One more episode, please." && it["threadId"] == 3001 } }
        // The reply is saved with the comment it answers, 4001, as its parentId.
        save(ReplyToComment(4001, 3001), "Agreed on the lantern scene.")
        waitUntil { model.threadComments.any { it["comment"] == "Agreed on the lantern scene." && it["parentId"] == 4001 } }
        save(EditComment("Right? The music there!", 4002), "Right? The music!")
        waitUntil { model.find("threadComments", 4002)["comment"] == "Right? The music!" }
        save(EditPostReply("Five episodes in!", 2003), "Six episodes in!")
        waitUntil { model.find("activityReplies", 2003)["text"] == "Six episodes in!" }
        save(EditStatus("Finished Lanterns of Veyra again.", 1001), "Finished it a third time.")
        waitUntil { model.find("activities", 1001)["text"] == "Finished it a third time." }
        // A message asks whether to send it publicly or privately first.
        save(MessageUser(2), "Started Ember Tide!")
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val send = ArrayList<View>().also { ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(it, "Send", View.FIND_VIEWS_WITH_TEXT) }
        generateSequence(send.first()) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        // isPrivate != true accepts a missing field as well as false, so the check holds for any
        // public message.
        waitUntil { model.activities.any { it["message"] == "Started Ember Tide!" && it["recipientId"] == 2 && it["isPrivate"] != true } }
    }

    /**
     * Long-clicks the first laid-out reply row that shows the given text and returns the root of
     * the dialog that opens. Only rows currently laid out are searched.
     */
    private fun replyMenu(post: PostDetailActivity, text: String): View {
        val list = post.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { (0 until list.childCount).any { text in list.getChildAt(it).shownTexts() } }
        (0 until list.childCount).map { list.getChildAt(it) }.first { text in it.shownTexts() }.performLongClick()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        return ShadowDialog.getLatestDialog().window!!.decorView
    }

    /**
     * The wait looks for a text beginning with Delete and a space, which the reply menu's bare
     * Delete item does not match, so it waits for the confirmation dialog itself.
     */
    private fun confirmDelete() {
        waitUntil { ShadowDialog.getLatestDialog()?.window?.decorView?.shownTexts()?.any { it.startsWith("Delete ") } == true }
        assertTrue(ShadowDialog.getLatestDialog().window!!.decorView.clickText("Delete"))
    }

    @Test
    fun replyLikesOpenWhoLikedAndOwnReplyIsDeletedFromItsMenu() {
        val post = openPost(1001)
        // See likes on another user's reply starts the user list of who liked it.
        assertTrue(replyMenu(post, "Agreed, the finale still gets me.").clickText("See likes"))
        val likes = Robolectric.buildActivity(UserListActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        waitUntil { "Tamsin" in likes.window.decorView.shownTexts() }

        val message = openPost(1004)
        // The viewer's own reply in post 1004 offers Delete in its menu.
        assertTrue(replyMenu(message, "Five episodes in!").clickText("Delete"))
        confirmDelete()
        // After deletion, the model no longer finds the reply by its id.
        waitUntil { model.find("activityReplies", 2003) == null }
    }

    @Test
    fun ownPostIsDeletedFromTheToolbarMenu() {
        val post = openPost(1001)
        val toolbar = post.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
        // The delete action appears on the toolbar only once the post has loaded and is known to
        // be the viewer's own.
        waitUntil { toolbar.menu.findItem(R.id.action_delete) != null }
        toolbar.menu.performIdentifierAction(R.id.action_delete, 0)
        confirmDelete()
        waitUntil { model.find("activities", 1001) == null }
    }
}
