/*
 * Robolectric UI tests of the home screen against the server held by the StandInServer rule. Each
 * test logs a user in, launches MainActivity and acts on views, then reads the server's model or
 * the shown texts to see the result. findText and itemRoot below find a row by its visible text
 * and climb to its RecyclerView item, so buttons on that card can be clicked; ListEditorTest
 * imports them too.
 */
package moe.galraria.aluminium.home

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import moe.galraria.aluminium.MainActivity
import moe.galraria.aluminium.R
import moe.galraria.aluminium.features.quicksearch.SearchFragment
import moe.galraria.aluminium.testing.StandInServer
import moe.galraria.aluminium.testing.logIn
import moe.galraria.aluminium.testing.shownTexts
import moe.galraria.aluminium.testing.waitForText
import moe.galraria.aluminium.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class HomeTest {
    @get:Rule val standIn = StandInServer()

    /** Tamsin signed in, the app started from the launcher, home showing her anime in progress. */
    private fun homeOfTamsin(): MainActivity {
        // Login comes before the activity is built. waitForText then blocks until the anime title
        // is shown, so callers start from a loaded list.
        standIn.logIn("Tamsin")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitForText({ main.window.decorView }, "Hikari no Shio")
        return main
    }

    /** Home lists Tamsin's anime in progress; its +1 button raises the progress on the server. */
    @Test
    fun plusOneRaisesProgress() {
        val main = homeOfTamsin()
        val root = main.window.decorView
        val card = root.findText("Hikari no Shio")!!.itemRoot()
        card.findViewById<View>(R.id.buttonAdd).performClick()
        // Entry 902 is the server-side list entry behind this card. The click saves
        // asynchronously, so waitUntil polls until progress moves from 5 to 6.
        val entry = standIn.server.model().mediaList.first { it["id"] == 902 }
        waitUntil { entry["progress"] == 6 }
        assertEquals(6, entry["progress"])
    }

    /** A long press on +1 opens the add-progress dialog; adding 3 episodes sets the progress to 8. */
    @Test
    fun addProgressDialogSetsProgress() {
        val main = homeOfTamsin()
        val root = main.window.decorView
        root.findText("Hikari no Shio")!!.itemRoot().findViewById<View>(R.id.buttonAdd).performLongClick()
        val dialog = ShadowDialog.getLatestDialog()
        val count = dialog.findViewById<View>(R.id.progress).findViewById<EditText>(R.id.fieldCount)
        count.setText("3")
        // The dialog previews the old and new progress: 5 plus the 3 typed gives 8.
        assertEquals("5 -> 8", dialog.findViewById<View>(R.id.progress).findViewById<TextView>(R.id.textFromTo).text.toString())
        dialog.findViewById<View>(R.id.buttonAdd).performClick()
        val entry = standIn.server.model().mediaList.first { it["id"] == 902 }
        waitUntil { entry["progress"] == 8 }
    }

    /** The toolbar's Search and Account, every bottom tab and a card's +1 show their words. */
    @Test
    fun buttonsShowTheirWords() {
        val main = homeOfTamsin()
        val root = main.window.decorView
        val toolbar = main.homeFragment.requireView().findViewById<Toolbar>(R.id.toolbar)
        // takeLast(2) ignores any earlier texts in the toolbar, so only the last two actions are
        // compared.
        assertEquals(listOf("Search", "Account"), toolbar.shownTexts().takeLast(2))
        assertEquals(listOf("Home", "Explore", "Forum", "Posts"), main.findViewById<View>(R.id.bottomNavigation).shownTexts())
        assertEquals(listOf("+1"), root.findText("Hikari no Shio")!!.itemRoot().findViewById<View>(R.id.buttonAdd).shownTexts())
        // Leaving quick search animates the Search icon back: the action keeps its word
        toolbar.menu.performIdentifierAction(R.id.search, 0)
        waitUntil { main.supportFragmentManager.fragments.any { it is SearchFragment && it.view != null } }
        main.supportFragmentManager.fragments.first { it is SearchFragment }.requireView().findViewById<Toolbar>(R.id.toolbar).getChildAt(0).performClick()
        // Waiting for isResumed makes sure home is back before its toolbar is read.
        waitUntil { main.homeFragment.isResumed }
        assertEquals(listOf("Search", "Account"), main.homeFragment.requireView().findViewById<View>(R.id.toolbar).shownTexts().takeLast(2))
    }

    /** A user with nothing in progress sees the empty state. */
    @Test
    fun emptyStateWithNothingInProgress() {
        // This user has nothing in progress, so home shows the empty-state text instead of cards.
        standIn.logIn("Mirelle")
        val root = Robolectric.buildActivity(MainActivity::class.java).setup().get().window.decorView
        waitForText({ root }, "All caught up")
    }
}

/**
 * Searches depth first in child order and returns the first TextView whose text contains part, or
 * null if none matches. A null text never matches.
 */
fun View.findText(part: String): TextView? = when {
    this is TextView && text?.contains(part) == true -> this
    this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findText(part) }
    else -> null
}

fun View.itemRoot(): View {
    var v: View = this
    // Climbs while the parent is a View and not a RecyclerView. The result is the row's item view,
    // or the topmost view when no RecyclerView encloses it.
    while ((v.parent as? View)?.let { it !is androidx.recyclerview.widget.RecyclerView } == true) v = v.parent as View
    return v
}
