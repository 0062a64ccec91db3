/*
 * Robolectric tests of account handling on MainActivity: logging out of the last account,
 * switching between two logged-in accounts, an expired session, and the bottom navigation tabs
 * surviving a recreate. Tests read the account state from the main view model's account flows,
 * taking the first value with runBlocking, and check which activity was started next by class
 * name. main() hands back the Robolectric controller rather than the activity, so the tab test can
 * recreate the same activity, while the other tests take get() at once.
 */
package moe.galraria.aluminium.start

import android.view.View
import androidx.appcompat.app.AlertDialog
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import moe.galraria.aluminium.AluminiumApp
import moe.galraria.aluminium.MainActivity
import moe.galraria.aluminium.R
import moe.galraria.aluminium.features.login.WelcomeActivity
import moe.galraria.aluminium.features.settings.local.SettingsAccountsActivity
import moe.galraria.aluminium.testing.StandInServer
import moe.galraria.aluminium.testing.logIn
import moe.galraria.aluminium.testing.loginRedirect
import moe.galraria.aluminium.testing.shownTexts
import moe.galraria.aluminium.testing.tapMainDialogRow
import moe.galraria.aluminium.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/** Logging out, switching accounts, the expired session, and MainActivity's tabs and restore. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AccountsTest {
    @get:Rule val standIn = StandInServer()

    private val app get() = RuntimeEnvironment.getApplication() as AluminiumApp

    /**
     * setup() runs the activity up to resumed; a fresh call builds a new MainActivity, which is
     * how the tests see the start-up redirect again.
     */
    private fun main() = Robolectric.buildActivity(MainActivity::class.java).setup()

    /**
     * Pops the next started intent and returns its class name, or null when nothing is queued.
     */
    private fun startedNext(): String? = shadowOf(app).nextStartedActivity?.component?.className

    /**
     * Substring match across every shown text, so a partial title is enough.
     */
    private fun MainActivity.shows(text: String) = window.decorView.shownTexts().any { text in it }

    @Test
    fun logOutOfTheLastAccountReturnsToWelcome() {
        standIn.logIn("Tamsin")
        val main = main().get()
        assertEquals(SettingsAccountsActivity::class.java.name, main.tapMainDialogRow("Accounts")?.component?.className)
        // Clears the intent that tapping the Accounts row just queued, so the next read sees only
        // what the logout starts.
        shadowOf(app).clearNextStartedActivities()
        val accounts = main.getMainViewModel().accountMgmt
        // The !! assumes a current account, which holds because Tamsin was logged in before the
        // activity was built.
        runBlocking { main.logOutAccount(accounts.currentAccount().first()!!) }
        assertEquals(MainActivity::class.java.name, startedNext())
        assertTrue(runBlocking { accounts.observeAccounts().first() }.isEmpty())
        // With no accounts left, a fresh MainActivity starts the welcome screen instead of showing
        // a home.
        main()
        assertEquals(WelcomeActivity::class.java.name, startedNext())
    }

    @Test
    fun switchingAccountsShowsTheOtherUsersHome() {
        standIn.logIn("Corvid")
        // Tamsin is logged in last and her home is the one waited on below, so Corvid starts out
        // as the other, inactive account.
        standIn.logIn("Tamsin")
        val main = main().get()
        waitUntil { main.shows("Saltwind Courier") || main.shows("Shiokaze Haitatsunin") }
        main.tapMainDialogRow("Corvid")
        waitUntil { runBlocking { main.getMainViewModel().accountMgmt.currentAccount().first()?.username } == "Corvid" }
        // A new MainActivity must show Corvid's home: Veyra titles appear, and Tamsin's two titles
        // checked before must be gone.
        val again = main().get()
        waitUntil { again.shows("Veyra") }
        assertFalse(again.shows("Saltwind Courier") || again.shows("Shiokaze Haitatsunin"))
    }

    @Test
    fun anExpiredSessionShowsItsDialogAndLogsOut() {
        // expiresIn = 0 gives a token that has already expired, so the next MainActivity sees an
        // expired session.
        val welcome = Robolectric.buildActivity(
            WelcomeActivity::class.java, loginRedirect(standIn.tokenFor("Tamsin"), expiresIn = 0)
        ).setup().get()
        // Welcome's fragment having a view marks the redirect as handled, so the account exists
        // before MainActivity is built.
        waitUntil { welcome.supportFragmentManager.findFragmentByTag("FragmentWelcome")?.view != null }
        val main = main().get()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.window!!.decorView.shownTexts().contains("Session expired"))
        shadowOf(app).clearNextStartedActivities()
        // Confirming the dialog logs out and restarts MainActivity, and the account list ends up
        // empty.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil { startedNext() == MainActivity::class.java.name }
        assertTrue(runBlocking { main.getMainViewModel().accountMgmt.observeAccounts().first() }.isEmpty())
    }

    @Test
    fun tabsSwitchAndSurviveARestore() {
        standIn.logIn("Tamsin")
        val controller = main()
        val nav = controller.get().binding.bottomNav
        // Pins the exact order of the four tabs, not just their presence.
        assertEquals(listOf(R.id.home, R.id.explore, R.id.forum, R.id.posts), (0 until nav.menu.size()).map { nav.menu.getItem(it).itemId })
        assertTrue(controller.get().homeFragment.isVisible)
        nav.selectedItemId = R.id.posts
        // Idling the main looper runs the pending fragment transaction, so visibility is settled
        // before the assertions.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(controller.get().postsFragment.isVisible)
        assertFalse(controller.get().homeFragment.isVisible)
        controller.get().hideBottomNav()
        // Hiding is animated, and the bar only turns INVISIBLE once 300 ms have passed, whereas
        // showing takes effect at once.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
        assertEquals(View.INVISIBLE, nav.visibility)
        controller.get().showBottomNav()
        assertEquals(View.VISIBLE, nav.visibility)
        controller.get().hideBottomNav()
        controller.get().showBottomNav()
        // The bar is hidden and then shown with no wait between; 300 ms later it must still be
        // VISIBLE, so the unfinished hide must not win.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
        assertEquals(View.VISIBLE, nav.visibility)

        controller.recreate()
        val restored = controller.get()
        assertTrue(restored.currentFragment() === restored.postsFragment)
        assertTrue(restored.postsFragment.isVisible)
        assertEquals(View.VISIBLE, restored.binding.bottomNav.visibility)
        // Exactly one fragment tagged PostsFragment after recreate, so the restored tab is reused
        // rather than added a second time.
        assertEquals(1, restored.supportFragmentManager.fragments.count { it.tag == "PostsFragment" })
    }
}
