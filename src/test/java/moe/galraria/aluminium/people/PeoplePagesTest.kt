package moe.galraria.aluminium.people

import moe.galraria.aluminium.api.character.Character
import moe.galraria.aluminium.api.character.CharacterName
import moe.galraria.aluminium.api.staff.Staff
import moe.galraria.aluminium.api.staff.StaffName
import moe.galraria.aluminium.api.studio.Studio
import moe.galraria.aluminium.dev.IntentBlueprint
import moe.galraria.aluminium.featuresexp.bratetec.BrateTecActivity
import moe.galraria.aluminium.featuresexp.garvavan.GarvaVanActivity
import moe.galraria.aluminium.featuresexp.page_person.PersonPageActivity
import moe.galraria.aluminium.features.studiodetails.StudioPageActivity
import moe.galraria.aluminium.testing.StandInServer
import moe.galraria.aluminium.testing.logIn
import moe.galraria.aluminium.testing.waitForText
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

    private fun open(blueprint: IntentBlueprint<*>) =
        Robolectric.buildActivity(Class.forName(blueprint.activityClass.name) as Class<android.app.Activity>, blueprint.buildIntent(app)).setup().get()

    @Test
    fun characterPageShowsDetailsAndRoles() {
        val name = CharacterName(null, "Ilse", null, "Varn", "Ilse Varn", null, emptyList(), emptyList())
        val page = open(PersonPageActivity.intentForCharacter(Character(201, name, null, null, null, null, null, null, false, false, 0)))
        waitForText({ page.window.decorView }, "Lamplighter of the drifting islands")
        waitForText({ page.window.decorView }, "Veyra no Tomoshibi")
    }

    @Test
    fun staffPageShowsDetails() {
        val name = StaffName(null, "Renji", null, "Okabe", "Renji Okabe", null, emptyList())
        val page = open(PersonPageActivity.intentForStaff(Staff(303, name, null, null, null, null, null, null, false, false, 0, null, emptyList(), null, null, null)))
        waitForText({ page.window.decorView }, "Osaka")
    }

    @Test
    fun studioPageShowsWorks() {
        val page = open(StudioPageActivity.newIntent(Studio(401, "Marrow Works", false, 0, true)))
        waitForText({ page.window.decorView }, "Veyra no Tomoshibi")
    }

    @Test
    fun allCharactersOfAMedia() {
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
