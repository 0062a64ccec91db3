package moe.galraria.aluminium.explore

import moe.galraria.aluminium.testing.animationsOff
import android.os.Looper
import android.view.View
import android.widget.EditText
import java.time.Duration
import moe.galraria.aluminium.R
import moe.galraria.aluminium.featuresexp.explore.ExploreFragment
import moe.galraria.aluminium.features.quicksearch.SearchFragment
import moe.galraria.aluminium.featuresexp.page_person.PersonPageActivity
import moe.galraria.aluminium.features.studiodetails.StudioPageActivity
import moe.galraria.aluminium.featuresexp.user.profileref.presentation.UserActivity
import moe.galraria.aluminium.testing.StandInServer
import moe.galraria.aluminium.testing.clickComposeText
import moe.galraria.aluminium.testing.clickText
import moe.galraria.aluminium.testing.logIn
import moe.galraria.aluminium.testing.shownTexts
import moe.galraria.aluminium.testing.waitForText
import moe.galraria.aluminium.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer

/** Quick search from the explore tab. Its own class (own JVM): paused frames leave Compose's dispatcher stuck for later tests. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the explore tab's exit fade copies its Compose content, icons and all, into a bitmap
class QuickSearchTest {
    @get:Rule val standIn = StandInServer()
    private val app get() = RuntimeEnvironment.getApplication()

    @Before fun signIn() {
        animationsOff()
        standIn.logIn("Tamsin")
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
        val end = System.currentTimeMillis() + 60_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /** Waits for the row [name], taps it, and checks that it starts [page] with [extra] = [id]. */
    private fun View.pickOpens(name: String, page: Class<*>, extra: String, id: Int) {
        tick { name in shownTexts() }
        clickText(name)
        val started = shadowOf(app).nextStartedActivity
        assertEquals(page.name, started.component?.className)
        assertEquals(id, started.getIntExtra(extra, 0))
    }

    @Test @Config(qualifiers = "w800dp") // wide enough for the last chip, Users
    fun quickSearchFindsAUserAndOpensTheProfile() {
        val search = quickSearch("Users", "Corv")
        tick { "Corvid" in search.shownTexts() }
        search.findViewById<EditText>(R.id.searchField).setText("") // an empty query sends nothing and keeps the rows
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue("Corvid" in search.shownTexts())
        search.pickOpens("Corvid", UserActivity::class.java, "UserID", 2)
    }

    @Test
    fun quickSearchFindsACharacterAndOpensTheirPage() {
        quickSearch("Characters", "Ilse").pickOpens("Ilse Varn", PersonPageActivity::class.java, "PersonID", 201)
    }

    /** Staff search opens the staff page; the Studios chip then searches studios and opens the studio's page. */
    @Test @Config(qualifiers = "w800dp")
    fun quickSearchFindsStaffThenAStudio() {
        val search = quickSearch("Staff", "Harune")
        search.pickOpens("Aiko Harune", PersonPageActivity::class.java, "PersonID", 301)
        clickComposeText(search, "Studios")
        search.findViewById<EditText>(R.id.searchField).setText("Marrow")
        tick { "Marrow Works" in search.shownTexts() }
        search.clickText("Marrow Works")
        assertEquals(StudioPageActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    /** A query that matches nothing shows the empty state; the next search lists its match again. */
    @Test
    fun quickSearchWithNoMatchThenAMatch() {
        val search = quickSearch("Anime", "Zzyzx")
        tick { "Nothing found" in search.shownTexts() }
        search.findViewById<EditText>(R.id.searchField).setText("Shiokaze")
        tick { search.shownTexts().any { "Shiokaze Haitatsunin" in it } }
        assertTrue("Nothing found" !in search.shownTexts())
    }

    /** A show whose country of origin the service leaves out is listed all the same. */
    @Test
    fun quickSearchListsAShowWithoutACountryOfOrigin() {
        synchronized(standIn.server) { standIn.server.model().find("media", 103)["countryOfOrigin"] = null }
        val search = quickSearch("Anime", "Shiokaze")
        tick { search.shownTexts().any { "Shiokaze Haitatsunin" in it } }
    }

    /** Anime search lists the matching show; picking it closes quick search and leaves the explore tab. */
    @Test
    fun quickSearchFindsAnimeAndClosesOnPick() {
        val search = quickSearch("Anime", "Shiokaze")
        tick { search.shownTexts().any { "Shiokaze Haitatsunin" in it } }
        assertTrue(search.shownTexts().none { "Veyra" in it })
        val main = androidx.fragment.app.FragmentManager.findFragment<SearchFragment>(search).requireActivity()
        assertTrue(search.clickText("Shiokaze Haitatsunin"))
        tick { main.supportFragmentManager.fragments.none { it is SearchFragment } && main.supportFragmentManager.fragments.any { it is ExploreFragment && it.isVisible } }
    }
}
