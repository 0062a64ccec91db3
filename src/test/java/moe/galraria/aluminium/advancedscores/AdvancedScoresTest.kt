/*
 * Drives the advanced scores editor end to end under Robolectric against a test server. The test
 * logs in, walks the settings screens to the editor, adds a criterion, names it and saves. It then
 * polls the server's model until the new name appears in the anime list options.
 */
package moe.galraria.aluminium.advancedscores

import moe.galraria.aluminium.AluminiumApp
import moe.galraria.aluminium.featuresexp.advancedscoreseditor.presentation.AdvancedScoresEditorActivity
import moe.galraria.aluminium.featuresexp.advancedscoreseditor.presentation.SettingsAdvancedScoresActivity
import moe.galraria.aluminium.home.findText
import moe.galraria.aluminium.settings.openRow
import moe.galraria.aluminium.settings.openSettingsRoot
import moe.galraria.aluminium.testing.StandInServer
import moe.galraria.aluminium.testing.clickComposeText
import moe.galraria.aluminium.testing.composeTexts
import moe.galraria.aluminium.testing.logIn
import moe.galraria.aluminium.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AdvancedScoresTest {
    @get:Rule val standIn = StandInServer()

    /**
     * Settings > Advanced scores > Edit: a new criterion is saved to the viewer's list options.
     * The tracking screen's advanced scores row opens SettingsAdvancedScoresActivity.
     */
    @Test
    fun addCriterion() {
        standIn.logIn("Tamsin")
        val app = RuntimeEnvironment.getApplication() as AluminiumApp
        val settings = openSettingsRoot().openRow("Tracking").openRow("Advanced scores")
        assertEquals(SettingsAdvancedScoresActivity::class.java, settings.javaClass)
        // Compose text appears only after composition settles, so the test polls instead of
        // reading once.
        waitUntil { settings.window.decorView.composeTexts().any { "Edit advanced scores" in it } }
        settings.window.decorView.clickComposeText("Edit advanced scores")
        // Robolectric records the started intent instead of launching it, so the editor is built
        // from that intent further down.
        val next = shadowOf(app).nextStartedActivity
        assertEquals(AdvancedScoresEditorActivity::class.java.name, next.component?.className)

        val editor = Robolectric.buildActivity(AdvancedScoresEditorActivity::class.java, next).setup().get()
        val root = editor.window.decorView
        waitUntil { root.findText("Enjoyment") != null }
        editor.binding.fab.performClick()
        // The fab click is expected to append a sixth score. Waiting for a bound holder at
        // position 5 as well makes sure the new row is laid out before its views are read.
        waitUntil { editor.adapter.scores.size == 6 && editor.binding.recyclerView.findViewHolderForLayoutPosition(5) != null }
        // Positions 4 and 5 are the last two rows.
        val rows = (4..5).map { (editor.binding.recyclerView.findViewHolderForLayoutPosition(it) as moe.galraria.aluminium.featuresexp.advancedscoreseditor.presentation.AdvancedScoreAdapter2.AdvancedScore2ViewHolder).binding }
        assertEquals(listOf("Delete", "Add"), rows.map { it.iconButton.text.toString() }) // the last row adds, the others delete
        // Names the new last row.
        rows[1].tvNameEditable.setText("Pacing")
        editor.binding.saveButton.performClick()
        // This is a lambda so each poll reads the server's current model, not a snapshot taken
        // before the save.
        val animeList = { (standIn.server.model().users.first { it["name"] == "Tamsin" }["mediaListOptions"] as Map<*, *>)["animeList"] as Map<*, *> }
        waitUntil { "Pacing" in (animeList()["advancedScoring"] as List<*>) }
    }
}
