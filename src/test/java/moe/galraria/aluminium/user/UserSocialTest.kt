package moe.galraria.aluminium.user

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import java.time.Duration
import moe.galraria.aluminium.MainActivity
import moe.galraria.aluminium.features.quicksearch.SearchFragment
import moe.galraria.aluminium.features.quicksearch.SearchViewModel
import moe.galraria.aluminium.features.quicksearch.model.SearchFor
import org.robolectric.Shadows.shadowOf
import moe.galraria.aluminium.R
import moe.galraria.aluminium.features.user.social.UserSocialActivity
import moe.galraria.aluminium.featuresexp.user.list.UserListActivity
import moe.galraria.aluminium.featuresexp.user.list.UserListType
import moe.galraria.aluminium.testing.StandInServer
import moe.galraria.aluminium.testing.logIn
import moe.galraria.aluminium.testing.waitUntil
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class UserSocialTest {
    @get:Rule val standIn = StandInServer()

    @Test
    fun followersFollowingAndForumComments() {
        standIn.logIn("Tamsin")
        val user = openProfile("Corvid", 2)
        waitForText(user, "2 anime")
        user.findViewById<View>(R.id.rowFollowing).performClick()
        val social = startedActivity<UserSocialActivity>()
        waitForText(social, "Mirelle")
        user.findViewById<View>(R.id.rowForumComments).performClick()
        waitForText(startedActivity<UserSocialActivity>(), "That storyboard in the storm sequence!")
    }

    @Test
    fun quickSearchFindsUsers() {
        standIn.logIn("Tamsin")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitForText(main, "Veyra")
        main.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.search, 0)
        waitUntil { main.supportFragmentManager.fragments.any { it is SearchFragment } }
        val search = main.supportFragmentManager.fragments.filterIsInstance<SearchFragment>().first()
        ViewModelProvider(search)[SearchViewModel::class.java].setSearchFor(SearchFor.Users)
        search.requireView().findViewById<EditText>(R.id.searchField).setText("rvi")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        waitForText(main, "Corvid")
    }

    @Test
    fun threadLikersListed() {
        standIn.logIn("Tamsin")
        val intent = UserListActivity.intentFor(UserListType.Thread(3002)).buildIntent(RuntimeEnvironment.getApplication())
        val likers = Robolectric.buildActivity(UserListActivity::class.java, intent).setup().get()
        waitForText(likers, "Corvid")
        waitForText(likers, "Tamsin")
    }
}
