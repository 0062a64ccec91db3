package moe.galraria.aluminium.start

import android.content.Intent
import android.net.Uri
import android.widget.Button
import org.robolectric.RuntimeEnvironment
import moe.galraria.aluminium.AluminiumApp
import moe.galraria.aluminium.MainActivity
import moe.galraria.aluminium.R
import moe.galraria.aluminium.features.login.WelcomeActivity
import moe.galraria.aluminium.features.settings.core.about.SettingsAboutActivity
import moe.galraria.aluminium.testing.StandInServer
import moe.galraria.aluminium.testing.loginRedirect
import moe.galraria.aluminium.testing.shownTexts
import moe.galraria.aluminium.testing.tapMainDialogRow
import moe.galraria.aluminium.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The app's start under Robolectric, against the stand-in server. `logInShowsHome` is also the
 * README's start command: it prints what the home screen shows and saves it as
 * `target/start-screen.png` (Robolectric's native graphics).
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class StartTest {
    @get:Rule val standIn = StandInServer()

    private val app get() = RuntimeEnvironment.getApplication() as AluminiumApp

    @Test
    fun startWithNoAccountLandsOnWelcome() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // No account was logged in, so MainActivity's start-up sends the user straight to
        // WelcomeActivity.
        assertEquals(WelcomeActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun logInShowsHome() {
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java, loginRedirect(standIn.tokenFor("Tamsin")))
            .setup().get()
        // The welcome fragment's view must exist before its Continue button can be found and
        // clicked.
        waitUntil { welcome.supportFragmentManager.findFragmentByTag("FragmentWelcome")?.view != null }
        welcome.findViewById<Button>(R.id.buttonContinue).performClick()
        // Continue starts MainActivity, and the test builds it from that exact intent so any
        // extras it carries arrive.
        val next = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        waitUntil { main.window.decorView.shownTexts().any { "Veyra" in it } }
        val shown = main.window.decorView.shownTexts()
        println("The home screen shows:\n" + shown.joinToString("\n") { "  $it" })
        // Draws the decor view into an ARGB_8888 bitmap of its laid-out size; the native graphics
        // mode set on this test makes the drawing real pixels.
        val screen = main.window.decorView.let { view ->
            android.graphics.Bitmap.createBitmap(view.width, view.height, android.graphics.Bitmap.Config.ARGB_8888)
                .also { view.draw(android.graphics.Canvas(it)) }
        }
        // The path is relative to the working directory, and the target directory must already
        // exist, or opening the stream throws.
        java.io.File("target/start-screen.png").outputStream().use {
            // PNG is lossless, so the quality value of 100 is ignored by the compressor.
            screen.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it)
        }
        // Either title is enough, since either one shows the viewer's home has loaded.
        assertTrue(shown.any { "Hikari no Shio" in it || "Ember Tide" in it })
        assertEquals(SettingsAboutActivity::class.java.name, main.tapMainDialogRow("About")?.component?.className)
    }

    @Test
    fun refusedTokenShowsTheErrorScreen() {
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java, loginRedirect("not-a-token"))
            .setup().get()
        // The error fragment appearing is the whole check; the test times out if it never does.
        waitUntil { welcome.supportFragmentManager.findFragmentByTag("LoginErrorFragment") != null }
    }

    @Test
    fun aRedirectThatTheAppsSignInDidNotStartIsRefused() {
        // Built by hand rather than through loginRedirect, carrying a valid token and expiry in
        // the fragment part of the URI.
        val redirect = Intent(Intent.ACTION_VIEW, Uri.parse("aluminium://login#access_token=${standIn.tokenFor("Tamsin")}&expires_in=3600"))
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java, redirect).setup().get()
        val fragments = welcome.supportFragmentManager
        // Waits for whichever screen the app picks, then requires that it was not the welcome
        // fragment, so a missing error screen fails rather than hangs.
        waitUntil { fragments.findFragmentByTag("LoginErrorFragment") != null || fragments.findFragmentByTag("FragmentWelcome") != null }
        assertNull(fragments.findFragmentByTag("FragmentWelcome"))
    }
}
