package moe.galraria.aluminium.medialist

import moe.galraria.aluminium.testing.animationsOff
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import moe.galraria.aluminium.AluminiumApp
import moe.galraria.aluminium.MainActivity
import moe.galraria.aluminium.R
import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.features.medialistbrowser.ui.MediaList2Activity
import moe.galraria.aluminium.home.findText
import moe.galraria.aluminium.home.itemRoot
import moe.galraria.aluminium.testing.StandInServer
import moe.galraria.aluminium.testing.clickComposeText
import moe.galraria.aluminium.testing.clickText
import moe.galraria.aluminium.testing.composeTexts
import moe.galraria.aluminium.testing.logIn
import moe.galraria.aluminium.testing.shownTexts
import moe.galraria.aluminium.testing.waitForText
import moe.galraria.aluminium.testing.waitUntil
import moe.galraria.aluminium.user.openProfile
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
@Config(sdk = [35], qualifiers = "w411dp-h2400dp")
class MediaListTest {
    @get:Rule val standIn = StandInServer()

    @Before fun noAnimations() {
        // The sort sheet's animated rows would keep the looper busy.
        animationsOff()
    }

    private fun started(): MediaList2Activity {
        val next = shadowOf(RuntimeEnvironment.getApplication() as AluminiumApp).nextStartedActivity
        assertEquals(MediaList2Activity::class.java.name, next.component?.className)
        return Robolectric.buildActivity(MediaList2Activity::class.java, next).setup().get()
    }

    /** Tamsin's anime list, opened from the home shortcut; waits for the custom list. */
    private fun animeList(): MediaList2Activity {
        standIn.logIn("Tamsin")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Opened once the cache has stored the list options: DataStore 1.1.2 gives a reader that
        // starts during that write the old value until the next write, and the list stays empty.
        waitUntil { main.window.decorView.findText("Anime list") != null && main.entryCache.state.value is Response.Success }
        main.window.decorView.findText("Anime list")!!.itemRoot().performClick()
        return started().also { l -> waitForText({ l.window.decorView }, "Comfort Rewatch") }
    }

    private fun MediaList2Activity.shown() = window.decorView.shownTexts()
    private fun MediaList2Activity.sheet() = supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last().dialog!!.window!!.decorView

    /** The home shortcut opens the viewer's anime list, grouped by status and custom list. */
    @Test
    fun animeListFromHomeShortcut() {
        val shown = animeList().shown()
        assertTrue(shown.toString(), listOf("Watching", "Completed", "Planning", "Hikari no Shio", "Comfort Rewatch").all { w -> shown.any { w in it } })
    }

    /** The list picker (the bottom button) narrows the list to one custom list; its chip's close icon undoes it. */
    @Test
    fun listPickerShowsOneList() {
        val list = animeList()
        list.binding.fab.performClick()
        waitUntil { list.supportFragmentManager.fragments.any { it is DialogFragment } && list.sheet().shownTexts().contains("Weekend") }
        assertTrue(list.sheet().shownTexts().containsAll(listOf("All", "Watching", "Completed", "Comfort Rewatch")))
        list.sheet().clickText("Weekend")
        waitUntil { list.shown().none { "Comfort Rewatch" in it } }
        assertTrue(list.shown().toString(), list.shown().containsAll(listOf("Weekend", "Veyra no Tomoshibi: Hikari no Shio")) && list.binding.listChip.isShown)
        list.binding.listChip.performCloseIconClick()
        waitUntil { list.shown().any { "Comfort Rewatch" in it } }
    }

    /** The filter sheet's year filter keeps the media of that year and shows a year chip. */
    @Test
    fun yearFilterKeepsThatYear() {
        val list = animeList()
        list.binding.toolbar.menu.performIdentifierAction(R.id.filter, 0)
        waitUntil { list.supportFragmentManager.fragments.any { it is DialogFragment } && list.sheet().clickText("Select date") }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        (dialog.window!!.decorView.findEdit()).setText("2023")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil { list.shown().none { "Watching" in it } }
        assertTrue(list.shown().toString(), list.shown().containsAll(listOf("Completed", "Comfort Rewatch", "2023")))
    }

    /** The filter sheet's Format row keeps the TV shows; its Status row then keeps the finished one; both show as chips. */
    @Test
    fun formatAndStatusFilterNarrow() {
        val list = animeList()
        list.binding.toolbar.menu.performIdentifierAction(R.id.filter, 0)
        waitUntil { list.supportFragmentManager.fragments.any { it is DialogFragment } && list.sheet().composeTexts().contains("Finished") }
        clickComposeText(list.sheet(), "TV")
        waitUntil { list.shown().none { "Shiokaze Haitatsunin" in it || "Shizuka na Kajuen" in it } }
        assertTrue(list.shown().toString(), list.shown().any { "Hikari no Shio" in it })
        clickComposeText(list.sheet(), "Finished")
        waitUntil { list.shown().none { "Hikari no Shio" in it } }
        assertTrue(list.shown().toString(), list.shown().containsAll(listOf("Veyra no Tomoshibi", "TV", "Finished")))
    }

    /** Another user's list opens from their profile; the owner's title order shows; the sort sheet's Title row reverses it, a second tap restores it. */
    @Test
    fun otherUsersListSortsByTitle() {
        standIn.logIn("Tamsin")
        val user = openProfile("Corvid", 2)
        waitUntil { user.findViewById<View>(R.id.rowAnimeList)?.isShown == true }
        user.findViewById<View>(R.id.rowAnimeList).performClick()
        val list = started()
        waitUntil { list.shown().any { "Hikari no Shio" in it } }
        assertFalse(list.binding.swipeRefreshLayout.isEnabled)
        fun titles() = list.shown().filter { it.startsWith("Veyra no Tomoshibi") }
        val az = listOf("Veyra no Tomoshibi", "Veyra no Tomoshibi: Hikari no Shio")
        assertEquals(az, titles()) // Corvid's own list order: title
        list.binding.toolbar.menu.performIdentifierAction(R.id.sort, 0)
        waitUntil { list.supportFragmentManager.fragments.any { it is DialogFragment } && list.sheet().composeTexts().contains("A-Z") }
        clickComposeText(list.sheet(), "Title")
        waitUntil { titles() == az.reversed() && list.sheet().composeTexts().contains("Z-A") }
        clickComposeText(list.sheet(), "Title")
        waitUntil { titles() == az }
    }

    /** The viewer's manga list splits Completed by format; the picker's one Completed item keeps every completed format. */
    @Test
    fun mangaPickerCompletedSpansFormats() {
        standIn.logIn("Tamsin")
        val user = openProfile("Tamsin", 1)
        waitUntil { user.findViewById<View>(R.id.rowMangaList)?.isShown == true }
        user.findViewById<View>(R.id.rowMangaList).performClick()
        val list = started()
        waitUntil { list.shown().any { "Paper Comet" in it } }
        list.binding.fab.performClick()
        waitUntil { list.supportFragmentManager.fragments.any { it is DialogFragment } && list.sheet().clickText("Completed") }
        waitUntil { list.shown().none { "Reading" in it } }
        assertTrue(list.shown().toString(), list.shown().any { "Paper Comet" in it })
    }
}

private fun View.findEdit(): EditText = if (this is EditText) this else
    (0 until (this as ViewGroup).childCount).firstNotNullOf { runCatching { getChildAt(it).findEdit() }.getOrNull() }
