package moe.galraria.aluminium.user

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import moe.galraria.aluminium.R
import moe.galraria.aluminium.featuresexp.user.favorites.UserFavoritesActivity
import moe.galraria.aluminium.featuresexp.user.favoritesedit.presentation.ViewerFavoritesActivity
import moe.galraria.aluminium.testing.StandInServer
import moe.galraria.aluminium.testing.logIn
import moe.galraria.aluminium.testing.waitForText
import moe.galraria.aluminium.testing.waitUntil
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class UserFavoritesTest {
    @get:Rule val standIn = StandInServer()

    private fun favourites(user: String, kind: String) =
        (standIn.server.model().userByName(user)["favourites"] as Map<*, *>)[kind] as List<*>

    @Test
    fun userFavouritesFromProfile() {
        standIn.logIn("Tamsin")
        val user = openProfile("Corvid", 2)
        waitForText(user, "2 anime")
        overview(user).binding.sectionFavorites.touchArea.performClick()
        val favs = startedActivity<UserFavoritesActivity>()
        waitForText(favs, "Hikari no Shio")
    }

    @Test
    fun reorderAndRemoveOwnFavourites() {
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
        waitUntil { list.findViewHolderForAdapterPosition(1) != null }
        val from = list.findViewHolderForAdapterPosition(1)!!
        page.touchCallback.onMove(list, from, list.findViewHolderForAdapterPosition(0)!!)
        page.touchCallback.clearView(list, from)
        editor.binding.editButton.performClick()
        waitUntil { favourites("Tamsin", "anime") == listOf(103, 101) }

        editor.binding.editButton.performClick()
        waitUntil { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.buttonRemove).performClick()
        waitUntil { favourites("Tamsin", "anime") == listOf(101) }
    }
}
