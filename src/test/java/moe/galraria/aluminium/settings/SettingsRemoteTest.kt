package moe.galraria.aluminium.settings

import moe.galraria.aluminium.testing.StandInServer
import moe.galraria.aluminium.testing.clickText
import moe.galraria.aluminium.testing.composeTexts
import moe.galraria.aluminium.testing.logIn
import moe.galraria.aluminium.testing.tapSwitch
import moe.galraria.aluminium.testing.waitUntil
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The settings that the service keeps: each is read from the stand-in, changed once, and saved there. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SettingsRemoteTest {
    @get:Rule val standIn = StandInServer()
    private fun options() = standIn.server.model().userByName("Tamsin")["options"] as Map<*, *>
    private fun listOptions() = standIn.server.model().userByName("Tamsin")["mediaListOptions"] as Map<*, *>

    @Test
    fun contentTitleLanguageIsSaved() {
        standIn.logIn("Tamsin")
        val content = openSettingsRoot().openRow("Content")
        waitUntil { content.composeTexts().any { "Romaji" in it } }
        content.clickText("Title language")
        pickInDialog(1) // ENGLISH
        waitUntil { options()["titleLanguage"] == "ENGLISH" }
    }

    @Test
    fun trackingScoreFormatIsSaved() {
        standIn.logIn("Tamsin")
        val tracking = openSettingsRoot().openRow("Tracking")
        waitUntil { tracking.composeTexts().any { "Scoring" in it } }
        println("Tracking shows: " + tracking.composeTexts())
        tracking.clickText("Scoring")
        pickInDialog(3) // POINT_5
        waitUntil { listOptions()["scoreFormat"] == "POINT_5" }
    }

    @Test
    fun notificationOptionIsSaved() {
        standIn.logIn("Tamsin")
        val screen = openSettingsRoot().openRow("Notifications")
        waitUntil { screen.composeTexts().any { "New follower" in it } }
        println("Notifications shows: " + screen.composeTexts())
        screen.tapSwitch("New follower")
        waitUntil {
            (options()["notificationOptions"] as List<*>).any { (it as Map<*, *>)["type"] == "FOLLOWING" && it["enabled"] == false }
        }
    }
}
