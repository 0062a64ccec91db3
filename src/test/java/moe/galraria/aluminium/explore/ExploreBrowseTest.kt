package moe.galraria.aluminium.explore

import moe.galraria.aluminium.testing.animationsOff
import android.content.Intent
import com.google.android.material.bottomnavigation.BottomNavigationView
import moe.galraria.aluminium.MainActivity
import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.R
import moe.galraria.aluminium.featuresexp.explore.ExploreFragment
import moe.galraria.aluminium.features.schedule.view.ScheduleActivity
import moe.galraria.aluminium.featuresexp.exploremedia.ui.BrowseMediaActivity
import moe.galraria.aluminium.featuresexp.browse.picker.ui.BrowseFilterFragment
import moe.galraria.aluminium.features.medialistbrowser.ui.MediaList2Activity
import moe.galraria.aluminium.featuresexp.imageviewer.ImageViewerActivity
import moe.galraria.aluminium.testing.StandInServer
import moe.galraria.aluminium.testing.logIn
import moe.galraria.aluminium.testing.clickComposeText
import moe.galraria.aluminium.testing.waitForText
import moe.galraria.aluminium.testing.screenTexts
import moe.galraria.aluminium.testing.shownTexts
import moe.galraria.aluminium.featuresexp.browse.media.domain.MediaSortMode
import moe.galraria.aluminium.featuresexp.browse.media.domain.filters.Include
import moe.galraria.aluminium.featuresexp.browse.media.domain.filters.MediaFilter
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import moe.galraria.aluminium.testing.waitUntil
import moe.galraria.aluminium.testing.clickText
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
/** The launcher's main screen on its explore tab. */
internal fun exploreTab(): MainActivity {
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.explore
    return main
}

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ExploreBrowseTest {
    @get:Rule val standIn = StandInServer()
    private val app get() = RuntimeEnvironment.getApplication()

    @Before fun signIn() {
        // Compose's infinite transitions (the explore footer's squiggle) stop when animations are off.
        animationsOff()
        standIn.logIn("Tamsin")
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
        assertEquals(listOf("Sort", "Display"), page.binding.toolbar.shownTexts().take(2)) // the toolbar's actions show their words
    }

    /** Browse shows 50 media a page: the least popular show comes with the next page, once the list is scrolled to its end. */
    @Test
    fun browseLoadsTheNextPageAtTheEnd() {
        val media = standIn.server.model().media
        val film = media.first { it["id"] == 103 }
        for (i in 1..55) media += HashMap(film).apply { put("id", 1000 + i); put("title", mapOf("romaji" to "Filler $i")); put("popularity", i) }
        val page = Robolectric.buildActivity(BrowseMediaActivity::class.java, BrowseMediaActivity.intentWithFilters(MediaType.ANIME) { }.buildIntent(app)).setup().get()
        val rows = page.binding.recyclerView
        waitUntil { rows.adapter!!.itemCount >= 50 }
        assertTrue(rows.adapter!!.itemCount < 59)
        waitUntil { rows.scrollToPosition(rows.adapter!!.itemCount - 1); "Filler 1" in page.window.decorView.screenTexts() }
    }

    /** Opens the filter picker, finds [group] through its search field, and picks [choice] or the first choice for [amount]. */
    private fun BrowseMediaActivity.pick(group: String, choice: String? = null, amount: String? = null) {
        binding.addFilter.performClick()
        waitUntil { supportFragmentManager.fragments.any { it is BrowseFilterFragment && it.dialog != null } }
        val dialog = supportFragmentManager.fragments.filterIsInstance<BrowseFilterFragment>().last().dialog!!
        dialog.binding.textField.setText(group)
        waitUntil { dialog.binding.root.clickText(group) }
        choice?.let { waitUntil { dialog.binding.root.clickText(it) } }
        amount?.let { dialog.binding.textField.setText(it); waitUntil { dialog.binding.recyclerView.findViewHolderForAdapterPosition(0)?.itemView?.performClick() == true } }
        waitUntil { !dialog.isShowing }
    }

    /** The filter picker: Score, 80 or more, then Format > Movie narrow the anime down to the one film. */
    @Test
    fun browsePickerScoreAndFormat() {
        val page = Robolectric.buildActivity(BrowseMediaActivity::class.java, BrowseMediaActivity.intentWithFilters(MediaType.ANIME).buildIntent(app)).setup().get()
        val root = { page.window.decorView }
        waitForText(root, "Hikari no Shio")
        page.pick("Score", amount = "80") // its first choice: 80 or more
        waitUntil { root().screenTexts().none { "Hikari no Shio" in it } } // 79%
        assertTrue(root().screenTexts().any { "Shiokaze Haitatsunin" in it })
        page.pick("Format", "Movie")
        waitUntil { root().screenTexts().none { "Veyra no Tomoshibi" in it } }
        assertTrue(root().screenTexts().any { "Shiokaze Haitatsunin" in it })
    }

    /** Format > Movie lists a film on no list too; On my list then leaves only Tamsin's film. */
    @Test
    fun browsePickerMovieOnMyList() {
        val media = standIn.server.model().media
        media += HashMap(media.first { it["id"] == 103 }).apply { put("id", 1001); put("title", mapOf("romaji" to "Kumo no Eki")) }
        val page = Robolectric.buildActivity(BrowseMediaActivity::class.java, BrowseMediaActivity.intentWithFilters(MediaType.ANIME).buildIntent(app)).setup().get()
        val root = { page.window.decorView }
        page.pick("Format", "Movie")
        waitForText(root, "Kumo no Eki")
        page.pick("On my list")
        waitUntil { root().screenTexts().none { "Kumo no Eki" in it } }
        assertTrue(root().screenTexts().any { "Shiokaze Haitatsunin" in it })
    }

    /** Tags come with the list cache, loaded before the anime list is opened: Tags > Female Protagonist leaves out the Veyra shows. */
    @Test
    fun browsePickerTagAfterTheListLoaded() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // as in MediaListTest: a list opened while the cache writes its options may stay empty
        waitUntil { main.entryCache.state.value is Response.Success && main.window.decorView.clickText("Anime list") }
        val list = Robolectric.buildActivity(MediaList2Activity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        waitForText({ list.window.decorView }, "Hikari no Shio")
        val page = Robolectric.buildActivity(BrowseMediaActivity::class.java, BrowseMediaActivity.intentWithFilters(MediaType.ANIME).buildIntent(app)).setup().get()
        waitForText(page, "Hikari no Shio")
        page.pick("Tags", "Female Protagonist")
        waitUntil { page.window.decorView.screenTexts().none { "Veyra" in it } }
        assertTrue(page.window.decorView.screenTexts().any { "Shizuka na Kajuen" in it })
    }

    /** Sort > Score, then Ascending: the best-scored film comes first, then the lowest-scored show. */
    @Test
    fun browseSortByScore() {
        val page = Robolectric.buildActivity(BrowseMediaActivity::class.java, BrowseMediaActivity.intentWithFilters(MediaType.ANIME).buildIntent(app)).setup().get()
        fun first() = page.window.decorView.screenTexts().firstOrNull { it in listOf("Veyra no Tomoshibi", "Shiokaze Haitatsunin", "Veyra no Tomoshibi: Hikari no Shio") }
        waitUntil { first() == "Veyra no Tomoshibi" } // by popularity
        page.binding.toolbar.menu.performIdentifierAction(R.id.action_sort, 0)
        assertTrue(shadowOf(app).latestPopupWindow.contentView.clickText("Score"))
        waitUntil { first() == "Shiokaze Haitatsunin" } // 86%
        assertTrue(shadowOf(app).latestPopupWindow.contentView.clickText("Ascending"))
        waitUntil { first() == "Veyra no Tomoshibi: Hikari no Shio" } // 79%, the lowest scored (the adult OVA is left out)
    }

    @Test
    fun scheduleShowsAiringEpisodes() {
        val page = Robolectric.buildActivity(ScheduleActivity::class.java, Intent(app, ScheduleActivity::class.java)).setup().get()
        waitForText({ page.window.decorView }, "Hikari no Shio")
    }

    /** Streaming links > Show all puts the link chips on the rows; Filters > Not on my list leaves nothing (all of it is Tamsin's). */
    @Test
    fun scheduleLinksAndFilter() {
        val page = Robolectric.buildActivity(ScheduleActivity::class.java, Intent(app, ScheduleActivity::class.java)).setup().get()
        val root = { page.window.decorView }
        // it scrolls to what airs next: episode 8's day, a week on from tomorrow, is in view
        waitForText(root, java.time.LocalDate.now().plusDays(8).format(java.time.format.DateTimeFormatter.ofPattern("MMM d", java.util.Locale.US)))
        assertTrue(root().screenTexts().none { it == "Streamly" })
        page.binding.toolbar.menu.performIdentifierAction(R.id.streaming, 0)
        assertTrue(shadowOf(app).latestPopupWindow.contentView.clickText("Show all"))
        waitForText(root, "Streamly")
        page.binding.toolbar.menu.performIdentifierAction(R.id.filter, 0)
        assertTrue(shadowOf(app).latestPopupWindow.contentView.clickText("Not on my list"))
        waitForText(root, "Everything that's airing is already on your list!")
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
