package moe.galraria.aluminium.listeditor

import android.content.DialogInterface
import android.content.Intent
import moe.galraria.aluminium.AluminiumApp
import moe.galraria.aluminium.R
import moe.galraria.aluminium.featuresexp.listeditor.ListEditorActivity
import moe.galraria.aluminium.featuresexp.listeditor.SettingsEditListsActivity
import moe.galraria.aluminium.home.findText
import moe.galraria.aluminium.home.itemRoot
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
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ListEditorTest {
    @get:Rule val standIn = StandInServer()

    /** Settings > Edit lists > Anime shows the custom lists; deleting one removes it on the server. */
    @Test
    fun deleteCustomAnimeList() {
        standIn.logIn("Tamsin")
        val app = RuntimeEnvironment.getApplication() as AluminiumApp
        val settings = Robolectric.buildActivity(SettingsEditListsActivity::class.java, Intent(app, SettingsEditListsActivity::class.java)).setup().get()
        waitUntil { settings.window.decorView.composeTexts().isNotEmpty() }
        settings.window.decorView.clickComposeText("Anime")
        val next = shadowOf(app).nextStartedActivity
        assertEquals(ListEditorActivity::class.java.name, next.component?.className)

        val editor = Robolectric.buildActivity(ListEditorActivity::class.java, next).setup().get()
        val root = editor.window.decorView
        waitUntil { root.findText("Weekend") != null }
        root.findText("Weekend")!!.itemRoot().findViewById<android.view.View>(R.id.iconButton).performClick()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val animeList = { (standIn.server.model().users.first { it["name"] == "Tamsin" }["mediaListOptions"] as Map<*, *>)["animeList"] as Map<*, *> }
        waitUntil { "Weekend" !in (animeList()["customLists"] as List<*>) }
        assertEquals(listOf("Comfort Rewatch"), animeList()["customLists"])
    }
}
