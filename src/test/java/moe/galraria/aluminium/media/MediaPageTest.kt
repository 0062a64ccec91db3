package moe.galraria.aluminium.media

import android.content.Intent
import android.net.Uri
import moe.galraria.aluminium.featuresexp.mediadetails.MediaPage2Activity
import moe.galraria.aluminium.testing.StandInServer
import moe.galraria.aluminium.testing.logIn
import moe.galraria.aluminium.testing.shownTexts
import moe.galraria.aluminium.testing.waitUntil
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MediaPageTest {
    @get:Rule val standIn = StandInServer()

    @Test
    fun mediaPageShowsOverview() {
        standIn.logIn("Tamsin")
        val intent = MediaPage2Activity.createIntent(101).buildIntent(RuntimeEnvironment.getApplication())
        val page = Robolectric.buildActivity(MediaPage2Activity::class.java, intent).setup().get()
        waitUntil { page.window.decorView.shownTexts().any { "Lanterns of Veyra" in it || "Veyra no Tomoshibi" in it } }
        val shown = page.window.decorView.shownTexts()
        println("Media page shows:\n" + shown.joinToString("\n") { "  $it" })
        assertTrue(shown.any { "airship" in it })
    }
}
