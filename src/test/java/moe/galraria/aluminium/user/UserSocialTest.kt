/*
 * Robolectric tests, at SDK 35 with native graphics, of the profile's social screens, each run
 * logged in as Tamsin against the StandInServer rule. The first opens Corvid's profile, waits
 * until its counts show, then clicks the following and forum-comments rows and checks that the
 * UserSocialActivity each click starts shows the expected name or comment. The second lists who
 * liked thread 3002 in UserListActivity, compares the Corvid row's drawing with the list's, checks
 * the row offers Follow, then clicks it and waits for the server model to drop 2 from Tamsin's
 * following list.
 */
package moe.galraria.aluminium.user

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import moe.galraria.aluminium.R
import moe.galraria.aluminium.features.user.social.UserSocialActivity
import moe.galraria.aluminium.featuresexp.user.list.UserListActivity
import moe.galraria.aluminium.featuresexp.user.list.UserListType
import moe.galraria.aluminium.testing.StandInServer
import moe.galraria.aluminium.testing.logIn
import moe.galraria.aluminium.testing.shownTexts
import moe.galraria.aluminium.testing.waitForText
import moe.galraria.aluminium.testing.waitUntil
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the who-liked test compares what the list draws with what its row draws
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
        waitForText(startedActivity<UserSocialActivity>(), "Noted, rule 16.")
    }

    @Test
    fun threadLikersListedAndUnfollowed() {
        standIn.logIn("Tamsin")
        val intent = UserListActivity.intentFor(UserListType.Thread(3002)).buildIntent(RuntimeEnvironment.getApplication())
        val likers = Robolectric.buildActivity(UserListActivity::class.java, intent).setup().get()
        waitForText(likers, "Corvid")
        waitForText(likers, "Tamsin")
        val list = likers.binding.recyclerView
        // childCount counts only the rows the RecyclerView has laid out, so Corvid must be among
        // the rows on screen; first throws if no row shows the name.
        val corvid = (0 until list.childCount).map { list.getChildAt(it) }.first { "Corvid" in it.shownTexts() }
        // The list draws the row whole: its name and picture as the row itself draws them, nothing clipped away.
        fun View.picture() = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { draw(Canvas(it)) }
        // The crop takes the row's own width and height at its left and top inside the list, so it
        // matches the row's picture pixel for pixel only if the list draws the row there at that
        // size.
        assertTrue(corvid.picture().sameAs(Bitmap.createBitmap(list.picture(), corvid.left, corvid.top, corvid.width, corvid.height)))
        assertTrue("Follow" in corvid.shownTexts())
        corvid.findViewById<View>(R.id.buttonFollow).performClick()
        waitUntil { 2 !in standIn.server.model().userByName("Tamsin")["following"] as List<*> }
    }
}
