/*
 * Changes settings that the service keeps for the logged-in user and checks each one in the server
 * model held by the StandInServer rule. options and listOptions read that user's options and
 * mediaListOptions maps fresh on every call, so waitFrames conditions see each save as it lands.
 * Saves travel to the server after the tap, so every check is a waited condition. Where a test
 * reopens a screen, the values it shows must come back from the server, not from the earlier
 * screen.
 */
package moe.galraria.aluminium.settings

import moe.galraria.aluminium.testing.StandInServer
import moe.galraria.aluminium.testing.clickText
import moe.galraria.aluminium.testing.composeTexts
import moe.galraria.aluminium.testing.logIn
import moe.galraria.aluminium.testing.tapSwitch
import moe.galraria.aluminium.testing.isSwitchOn
import org.junit.Before
import androidx.appcompat.app.AlertDialog
import com.google.android.material.slider.Slider
import moe.galraria.aluminium.R
import org.robolectric.shadows.ShadowDialog
import org.junit.Rule
import moe.galraria.aluminium.testing.resetComposeDispatchers
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The settings that the service keeps: each is read from the stand-in, changed once, and saved there. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SettingsRemoteTest {
    @get:Rule val standIn = StandInServer()
    @Before fun freshCompose() = resetComposeDispatchers()
    /**
     * The casts throw if the user has no such map, which fails the waited condition.
     */
    private fun options() = standIn.server.model().userByName("Tamsin")["options"] as Map<*, *>
    private fun listOptions() = standIn.server.model().userByName("Tamsin")["mediaListOptions"] as Map<*, *>

    @Test
    fun contentTitleStaffNamesAndAdultContentAreSaved() {
        standIn.logIn("Tamsin")
        val content = openSettingsRoot().openRow("Content")
        content.waitForText("Romaji")
        content.clickText("Title language")
        pickInDialog(1) // ENGLISH
        // Values are saved as the enum names the service uses, while the screen shows readable
        // labels such as English.
        waitFrames { options()["titleLanguage"] == "ENGLISH" }
        content.waitForText("English")
        content.clickText("Staff & Character name language")
        pickInDialog(2) // NATIVE
        waitFrames { options()["staffNameLanguage"] == "NATIVE" }
        content.tapSwitch("Show adult content")
        waitFrames { options()["displayAdultContent"] == true }
        val again = openSettingsRoot().openRow("Content") // read back from the server
        again.waitForText("Native")
        waitFrames { again.isSwitchOn("Show adult content") }
    }

    @Test
    fun trackingScoreFormatIsSaved() {
        standIn.logIn("Tamsin")
        val tracking = openSettingsRoot().openRow("Tracking")
        tracking.waitForText("10 points with decimals")
        tracking.clickText("Scoring system")
        // The dialog is picked by position: index 3 is POINT_5, which the screen then labels "5
        // stars".
        pickInDialog(3) // POINT_5
        waitFrames { listOptions()["scoreFormat"] == "POINT_5" }
        tracking.waitForText("5 stars")
    }

    @Test
    fun notificationOptionIsSaved() {
        standIn.logIn("Tamsin")
        val screen = openSettingsRoot().openRow("Notifications")
        screen.waitForText("New follower")
        // Waits until the server's values have reached the switch, so the tap goes from on to off
        // rather than racing the load.
        waitFrames { screen.isSwitchOn("New follower") }
        screen.tapSwitch("New follower")
        waitFrames {
            (options()["notificationOptions"] as List<*>).any { (it as Map<*, *>)["type"] == "FOLLOWING" && it["enabled"] == false }
        }
        screen.tapSwitch("Post liked")
        // The second switch starts off, so its tap must save enabled as true for ACTIVITY_LIKE.
        waitFrames {
            (options()["notificationOptions"] as List<*>).any { (it as Map<*, *>)["type"] == "ACTIVITY_LIKE" && it["enabled"] == true }
        }
        val again = openSettingsRoot().openRow("Notifications") // read back from the server
        again.waitForText("Post liked")
        waitFrames { again.isSwitchOn("Post liked") && !again.isSwitchOn("New follower") }
    }

    @Test
    fun trackingSplitCompletedMergeTimeAndAdvancedScoresAreSaved() {
        standIn.logIn("Tamsin")
        val tracking = openSettingsRoot().openRow("Tracking")
        tracking.waitForText("Manga only")
        tracking.clickText("Split completed list by format")
        // A multi-choice dialog. Clicking row 0 checks it, and the positive button saves the
        // selection.
        val split = ShadowDialog.getLatestDialog() as AlertDialog
        split.listView.performItemClick(null, 0, 0) // ANIME
        split.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Choosing ANIME sets the split flag inside the animeList map, not at the top level of
        // mediaListOptions.
        waitFrames { (listOptions()["animeList"] as Map<*, *>)["splitCompletedSectionByFormat"] == true }
        tracking.waitForText("Anime and manga")
        tracking.clickText("Merge list updates")
        val merge = ShadowDialog.getLatestDialog() as AlertDialog
        merge.findViewById<Slider>(R.id.patchQuantity)!!.value = 3f // 120 minutes
        merge.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The value may come back as any Number type, so it is compared as an Int.
        waitFrames { (options()["activityMergeTime"] as Number).toInt() == 120 }
        tracking.tapSwitch("Advanced scores")
        // Advanced scores starts enabled here, so one tap must save false.
        waitFrames { (listOptions()["animeList"] as Map<*, *>)["advancedScoringEnabled"] == false }
    }
}
