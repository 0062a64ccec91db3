/*
 * Tests the user profile screen against the test server: another user's overview, the bio dialog,
 * unfollowing, deep links to private and blocked profiles, a server error with retry, and the
 * signed-in user's own profile opened from the home menu. Top-level helpers build profile
 * activities from intents and find either the started activity or the overview fragment;
 * UserFavoritesTest uses them too. Server-side effects such as unfollowing are checked on the
 * server's model rather than on screen.
 */
package moe.galraria.aluminium.user

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import moe.galraria.aluminium.MainActivity
import moe.galraria.aluminium.R
import moe.galraria.aluminium.featuresexp.user.profileref.presentation.UserActivity
import moe.galraria.aluminium.featuresexp.user.profileref.presentation.UserOverviewFragment
import moe.galraria.aluminium.testing.StandInServer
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

/**
 * Plain view texts only; Compose content is not read.
 */
fun AppCompatActivity.shown() = window.decorView.shownTexts()

/** The activity that the app started last, run as Android would run it. */
inline fun <reified T : AppCompatActivity> startedActivity(): T {
    // Takes the oldest unread started intent; a missing or different activity fails the assertion.
    val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    assertEquals(T::class.java.name, next?.component?.className)
    // The activity is built from that intent so that its extras reach it.
    return Robolectric.buildActivity(T::class.java, next).setup().get()
}

/**
 * The intent comes from the app's own builder for a user name and id.
 */
fun openProfile(name: String, id: Int): UserActivity = Robolectric.buildActivity(
    UserActivity::class.java, UserActivity.createIntent(name, id).buildIntent(RuntimeEnvironment.getApplication())
).setup().get()

/**
 * The first overview fragment among the activity's top-level fragments; throws if none is attached
 * yet.
 */
fun overview(user: UserActivity) =
    user.supportFragmentManager.fragments.filterIsInstance<UserOverviewFragment>().first()

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class UserProfileTest {
    @get:Rule val standIn = StandInServer()

    @Test
    fun profileShowsOverviewBioAndUnfollows() {
        standIn.logIn("Tamsin")
        val user = openProfile("Corvid", 2)
        waitForText(user, "2 anime · 75%")
        // Filtering out each label that some shown text contains leaves only the missing ones, so
        // a failure names them; the match is by substring, trailing spaces included.
        assertEquals(listOf("Follows you Patron  ", "Following", "Lumen Pictures").filterNot { t -> user.shown().any { t in it } }, emptyList<String>())

        user.findViewById<View>(R.id.aboutButton).performClick()
        // The bio opens as a dialog fragment, whose texts live in its own dialog window.
        waitUntil { user.supportFragmentManager.fragments.any { it is DialogFragment } }
        val bio = user.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().first()
        waitUntil { bio.dialog?.window?.decorView?.shownTexts().orEmpty().any { "Mostly here for the manga." in it } }

        user.findViewById<View>(R.id.followButton).performClick()
        // Success is the server's following list no longer holding id 2.
        waitUntil { !(standIn.server.model().userByName("Tamsin")["following"] as List<*>).contains(2) }
    }

    @Test
    fun mentionLinksShowPrivateAndBlockedProfiles() {
        standIn.logIn("Tamsin")
        // Builds UserActivity from a view intent whose path names the user, as a mention link
        // would open it.
        fun link(name: String) = Robolectric.buildActivity(UserActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("aluminium://anilist.co/user/$name"))).setup().get()
        waitForText(link("Hushwing"), "Hushwing has made their profile private.")
        waitForText(link("Pipkin"), "Pipkin is blocked")
    }

    @Test
    fun serverErrorOffersRetry() {
        standIn.logIn("Tamsin")
        // Set before the profile is built, so the profile's first load is the request affected.
        standIn.server.failNext(500)
        val user = openProfile("Corvid", 2)
        waitForText(user, "Try again")
        // The in test on a list checks exact equality, so one shown text must read exactly Server
        // error.
        assertTrue("Server error" in user.shown())
    }

    @Test
    fun ownProfileFromHomeMenu() {
        standIn.logIn("Tamsin")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitForText(main, "Veyra")
        // Runs the my_profile action as a menu tap would, without finding its view.
        main.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.my_profile, 0)
        waitUntil { ShadowDialog.getLatestDialog() != null }
        // The current account's row in the dialog that opens starts the profile.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.currentAccountRow).performClick()
        val own = startedActivity<UserActivity>()
        waitForText(own, "Share")
        // Both the view model and the screen must treat it as the signed-in user's own profile.
        assertTrue(own.viewModel.isSelf && "Tamsin" in own.shown())
    }
}
