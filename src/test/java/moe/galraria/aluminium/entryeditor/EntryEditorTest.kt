package moe.galraria.aluminium.entryeditor

import android.app.AlertDialog
import android.content.DialogInterface
import moe.galraria.aluminium.features.entryeditor.data.ExtraEntryInfo
import moe.galraria.aluminium.features.entryeditor.presentation.EntryEditor3Activity
import moe.galraria.aluminium.testing.StandInServer
import moe.galraria.aluminium.testing.logIn
import moe.galraria.aluminium.testing.waitUntil
import moe.galraria.aluminium.type.MediaListStatus
import moe.galraria.aluminium.type.MediaType
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class EntryEditorTest {
    @get:Rule val standIn = StandInServer()

    private fun open(mediaId: Int): EntryEditor3Activity {
        standIn.logIn("Tamsin")
        val info = ExtraEntryInfo(mediaId, MediaType.ANIME, "Hikari no Shio", moe.galraria.aluminium.api.media.CoverImage(null, false), MediaListStatus.CURRENT)
        val intent = EntryEditor3Activity.createIntent(info).buildIntent(RuntimeEnvironment.getApplication())
        val editor = Robolectric.buildActivity(EntryEditor3Activity::class.java, intent).setup().get()
        waitUntil { editor.viewModel.response.value != null }
        return editor
    }

    private fun entry(id: Int) = standIn.server.model().mediaList.firstOrNull { it["id"] == id }

    /** The editor shows the stored entry; edited notes and repeats are saved to the server. */
    @Test
    fun editAndSave() {
        val editor = open(102)
        waitUntil { editor.binding.fieldRepeats.text.toString() == "0" || editor.binding.fieldRepeats.text.isNullOrEmpty() }
        editor.binding.fieldNotes.setText("Watching on weekends.")
        editor.binding.fieldRepeats.setText("3")
        editor.binding.buttonSave.performClick()
        waitUntil { entry(902)!!["notes"] == "Watching on weekends." }
        assertEquals(3, entry(902)!!["repeat"])
    }

    /** Delete asks first; confirming removes the entry on the server. */
    @Test
    fun deleteAfterConfirming() {
        val editor = open(102)
        editor.binding.rowDelete.performClick()
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { entry(902) == null }
    }

    /** Progress and a 10-point decimal score typed in, private switched on and a custom list ticked are saved together. */
    @Test
    fun progressPrivateAndCustomListSaved() {
        val editor = open(102)
        waitUntil { editor.binding.chipGroup.childCount == 2 }
        editor.binding.scoreInput.setText("8")
        editor.binding.rowPrivate.performClick()
        editor.binding.scoreFieldView.findViewById<android.widget.EditText>(moe.galraria.aluminium.R.id.fieldScoreInt).setText("7.5")
        (0 until editor.binding.chipGroup.childCount).map { editor.binding.chipGroup.getChildAt(it) as android.widget.TextView }
            .first { it.text == "Comfort Rewatch" }.performClick()
        editor.binding.buttonSave.performClick()
        waitUntil { entry(902)!!["private"] == true }
        assertEquals(8, entry(902)!!["progress"])
        assertEquals(75.0, entry(902)!!["score"])
        assertEquals(setOf("Weekend", "Comfort Rewatch"), (entry(902)!!["customLists"] as List<*>).toSet())
    }
}
