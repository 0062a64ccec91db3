package moe.galraria.aluminium.media

import android.content.Intent
import com.google.android.material.button.MaterialButton
import moe.galraria.aluminium.featuresexp.mediadetails.MediaPage2Activity
import moe.galraria.aluminium.R
import moe.galraria.aluminium.featuresexp.mediadetails.colors.MediaColorTestActivity
import moe.galraria.aluminium.featuresexp.stats.TestStatsActivity
import androidx.lifecycle.ViewModelProvider
import moe.galraria.aluminium.featuresexp.streaming.FavoriteStreamingActivity
import moe.galraria.aluminium.featuresexp.streaming.FavoriteStreamingViewModel
import moe.galraria.aluminium.testing.StandInServer
import moe.galraria.aluminium.testing.logIn
import moe.galraria.aluminium.testing.shownTexts
import moe.galraria.aluminium.testing.waitUntil
import org.junit.Assert.assertFalse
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
    fun favouriteStreamingMarksAServiceFavourite() {
        standIn.logIn("Tamsin")
        // a media page loads the list cache, which brings the streaming services
        val page = Robolectric.buildActivity(MediaPage2Activity::class.java, MediaPage2Activity.createIntent(101).buildIntent(app)).setup().get()
        waitUntil { "Completed" in page.window.decorView.shownTexts() }
        val a = Robolectric.buildActivity(FavoriteStreamingActivity::class.java, Intent(app, FavoriteStreamingActivity::class.java)).setup().get()
        val toggle = { a.findViewById<MaterialButton>(R.id.buttonToggle) }
        waitUntil { "Streamly" in a.window.decorView.shownTexts() && toggle() != null }
        assertFalse(toggle().isChecked)
        toggle().performClick()
        val viewModel = ViewModelProvider(a)[FavoriteStreamingViewModel::class.java]
        waitUntil { viewModel.links.value.first.any { it.link.name == "Streamly" } }
        waitUntil { toggle().isChecked }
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
