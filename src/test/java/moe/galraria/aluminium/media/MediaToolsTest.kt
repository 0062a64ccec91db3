package moe.galraria.aluminium.media

import android.content.Intent
import moe.galraria.aluminium.featuresexp.mediadetails.colors.MediaColorTestActivity
import moe.galraria.aluminium.featuresexp.stats.TestStatsActivity
import moe.galraria.aluminium.featuresexp.streaming.FavoriteStreamingActivity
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
class MediaToolsTest {
    @get:Rule val standIn = StandInServer()
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun favouriteStreamingListsTheServices() {
        standIn.logIn("Tamsin")
        val a = Robolectric.buildActivity(FavoriteStreamingActivity::class.java, Intent(app, FavoriteStreamingActivity::class.java)).setup().get()
        waitUntil { a.window.decorView.shownTexts().size > 2 }
        println("Streaming shows:\n" + a.window.decorView.shownTexts().joinToString("\n") { "  $it" })
    }

    @Test
    fun colourTestShowsItsSections() {
        standIn.logIn("Tamsin")
        val a = Robolectric.buildActivity(MediaColorTestActivity::class.java, Intent(app, MediaColorTestActivity::class.java).putExtra("MediaID", 101)).setup().get()
        assertTrue("Website" in a.window.decorView.shownTexts())
    }

    @Test
    fun statsChartsDraw() {
        val a = Robolectric.buildActivity(TestStatsActivity::class.java).setup().get()
        waitUntil { (a.window.decorView as android.view.ViewGroup).childCount > 0 }
    }
}
