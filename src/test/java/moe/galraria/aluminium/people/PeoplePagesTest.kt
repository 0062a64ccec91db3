/*
 * Opens character, staff, studio, profile and full cast or staff pages from IntentBlueprints, with
 * the viewer logged in before each test, then polls for the texts each page should show. Favourite
 * toggles are checked against the viewer's favourites in the server model, which are read afresh
 * on every poll. Sharing and the avatar are checked through the started intents the application
 * shadow records.
 */
package moe.galraria.aluminium.people

import android.content.Intent
import android.view.View
import androidx.appcompat.widget.Toolbar
import moe.galraria.aluminium.R
import moe.galraria.aluminium.api.character.Character
import moe.galraria.aluminium.api.character.CharacterName
import moe.galraria.aluminium.api.staff.Staff
import moe.galraria.aluminium.api.staff.StaffName
import moe.galraria.aluminium.api.studio.Studio
import moe.galraria.aluminium.dev.IntentBlueprint
import moe.galraria.aluminium.featuresexp.bratetec.BrateTecActivity
import moe.galraria.aluminium.featuresexp.garvavan.GarvaVanActivity
import moe.galraria.aluminium.featuresexp.page_person.PersonPageActivity
import moe.galraria.aluminium.featuresexp.imageviewer.ImageViewerActivity
import moe.galraria.aluminium.featuresexp.user.profileref.presentation.UserActivity
import moe.galraria.aluminium.features.studiodetails.StudioPageActivity
import moe.galraria.aluminium.testing.StandInServer
import moe.galraria.aluminium.testing.logIn
import moe.galraria.aluminium.testing.waitForText
import moe.galraria.aluminium.testing.waitUntil
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Character, staff and studio pages, and a media's full cast and staff, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PeoplePagesTest {
    @get:Rule val standIn = StandInServer()
    private val app get() = RuntimeEnvironment.getApplication()

    @Before fun signIn() = standIn.logIn("Tamsin")

    /**
     * Loads the blueprint's activity class by name and builds it with the intent the blueprint
     * makes, so one helper opens any page type.
     */
    private fun open(blueprint: IntentBlueprint<*>) =
        Robolectric.buildActivity(Class.forName(blueprint.activityClass.name) as Class<android.app.Activity>, blueprint.buildIntent(app)).setup().get()

    @Suppress("UNCHECKED_CAST")
    private fun favourites(kind: String) =
        (standIn.server.model().userByName("Tamsin")["favourites"] as Map<String, List<Any>>)[kind]!!.map { (it as Number).toInt() }

    @Test
    fun characterPageShowsRolesAndVoiceActorsAndUnfavourites() {
        val name = CharacterName(null, "Ilse", null, "Varn", "Ilse Varn", null, emptyList(), emptyList())
        // The character object carries only the fields the page needs to start; the roles and
        // voice actors come from the server.
        val page = open(PersonPageActivity.intentForCharacter(Character(201, name, null, "Lamplighter.", null, null, null, null, true, false, 2)))
        waitForText({ page.window.decorView }, "Veyra no Tomoshibi: Hikari no Shio")
        waitForText({ page.window.decorView }, "Aiko Harune")
        page.findViewById<View>(R.id.buttonFavorite).performClick()
        // Character 201 starts among the viewer's favourites, so the click removes it.
        waitUntil { 201 !in favourites("characters") }
    }

    @Test
    fun staffPageShowsRolesAndFavourites() {
        val name = StaffName(null, "Renji", null, "Okabe", "Renji Okabe", null, emptyList())
        // Staff 303 is not yet a favourite, so the click adds it.
        val page = open(PersonPageActivity.intentForStaff(Staff(303, name, null, null, null, null, null, null, false, false, 0, null, emptyList(), null, null, "Osaka")))
        waitForText({ page.window.decorView }, "Director")
        page.findViewById<View>(R.id.buttonFavorite).performClick()
        waitUntil { 303 in favourites("staff") }
    }

    @Test
    fun studioPageShowsWorksFavouritesAndShares() {
        val page = open(StudioPageActivity.newIntent(Studio(402, "Lumen Pictures", false, 0, true)))
        waitForText({ page.window.decorView }, "Shiokaze Haitatsunin")
        // On the studio page the favourite toggle is the view with id button.
        page.findViewById<View>(R.id.button).performClick()
        waitUntil { 402 in favourites("studios") }
        val menu = page.findViewById<Toolbar>(R.id.toolbar).menu
        // The toolbar's first item is the share action, and its started intent carries the
        // studio's web address as EXTRA_TEXT.
        menu.performIdentifierAction(menu.getItem(0).itemId, 0)
        val shared = shadowOf(app).nextStartedActivity
        assertEquals("https://anilist.co/studio/402", shared.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun profileAvatarOpensTheImageViewer() {
        val profile = open(UserActivity.createIntent("Corvid", 2))
        waitForText({ profile.window.decorView }, "Corvid")
        // The click is repeated on each poll until an activity start is recorded, since a click
        // before the profile has loaded starts nothing.
        waitUntil { profile.findViewById<View>(R.id.avatar).performClick() && shadowOf(app).peekNextStartedActivity() != null }
        val next = shadowOf(app).nextStartedActivity
        assertEquals(ImageViewerActivity::class.java.name, next.component?.className)
        // The viewer is given the user's large avatar image.
        assertEquals("https://img.stub.invalid/users/large/2.png", next.getStringExtra("url"))
    }

    @Test
    fun allCharactersOfAMedia() {
        // These pages open with only the media id, so the test builds the blueprint directly
        // instead of using a page's own factory.
        val page = open(IntentBlueprint<BrateTecActivity>(BrateTecActivity::class.java, "MediaID" to 101))
        waitForText({ page.window.decorView }, "Ilse Varn")
        waitForText({ page.window.decorView }, "Aiko Harune")
    }

    @Test
    fun allStaffOfAMedia() {
        val page = open(IntentBlueprint<GarvaVanActivity>(GarvaVanActivity::class.java, "MediaID" to 101))
        waitForText({ page.window.decorView }, "Renji Okabe")
        waitForText({ page.window.decorView }, "Director")
    }
}
