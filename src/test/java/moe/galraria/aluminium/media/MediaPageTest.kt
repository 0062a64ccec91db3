package moe.galraria.aluminium.media

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import moe.galraria.aluminium.R
import moe.galraria.aluminium.featuresexp.media.details.social.MediaSocialFragment
import moe.galraria.aluminium.featuresexp.mediadetails.MediaPage2Activity
import moe.galraria.aluminium.featuresexp.mediadetails.threads.MediaThreadsActivity
import moe.galraria.aluminium.features.entryeditor.presentation.EntryEditor3Activity
import moe.galraria.aluminium.testing.StandInServer
import moe.galraria.aluminium.testing.clickText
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
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MediaPageTest {
    @get:Rule val standIn = StandInServer()
    private val app get() = RuntimeEnvironment.getApplication()

    private fun open(intent: Intent): MediaPage2Activity {
        standIn.logIn("Tamsin")
        return Robolectric.buildActivity(MediaPage2Activity::class.java, intent).setup().get()
    }

    @Test
    fun overviewShowsTheMediaAndItsLinks() {
        val page = open(MediaPage2Activity.createIntent(101).buildIntent(app))
        waitUntil { page.window.decorView.shownTexts().any { "airship" in it } }
        val shown = page.window.decorView.shownTexts()
        listOf("Ilse Varn", "Renji Okabe", "Sequel", "Streamly", "Found Family", "Lanterns of Veyra finale thoughts")
            .forEach { assertTrue(it, it in shown) }

        // favourite
        page.findViewById<android.view.View>(R.id.buttonFavorite).performClick()
        val tamsin = standIn.server.model().userByName("Tamsin")
        waitUntil { ((tamsin["favourites"] as? Map<*, *>)?.get("anime") as? List<*>)?.contains(101) == true }

        // entry editor
        page.findViewById<android.view.View>(R.id.buttonEditEntry).performClick()
        assertEquals(EntryEditor3Activity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)

        // share
        page.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_share, 0)
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue("Copy link" in ShadowDialog.getLatestDialog().window!!.decorView.shownTexts())

        // threads
        assertTrue(page.window.decorView.clickText("Threads"))
        val next = shadowOf(app).nextStartedActivity
        assertEquals(MediaThreadsActivity::class.java.name, next.component?.className)
        val threads = Robolectric.buildActivity(MediaThreadsActivity::class.java, next).setup().get()
        waitUntil { "Lanterns of Veyra finale thoughts" in threads.window.decorView.shownTexts() }
    }

    @Test
    fun linkOpensThePage() {
        val page = open(Intent(Intent.ACTION_VIEW, Uri.parse("aluminium://anilist.co/anime/102/x")))
        waitUntil { page.window.decorView.shownTexts().any { "Hikari no Shio" in it } }
    }

    @Test
    fun socialShowsFriendsEntries() {
        val page = open(MediaPage2Activity.createIntent(101).buildIntent(app))
        val social = MediaSocialFragment().apply { arguments = Bundle().apply { putInt("MediaID", 101) } }
        page.supportFragmentManager.beginTransaction().add(android.R.id.content, social).commitNow()
        waitUntil { social.view!!.shownTexts().any { "Corvid" in it || "Mirelle" in it } }
    }
}
