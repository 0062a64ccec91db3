/*
 * Drives the settings root and its General screen through on-screen text, then checks each choice
 * in the settings store that settingsOf returns. The StandInServer rule supplies the logged-in
 * user. resetComposeDispatchers runs before each test, and clearSettings runs after it, so stored
 * choices do not leak between tests. Store checks go through waitFrames rather than a single
 * assertion because the screen writes the store after the tap, not within it. Several tests read a
 * value back the same way the app reads it, so a key or enum mismatch between screen and reader
 * fails here.
 */
package moe.galraria.aluminium.settings

import moe.galraria.aluminium.app.preferences.keys.AppTheme
import moe.galraria.aluminium.core.data.settings.settingsOf
import moe.galraria.aluminium.testing.StandInServer
import moe.galraria.aluminium.testing.clickText
import moe.galraria.aluminium.testing.composeTexts
import moe.galraria.aluminium.testing.isSwitchOn
import moe.galraria.aluminium.testing.tapSwitch
import androidx.datastore.preferences.core.booleanPreferencesKey
import moe.galraria.aluminium.testing.logIn
import org.junit.Assert.assertTrue
import org.junit.After
import moe.galraria.aluminium.app.preferences.keys.ScoreSliderStepSize
import moe.galraria.aluminium.features.settings.local.entry.SettingsEntryEditorActivity
import android.content.Intent
import org.robolectric.Robolectric
import moe.galraria.aluminium.app.preferences.keys.DarkTheme
import me.solriria.datastore.getEnum
import kotlinx.coroutines.flow.first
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
    /**
     * JUnit applies this rule around each test, so every test gets its own server and must log in
     * before opening a screen.
     */
    @get:Rule val standIn = StandInServer()
    @Before fun freshCompose() = resetComposeDispatchers()
    @After fun newUserSettings() = clearSettings()

    @Test
    fun rootListsTheScreens() {
        standIn.logIn("Tamsin")
        val shown = openSettingsRoot().composeTexts()
        // containsAll only requires these four rows, so other rows may appear in any order.
        assertTrue(shown.containsAll(listOf("General", "Content", "Tracking", "Notifications")))
    }

    @Test
    fun themeAndReadingFirstChosenOnGeneralAreStoredAndShown() {
        standIn.logIn("Tamsin")
        val general = openSettingsRoot().openRow("General")
        // The General screen's rows appear after composition, so the test waits for the Theme row
        // before clicking it.
        waitFrames { "Theme" in general.composeTexts() }
        general.clickText("Theme")
        // The dialog is picked by position, so this index follows the declaration order of
        // AppTheme. Reordering the enum or the dialog list breaks the match.
        pickInDialog(AppTheme.Light.ordinal)
        // loadAppTheme reads the stored value back as the enum, which checks the dialog index
        // against the enum's order.
        waitFrames { settingsOf(RuntimeEnvironment.getApplication()).latest.loadAppTheme() == AppTheme.Light }
        general.waitForText("Light")
        general.tapSwitch("Reading section first")
        // The switch labelled "Reading section first" is stored under the raw key mangaFirst, so
        // renaming either the label or the key breaks this check.
        waitFrames { settingsOf(RuntimeEnvironment.getApplication()).currentPreferences()[booleanPreferencesKey("mangaFirst")] == true }
        val again = openSettingsRoot().openRow("General") // a fresh screen reads the store
        again.waitForText("Light")
        // The switch state is waited for because the new screen shows it only after the store has
        // been read.
        waitFrames { again.isSwitchOn("Reading section first") }
    }

    @Test
    fun entryEditorSliderSwitchIsStored() {
        standIn.logIn("Tamsin")
        val general = openSettingsRoot().openRow("General")
        general.waitForText("Show slider for scores")
        // Reading the state first makes the test hold whatever the default is. The stored value
        // must end up as the opposite.
        val before = general.isSwitchOn("Show slider for scores")
        general.tapSwitch("Show slider for scores")
        waitFrames { settingsOf(RuntimeEnvironment.getApplication()).currentPreferences()[booleanPreferencesKey("showScoreSlider")] == !before }
    }

    @Test
    fun darkThemeSwitchStoresLicorice() {
        standIn.logIn("Tamsin")
        val general = openSettingsRoot().openRow("General")
        general.waitForText("AMOLED dark theme")
        general.tapSwitch("AMOLED dark theme")
        // MainActivity reads it this way for its bottom bar
        waitFrames { kotlinx.coroutines.runBlocking { settingsOf(RuntimeEnvironment.getApplication()).getEnum<DarkTheme>().first() } == DarkTheme.Licorice }
    }

    @Test
    fun sliderStepSizeIsStored() {
        standIn.logIn("Tamsin")
        val general = openSettingsRoot().openRow("General")
        general.waitForText("Slider step size")
        general.clickText("Slider step size")
        // As with the theme, the dialog row index is taken from the enum's ordinal.
        pickInDialog(ScoreSliderStepSize.HALF_INT.ordinal)
        // the entry editor's score field reads it this way
        waitFrames { kotlinx.coroutines.runBlocking { settingsOf(RuntimeEnvironment.getApplication()).getEnum<ScoreSliderStepSize>().first() } == ScoreSliderStepSize.HALF_INT }
    }

    @Test
    fun entryEditorScreenShowsItsOptions() {
        // General links here (SettingsGeneralAction) when Features.hideEntryEditor moves the options off General
        val app = RuntimeEnvironment.getApplication()
        // setup() drives the activity through create, start and resume, so its compose content
        // exists before the text lookups. The screen is opened directly, not through General.
        val screen = Robolectric.buildActivity(SettingsEntryEditorActivity::class.java, Intent(app, SettingsEntryEditorActivity::class.java)).setup().get()
        screen.waitForText("Slider step size")
        // "Whole points" must be on screen as one of the step size options as soon as the row text
        // has appeared.
        assertTrue("Whole points" in screen.composeTexts())
    }
}
