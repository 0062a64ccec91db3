package moe.galraria.aluminium.medialist

import moe.galraria.aluminium.AluminiumApp
import moe.galraria.aluminium.MainActivity
import moe.galraria.aluminium.features.medialistbrowser.ui.MediaList2Activity
import moe.galraria.aluminium.home.findText
import moe.galraria.aluminium.home.itemRoot
import moe.galraria.aluminium.testing.StandInServer
import moe.galraria.aluminium.testing.logIn
import moe.galraria.aluminium.testing.shownTexts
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

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h2400dp")
class MediaListTest {
    @get:Rule val standIn = StandInServer()

    /** The home shortcut opens the viewer's anime list, grouped by status and custom list. */
    @Test
    fun animeListFromHomeShortcut() {
        standIn.logIn("Tamsin")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { main.window.decorView.findText("Anime list") != null }
        main.window.decorView.findText("Anime list")!!.itemRoot().performClick()
        val next = shadowOf(RuntimeEnvironment.getApplication() as AluminiumApp).nextStartedActivity
        assertEquals(MediaList2Activity::class.java.name, next.component?.className)

        val list = Robolectric.buildActivity(MediaList2Activity::class.java, next).setup().get()
        val root = list.window.decorView
        waitUntil { root.shownTexts().any { "Comfort Rewatch" in it } }
        val shown = root.shownTexts()
        assertTrue(shown.toString(), listOf("Watching", "Completed", "Planning", "Hikari no Shio", "Comfort Rewatch").all { w -> shown.any { w in it } })
    }
}
