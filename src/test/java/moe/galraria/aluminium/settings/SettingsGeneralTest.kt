package moe.galraria.aluminium.settings

import moe.galraria.aluminium.app.preferences.keys.AppTheme
import moe.galraria.aluminium.core.data.settings.settingsOf
import moe.galraria.aluminium.testing.StandInServer
import moe.galraria.aluminium.testing.clickText
import moe.galraria.aluminium.testing.composeTexts
import moe.galraria.aluminium.testing.logIn
import org.junit.Assert.assertTrue
import kotlinx.coroutines.runBlocking
import me.solriria.datastore.setEnum
import org.junit.Before
import org.junit.Rule
import moe.galraria.aluminium.testing.resetComposeDispatchers
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The settings root, and the General screen opened from it. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SettingsGeneralTest {
    @get:Rule val standIn = StandInServer()
    @Before fun freshCompose() = resetComposeDispatchers()

    @Test
    fun rootListsTheScreens() {
        standIn.logIn("Tamsin")
        val shown = openSettingsRoot().composeTexts()
        assertTrue(shown.containsAll(listOf("General", "Content", "Tracking", "Notifications")))
    }

    @Test
    fun themeChosenOnGeneralIsStored() {
        standIn.logIn("Tamsin")
        val general = openSettingsRoot().openRow("General")
        waitFrames { "Theme" in general.composeTexts() }
        general.clickText("Theme")
        pickInDialog(AppTheme.Dark.ordinal)
        waitFrames { settingsOf(RuntimeEnvironment.getApplication()).latest.loadAppTheme() == AppTheme.Dark }
        // The store outlives the test in this run: back to the default, so later tests start as a new user does.
        runBlocking { settingsOf(RuntimeEnvironment.getApplication()).setEnum(AppTheme.FollowSystem) }
    }
}
