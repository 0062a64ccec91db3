package moe.galraria.aluminium.explore

import android.content.Intent
import com.google.android.material.bottomnavigation.BottomNavigationView
import moe.galraria.aluminium.MainActivity
import moe.galraria.aluminium.R
import moe.galraria.aluminium.featuresexp.explore.ExploreFragment
import moe.galraria.aluminium.features.schedule.view.ScheduleActivity
import moe.galraria.aluminium.featuresexp.exploremedia.ui.BrowseMediaActivity
import moe.galraria.aluminium.featuresexp.imageviewer.ImageViewerActivity
import moe.galraria.aluminium.testing.StandInServer
import moe.galraria.aluminium.testing.logIn
import moe.galraria.aluminium.testing.clickComposeText
import moe.galraria.aluminium.testing.waitForText
import moe.galraria.aluminium.testing.screenTexts
import moe.galraria.aluminium.featuresexp.browse.media.domain.MediaSortMode
import moe.galraria.aluminium.featuresexp.browse.media.domain.filters.Include
import moe.galraria.aluminium.featuresexp.browse.media.domain.filters.MediaFilter
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import moe.galraria.aluminium.testing.waitUntil
import moe.galraria.aluminium.testing.clickText
import moe.galraria.aluminium.testing.shownTexts
import moe.galraria.aluminium.features.quicksearch.SearchFragment
import moe.galraria.aluminium.featuresexp.page_person.PersonPageActivity
import moe.galraria.aluminium.featuresexp.user.profileref.presentation.UserActivity
import android.os.Looper
import android.view.View
import android.widget.EditText
import java.time.Duration
import org.robolectric.shadows.ShadowChoreographer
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

    @Before fun signIn() {
        // Compose's infinite transitions (the explore footer's squiggle) stop when animations are off.
        android.provider.Settings.Global.putFloat(app.contentResolver, android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        standIn.logIn("Tamsin")
    }

    private fun exploreTab(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.explore
        return main
    }

    @Test
    fun exploreTabShowsSections() {
        val main = exploreTab()
        waitForText({ main.window.decorView }, "Trending")
        waitForText({ main.window.decorView }, "Shiokaze Haitatsunin")
        clickComposeText(main.window.decorView, "Trending") // a section's header opens its full list
        val full = shadowOf(app).nextStartedActivity
        assertEquals(BrowseMediaActivity::class.java.name, full.component?.className)
        assertEquals(MediaSortMode.Trending, full.getSerializableExtra("sort"))
    }

    @Test
    fun browseAnimeWithAGenreFilter() {
        val page = Robolectric.buildActivity(BrowseMediaActivity::class.java,
            BrowseMediaActivity.intentWithFilters(MediaType.ANIME) { it.add(MediaFilter.Genre("Mystery", Include.In)) }.buildIntent(app)).setup().get()
        waitForText({ page.window.decorView }, "Shizuka na Kajuen")
        assertTrue(page.window.decorView.screenTexts().none { "Shiokaze Haitatsunin" in it })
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

    /** Opens quick search from the explore tab's search bar, picks [kind]'s chip and types [query]. */
    private fun quickSearch(kind: String, query: String): View {
        val main = exploreTab()
        waitUntil { main.supportFragmentManager.fragments.any { it is ExploreFragment && it.view != null } }
        (main.supportFragmentManager.fragments.first { it is ExploreFragment } as ExploreFragment).binding.toolbar.performClick()
        waitUntil { main.supportFragmentManager.fragments.any { it is SearchFragment && it.view != null } }
        val search = main.supportFragmentManager.fragments.first { it is SearchFragment }.requireView()
        waitForText({ search }, kind)
        ShadowChoreographer.setPaused(true) // the chips' animations re-post frames at once: frames now only come with the clock
        clickComposeText(search, kind)
        search.findViewById<EditText>(R.id.searchField).setText(query)
        return search
    }

    /** Moves the clock on (the search waits for 800 ms of quiet) until [done] holds. */
    private fun tick(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    @Test @Config(qualifiers = "w800dp") // wide enough for the last chip, Users
    fun quickSearchFindsAUserAndOpensTheProfile() {
        val search = quickSearch("Users", "Corv")
        tick { "Corvid" in search.shownTexts() }
        search.findViewById<EditText>(R.id.searchField).setText("") // an empty query sends nothing and keeps the rows
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue("Corvid" in search.shownTexts())
        search.clickText("Corvid")
        val page = shadowOf(app).nextStartedActivity
        assertEquals(UserActivity::class.java.name, page.component?.className)
        assertEquals(2, page.getIntExtra("UserID", 0))
    }

    @Test
    fun quickSearchFindsACharacterAndOpensTheirPage() {
        val search = quickSearch("Characters", "Ilse")
        tick { "Ilse Varn" in search.shownTexts() }
        search.clickText("Ilse Varn")
        val page = shadowOf(app).nextStartedActivity
        assertEquals(PersonPageActivity::class.java.name, page.component?.className)
        assertEquals(201, page.getIntExtra("PersonID", 0))
    }
}
