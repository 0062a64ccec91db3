package moe.galraria.aluminium.user

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import moe.galraria.aluminium.R
import moe.galraria.aluminium.featuresexp.user.favorites.UserFavoritesActivity
import moe.galraria.aluminium.featuresexp.user.favoritesedit.presentation.ViewerFavoritesActivity
import moe.galraria.aluminium.testing.StandInServer
import moe.galraria.aluminium.testing.logIn
import moe.galraria.aluminium.testing.resetComposeDispatchers
import moe.galraria.aluminium.testing.waitForText
import moe.galraria.aluminium.testing.shownTexts
import moe.galraria.aluminium.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import moe.galraria.aluminium.core.data.store.appLocalStorage
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class UserFavoritesTest {
    @get:Rule val standIn = StandInServer()

    @Before fun freshCompose() = resetComposeDispatchers()

    /**
     * The app's local store is one per process and runs each update's change on its caller's thread:
     * let the last one finish on this test's main looper, or the store waits for it in the next test.
     */
    @After fun settleLocalStorage() = waitUntil {
        // The identity update writes nothing, but it completes only once earlier updates are done.
        // A null from the 100 ms timeout sends waitUntil round again, idling the main looper so
        // that a pending change can run.
        runBlocking { withTimeoutOrNull(100) { RuntimeEnvironment.getApplication().appLocalStorage.updateData { it } } } != null
    }

    /**
     * Reads favourite ids in the server's stored order, e.g. Tamsin's anime list starts as [101,
     * 103].
     */
    private fun favourites(user: String, kind: String) =
        (standIn.server.model().userByName(user)["favourites"] as Map<*, *>)[kind] as List<*>

    @Test
    fun userFavouritesFromProfile() {
        standIn.logIn("Tamsin")
        val user = openProfile("Corvid", 2)
        waitForText(user, "2 anime")
        // The favourites section's touch area is what the user taps to open the full list.
        overview(user).binding.sectionFavorites.touchArea.performClick()
        val favs = startedActivity<UserFavoritesActivity>()
        waitForText(favs, "Hikari no Shio")
    }

    /** Opens Tamsin's favourites editor and drags her second anime to the top, unsaved. */
    private fun reorderOwnFavourites(): Pair<ViewerFavoritesActivity, RecyclerView> {
        standIn.logIn("Tamsin")
        val own = openProfile("Tamsin", 1)
        waitForText(own, "Share")
        overview(own).binding.sectionFavorites.touchArea.performClick()
        val editor = startedActivity<ViewerFavoritesActivity>()
        waitForText(editor, "Shiokaze Haitatsunin")
        val page = editor.currentFragment!!
        editor.binding.editButton.performClick()
        waitForText(editor, "Save")
        val list = page.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // the edited order is seeded from the stored one once editing starts
        waitUntil { page.viewModel.editIdMap.size > 1 && list.findViewHolderForAdapterPosition(1) != null }
        val from = list.findViewHolderForAdapterPosition(1)!!
        // Moving row 1 onto row 0 turns the edited order [101, 103] into [103, 101]; clearView
        // ends the drag as a release would.
        page.touchCallback.onMove(list, from, list.findViewHolderForAdapterPosition(0)!!)
        page.touchCallback.clearView(list, from)
        return editor to list
    }

    @Test
    fun reorderAndRemoveOwnFavourites() {
        val (editor, list) = reorderOwnFavourites()
        // The second tap on the edit button, now showing Save, sends the new order to the server.
        editor.binding.editButton.performClick()
        waitUntil { favourites("Tamsin", "anime") == listOf(103, 101) }

        // Editing again, then removing the top row (103), should leave only [101] stored.
        editor.binding.editButton.performClick()
        waitUntil { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.buttonRemove).performClick()
        waitUntil { favourites("Tamsin", "anime") == listOf(101) }
    }

    @Test
    fun backWithAnUnsavedReorderAsksToDiscard() {
        // Robolectric's package parser skips android:enableOnBackInvokedCallback: hand the app what its manifest asks.
        ShadowApplication.setEnableOnBackInvokedCallback(java.io.File("src/main/AndroidManifest.xml").readText()
            .contains("android:enableOnBackInvokedCallback=\"true\""))
        val (editor, _) = reorderOwnFavourites()
        // Back as Android 15 delivers it: to the window's topmost back callback.
        editor.window.decorView.viewRootImpl.onBackInvokedDispatcher.topCallback!!.onBackInvoked()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue("Discard changes?" in ShadowDialog.getLatestDialog().window!!.decorView.shownTexts())
        // Back must only ask, not close the editor, and the stored order stays unchanged because
        // nothing was saved.
        assertFalse(editor.isFinishing)
        assertEquals(listOf(101, 103), favourites("Tamsin", "anime"))
    }
}
