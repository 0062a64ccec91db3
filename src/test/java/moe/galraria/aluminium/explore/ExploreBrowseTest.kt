package moe.galraria.aluminium.explore

import android.content.Intent
import android.widget.EditText
import com.google.android.material.bottomnavigation.BottomNavigationView
import moe.galraria.aluminium.MainActivity
import moe.galraria.aluminium.R
import moe.galraria.aluminium.features.schedule.view.ScheduleActivity
import moe.galraria.aluminium.featuresexp.exploremedia.ui.BrowseMediaActivity
import moe.galraria.aluminium.featuresexp.imageviewer.ImageViewerActivity
import moe.galraria.aluminium.testing.StandInServer
import moe.galraria.aluminium.testing.logIn
import moe.galraria.aluminium.testing.waitForText
import moe.galraria.aluminium.testing.waitUntil
import moe.galraria.aluminium.type.MediaType
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Explore tab, browse, quick search, schedule and image viewer, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ExploreBrowseTest {
    @get:Rule val standIn = StandInServer()
    private val app get() = RuntimeEnvironment.getApplication()

    @Before fun signIn() = standIn.logIn("Tamsin")

    private fun exploreTab(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.explore
        return main
    }

    @Test
    fun exploreTabShowsSections() {
        val main = exploreTab()
        waitForText({ main.window.decorView }, "Velvet Static")
    }

    @Test
    fun quickSearchFindsMediaFromExplore() {
        val main = exploreTab()
        waitUntil { main.findViewById<android.view.View>(R.id.toolbar)?.isShown == true }
        main.supportFragmentManager.findFragmentByTag("ExploreFragment")!!.requireView()
            .findViewById<android.view.View>(R.id.toolbar).performClick()
        waitUntil { main.findViewById<EditText>(R.id.searchField) != null }
        main.findViewById<EditText>(R.id.searchField).setText("Courier")
        waitForText({ main.window.decorView }, "Shiokaze Haitatsunin")
    }

    @Test
    fun browseAnimeListsMedia() {
        val page = Robolectric.buildActivity(BrowseMediaActivity::class.java,
            BrowseMediaActivity.intentWithFilters(MediaType.ANIME).buildIntent(app)).setup().get()
        waitForText({ page.window.decorView }, "Veyra no Tomoshibi")
    }

    @Test
    fun scheduleShowsAiringEpisodes() {
        val page = Robolectric.buildActivity(ScheduleActivity::class.java, Intent(app, ScheduleActivity::class.java)).setup().get()
        waitForText({ page.window.decorView }, "Hikari no Shio")
    }

    @Test
    fun imageViewerClosesOnTap() {
        val viewer = Robolectric.buildActivity(ImageViewerActivity::class.java,
            Intent(app, ImageViewerActivity::class.java).putExtra("url", "https://img.stub.invalid/media/banner/101.jpg")).setup().get()
        viewer.binding.root.performClick()
        waitUntil { viewer.isFinishing }
        assertTrue(viewer.isFinishing)
    }
}
