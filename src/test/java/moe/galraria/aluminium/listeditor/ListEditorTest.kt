/*
 * Robolectric tests of the custom media list editor reached through Settings > Edit lists > Anime.
 * Each test acts through the UI and then reads the server model's anime list options to confirm
 * what was saved. openAnimeEditor drives the settings screen, captures the intent it starts and
 * builds ListEditorActivity from it. animeList reads customLists and sectionOrder back.
 * sectionOrderRules tests buildMediaListSections and toUiModels directly, without any UI.
 */
package moe.galraria.aluminium.listeditor

import moe.galraria.aluminium.testing.animationsOff
import android.content.DialogInterface
import android.content.Intent
import moe.galraria.aluminium.AluminiumApp
import moe.galraria.aluminium.R
import moe.galraria.aluminium.featuresexp.listeditor.ListEditorActivity
import moe.galraria.aluminium.featuresexp.listeditor.SettingsEditListsActivity
import moe.galraria.aluminium.featuresexp.listeditor.toUiModels
import moe.galraria.aluminium.home.findText
import moe.galraria.aluminium.home.itemRoot
import moe.galraria.aluminium.testing.StandInServer
import moe.galraria.aluminium.testing.clickComposeText
import moe.galraria.aluminium.testing.composeTexts
import moe.galraria.aluminium.testing.logIn
import moe.galraria.aluminium.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ListEditorTest {
    @get:Rule val standIn = StandInServer()

    /** Tamsin's anime list options as the server holds them. */
    private fun animeList() = (standIn.server.model().users.first { it["name"] == "Tamsin" }["mediaListOptions"] as Map<*, *>)["animeList"] as Map<*, *>

    /** Settings > Edit lists > Anime, as a user opens the editor. */
    private fun openAnimeEditor(): ListEditorActivity {
        val app = RuntimeEnvironment.getApplication() as AluminiumApp
        val settings = Robolectric.buildActivity(SettingsEditListsActivity::class.java, Intent(app, SettingsEditListsActivity::class.java)).setup().get()
        waitUntil { settings.window.decorView.composeTexts().isNotEmpty() }
        settings.window.decorView.clickComposeText("Anime")
        // Under Robolectric, clicking Anime only records the started intent. The test checks the
        // intent's target and builds the activity from that same intent, so its extras carry over.
        val next = shadowOf(app).nextStartedActivity
        assertEquals(ListEditorActivity::class.java.name, next.component?.className)
        return Robolectric.buildActivity(ListEditorActivity::class.java, next).setup().get()
    }

    // The list editor's endless animation stops when animations are off (as in ExploreBrowseTest).
    @Before fun noAnimations() {
        animationsOff()
    }

    /** Settings > Edit lists > Anime shows the custom lists; deleting one removes it on the server. */
    @Test
    fun deleteCustomAnimeList() {
        standIn.logIn("Tamsin")
        val editor = openAnimeEditor()
        val root = editor.window.decorView
        waitUntil { root.findText("Weekend") != null }
        // The row's icon button opens a confirmation AlertDialog, and its positive button confirms
        // the delete.
        root.findText("Weekend")!!.itemRoot().findViewById<android.view.View>(R.id.iconButton).performClick()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The wait ends once Weekend leaves customLists; the list then holds only the remaining
        // custom list.
        waitUntil { "Weekend" !in (animeList()["customLists"] as List<*>) }
        assertEquals(listOf("Comfort Rewatch"), animeList()["customLists"])
    }

    /** Renaming a custom list and adding a new one are saved to the server. */
    @Test
    fun renameAndAddCustomAnimeList() {
        standIn.logIn("Tamsin")
        val editor = openAnimeEditor()
        val root = editor.window.decorView
        waitUntil { root.findText("Weekend") != null }
        (root.findText("Weekend") as android.widget.EditText).setText("Weeknights")
        // The name field was edited in place; the fab then adds a new custom list row.
        editor.binding.fab.performClick()
        // Both conditions must hold: the adapter count matches the view model, and there are three
        // custom models. Only then does the new row exist in both before its holder is fetched.
        waitUntil { editor.binding.recyclerView.adapter!!.itemCount == editor.viewModel.lists.size && editor.viewModel.lists.count { it is moe.galraria.aluminium.featuresexp.listeditor.CustomMediaListUiModel } == 3 }
        // Advances the main looper by 300 ms before the new row's holder is looked up by layout
        // position.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS)
        val rows = editor.binding.recyclerView
        // The new list is last, at lists.size - 1.
        val last = rows.findViewHolderForLayoutPosition(editor.viewModel.lists.size - 1)!!.itemView
        last.findViewById<android.widget.EditText>(R.id.tvNameEditable).setText("Festival")
        // Save shows its word, and a tap at its centre reaches it (nothing covers it): the tap disables it while it saves.
        val save = editor.binding.saveButton
        assertTrue(save.isShown && save.width > 0 && save.height > 0)
        assertEquals("Save", save.text.toString())
        // Save's window position plus half its width and height gives its centre. DOWN and UP sent
        // there through the root go through normal hit testing rather than performClick.
        val at = IntArray(2).also { save.getLocationInWindow(it) }
        val time = android.os.SystemClock.uptimeMillis()
        for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP))
            root.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, action, at[0] + save.width / 2f, at[1] + save.height / 2f, 0))
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        assertFalse("a tap at Save's centre doesn't reach it", save.isEnabled)
        waitUntil { "Festival" in (animeList()["customLists"] as List<*>) }
        // The renamed list keeps its place, and the new one is appended after it.
        assertEquals(listOf("Comfort Rewatch", "Weeknights", "Festival"), animeList()["customLists"])
    }

    /** Dragging a custom list above Planning by its handle and saving stores the new section order; a fresh editor shows it. */
    @Test
    fun reorderSectionsIsStored() {
        standIn.logIn("Tamsin")
        val editor = openAnimeEditor()
        val rows = editor.binding.recyclerView
        // Row 6 must be bound before its handle can be measured.
        waitUntil { rows.findViewHolderForAdapterPosition(6) != null }
        // Press the handle of row 6 (Comfort Rewatch), move up past row 5 (Planning), and let go.
        val row = rows.findViewHolderForAdapterPosition(6)!!.itemView
        val handle = row.findViewById<android.view.View>(R.id.iconDrag)
        val at = IntArray(2).also { handle.getLocationInWindow(it) }
        val origin = IntArray(2).also { rows.getLocationInWindow(it) }
        // The handle's centre is converted to the RecyclerView's own coordinates, because the
        // events are dispatched to rows rather than to the window root.
        val x = at[0] - origin[0] + handle.width / 2f
        val y = at[1] - origin[1] + handle.height / 2f
        var time = android.os.SystemClock.uptimeMillis()
        // Each event gets a later event time because time is incremented. dy moves the touch
        // upward from the handle's centre.
        fun touch(action: Int, dy: Float) = rows.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time++, action, x, y - dy, 0))
        touch(android.view.MotionEvent.ACTION_DOWN, 0f)
        // Four steps of a quarter each reach 1.3 row heights. For a 100 px row the steps are 32.5,
        // 65, 97.5 and 130 px up: past the row above, but short of the one above that.
        for (i in 1..4) touch(android.view.MotionEvent.ACTION_MOVE, row.height * 1.3f * i / 4)
        touch(android.view.MotionEvent.ACTION_UP, row.height * 1.3f)
        val order = listOf("Watching", "Rewatching", "Completed", "Paused", "Dropped", "Comfort Rewatch", "Planning", "Weekend")
        // The drag reorders the view model's lists, and waitUntil polls until the names match
        // order.
        waitUntil { editor.viewModel.lists.map { it.name } == order }
        editor.binding.saveButton.performClick()
        // Saving writes sectionOrder on the server. customLists keeps its own order, unchanged by
        // the drag.
        waitUntil { animeList()["sectionOrder"] == order }
        assertEquals(listOf("Comfort Rewatch", "Weekend"), animeList()["customLists"])

        // A second editor, loaded from the server, shows the order was stored and not just held in
        // memory.
        val fresh = openAnimeEditor()
        waitUntil { fresh.binding.recyclerView.findViewHolderForAdapterPosition(6) != null }
        assertEquals(order, fresh.viewModel.lists.map { it.name })
        // Position 5 now holds Comfort Rewatch, one above where it was before the drag.
        assertEquals("Comfort Rewatch", fresh.binding.recyclerView.findViewHolderForAdapterPosition(5)!!.itemView.findViewById<android.widget.EditText>(R.id.tvNameEditable).text.toString())
    }

    /** Sections follow the stored order: leftover names drop out, a custom list takes its stored case, and one missing from the order comes last; the editor numbers custom lists by their place in customLists. */
    @Test
    fun sectionOrderRules() {
        // The stored order has a lowercase weekend and a leftover Gone, and it leaves out Comfort
        // Rewatch. The result uses the custom list's case, drops Gone and appends Comfort Rewatch
        // at the end.
        val sections = moe.galraria.aluminium.core.data.api.medialist.buildMediaListSections(false, listOf("weekend", "Watching", "Gone", "Planning"), listOf("Comfort Rewatch", "Weekend"))
        assertEquals(listOf("Weekend", "Watching", "Planning", "Comfort Rewatch"), sections.map { it.name })
        val models = sections.toUiModels(listOf("Comfort Rewatch", "Weekend"))
        // Ordinals are indexes in customLists: Weekend, first among the sections, gets 1, and
        // Comfort Rewatch gets 0.
        assertEquals(listOf(1, 0), models.filterIsInstance<moe.galraria.aluminium.featuresexp.listeditor.CustomMediaListUiModel>().map { it.ordinal })
    }
}
