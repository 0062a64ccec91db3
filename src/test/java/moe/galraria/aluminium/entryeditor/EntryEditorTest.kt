/*
 * Drives the entry editor activity under Robolectric and checks the server's stored list entry
 * after saving. Each test logs in, opens the editor for a media id, waits for the view model's
 * response, changes fields through the binding's views, clicks save, and polls the server model
 * with waitUntil because the save arrives there asynchronously. As the lookups show, media 102 has
 * list entry 902 and media 101 has entry 901. Tests that change the score format edit the user's
 * options in the model before opening, so the editor loads them.
 */
package moe.galraria.aluminium.entryeditor

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ListView
import android.widget.TextView
import com.google.android.material.datepicker.MaterialDatePicker
import java.time.LocalDate
import moe.galraria.aluminium.R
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
import org.robolectric.Shadows.shadowOf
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
        // Waiting for the view model's response keeps the test from touching fields before the
        // entry is loaded.
        waitUntil { editor.viewModel.response.value != null }
        return editor
    }

    // under the server's lock: its handler thread removes entries from this list
    private fun entry(id: Int) = synchronized(standIn.server) { standIn.server.model().mediaList.firstOrNull { it["id"] == id } }

    /** Delete asks first; confirming removes the entry on the server. */
    @Test
    fun deleteAfterConfirming() {
        val editor = open(102)
        editor.binding.rowDelete.performClick()
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        // Only the positive button removes the entry, and the removal reaches the server's list
        // off this thread, hence the poll.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { entry(902) == null }
    }

    /** Notes, repeats, progress and a 10-point decimal score typed in, private switched on and a custom list ticked are saved together. */
    @Test
    fun editAndSave() {
        val editor = open(102)
        // Two chips mean the custom lists have loaded, so the one clicked below exists.
        waitUntil { editor.binding.chipGroup.childCount == 2 }
        editor.binding.fieldNotes.setText("Watching on weekends.")
        editor.binding.fieldRepeats.setText("3")
        // The test expects progress 8 from the "8" set on scoreInput.
        editor.binding.scoreInput.setText("8")
        editor.binding.rowPrivate.performClick()
        // The score field sits inside scoreFieldView, so it is found by id there.
        editor.binding.scoreFieldView.findViewById<android.widget.EditText>(moe.galraria.aluminium.R.id.fieldScoreInt).setText("7.5")
        (0 until editor.binding.chipGroup.childCount).map { editor.binding.chipGroup.getChildAt(it) as android.widget.TextView }
            .first { it.text == "Comfort Rewatch" }.performClick()
        editor.binding.buttonSave.performClick()
        waitUntil { entry(902)!!["private"] == true }
        assertEquals("Watching on weekends.", entry(902)!!["notes"])
        assertEquals(3, entry(902)!!["repeat"])
        assertEquals(8, entry(902)!!["progress"])
        // A 7.5 typed on the 10-point decimal scale is expected back as 75.0, ten times the value.
        assertEquals(75.0, entry(902)!!["score"])
        // Weekend, not clicked here, is expected alongside the ticked list, so ticking adds to the
        // lists the entry already had.
        assertEquals(setOf("Weekend", "Comfort Rewatch"), (entry(902)!!["customLists"] as List<*>).toSet())
    }

    /**
     * Reads a stored date map as year, month and day; a cleared date gives three nulls.
     */
    private fun date(id: Int, key: String) = (entry(id)!![key] as Map<*, *>).let { listOf(it["year"], it["month"], it["day"]) }

    private fun confirmDatePicker(editor: EntryEditor3Activity) {
        // The picker is a fragment added after the chip click; the test waits for it and takes the
        // last one added.
        waitUntil { editor.supportFragmentManager.fragments.any { it is MaterialDatePicker<*> } }
        val picker = editor.supportFragmentManager.fragments.filterIsInstance<MaterialDatePicker<*>>().last()
        picker.requireDialog().findViewById<View>(R.id.confirm_button).performClick()
        // Idling the main looper delivers the confirmed date to the editor before the test saves.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Status from the popup (Completed fills progress and finish date), slider tap, steppers and start-date picker are saved. */
    @Test
    fun statusSliderStepperAndDateSaved() {
        val editor = open(102)
        editor.binding.statusSelector.performClick()
        // The status selector opens a popup list whose rows are matched by text, so the position
        // of Completed isn't assumed.
        val list = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as ListView
        val completed = (0 until list.adapter.count).first { (list.adapter.getView(it, null, list) as TextView).text == "Completed" }
        list.performItemClick(null, completed, completed.toLong())
        val slider = editor.binding.scoreFieldView.findViewById<View>(R.id.sliderScore)
        val t = SystemClock.uptimeMillis()
        // A down and up at the slider's centre tap it halfway along, which is saved as score 50.0.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            slider.dispatchTouchEvent(MotionEvent.obtain(t, t, it, slider.width / 2f, slider.height / 2f, 0))
        }
        editor.binding.stepperRepeats.buttonPlus.performClick()
        // Completed fills progress to 12, and the minus click then gives the 11 asserted below.
        waitUntil { editor.binding.stepperEpisodes.currentValue == 12.0 }
        editor.binding.stepperEpisodes.buttonMinus.performClick()
        editor.binding.chipStartDate.performClick()
        confirmDatePicker(editor)
        editor.binding.buttonSave.performClick()
        waitUntil { entry(902)!!["status"] == "COMPLETED" }
        val today = LocalDate.now().let { listOf(it.year, it.monthValue, it.dayOfMonth) }
        assertEquals(listOf(11, 1, 50.0), listOf("progress", "repeat", "score").map { entry(902)!![it] })
        assertEquals(today, date(902, "startedAt"))
        // Today's date comes from the picker for the start and from choosing Completed for the
        // finish.
        assertEquals(today, date(902, "completedAt"))
    }

    /** The picker opens on the stored start date, so confirming keeps it; the finish date's close icon clears it. */
    @Test
    fun storedDateKeptAndFinishDateCleared() {
        val editor = open(101)
        // The close icon shows once the stored finish date has loaded, so there is a date to
        // clear.
        waitUntil { editor.binding.chipFinishDate.isCloseIconVisible }
        editor.binding.chipStartDate.performClick()
        confirmDatePicker(editor)
        editor.binding.chipFinishDate.performCloseIconClick()
        editor.binding.buttonSave.performClick()
        waitUntil { date(901, "completedAt") == listOf(null, null, null) }
        assertEquals(listOf(2023, 4, 8), date(901, "startedAt"))
    }

    /** In the 3-point format the smiley picker scores: the happy face, with the entry hidden from status lists, is saved. */
    @Test
    fun smileyScoreAndHiddenSaved() {
        // Setting the user's score format to POINT_3 before opening makes the editor show the
        // smiley picker.
        @Suppress("UNCHECKED_CAST")
        (standIn.server.model().users.first { it["name"] == "Tamsin" }["mediaListOptions"] as MutableMap<String, Any?>)["scoreFormat"] = "POINT_3"
        val editor = open(102)
        val picker = editor.binding.composeView
        // The picker must be laid out before it is touched, and the hidden numeric score field
        // shows the 3-point layout is in use.
        waitUntil { picker.height > 0 && !editor.binding.scoreFieldView.isShown }
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            // Down is action 0 and up is 1, so the up comes 50 ms after the down; x at five sixths
            // of the width is the middle of the rightmost third, the happy face, stored as 85.0.
            picker.dispatchTouchEvent(MotionEvent.obtain(t, t + 50L * it, it, picker.width * 5f / 6, picker.height / 2f, 0))
        }
        editor.binding.rowHide.performClick()
        editor.binding.buttonSave.performClick()
        waitUntil { entry(902)!!["hiddenFromStatusLists"] == true }
        assertEquals(85.0, entry(902)!!["score"])
    }

    /** In the 100-point format a typed 150 is cut to 100; an advanced score typed by its name is saved and sets the score. */
    @Test
    fun point100ScoreClampedAndAdvancedScoreSaved() {
        @Suppress("UNCHECKED_CAST")
        (standIn.server.model().users.first { it["name"] == "Tamsin" }["mediaListOptions"] as MutableMap<String, Any?>)["scoreFormat"] = "POINT_100"
        val editor = open(102)
        // Yields a view and all its descendants depth first, so advanced score fields can be found
        // by hint wherever they sit in statusRow.
        fun View.all(): Sequence<View> = sequenceOf(this) + ((this as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { g.getChildAt(it).all() } } ?: emptySequence())
        waitUntil { editor.binding.statusRow.all().any { it is com.google.android.material.textfield.TextInputLayout && it.hint == "Story" } }
        val field = editor.binding.scoreFieldView.findViewById<android.widget.EditText>(R.id.fieldScoreInt)
        // Clamping happens as the text is set, so the field already reads 100 when checked.
        field.setText("150")
        assertEquals("100", field.text.toString())
        val story = editor.binding.statusRow.all().first { it is com.google.android.material.textfield.TextInputLayout && it.hint == "Story" }
        (story as com.google.android.material.textfield.TextInputLayout).editText!!.apply { requestFocus() }.setText("60") // only what the user types in it counts
        editor.binding.buttonSave.performClick()
        waitUntil { entry(902)!!["score"] == 60.0 } // the advanced scores' average (of those not 0) becomes the score
        assertEquals(60.0, (entry(902)!!["advancedScores"] as Map<*, *>)["Story"].toString().toDouble(), 0.0)
    }

    /** Advanced scores all set back to 0 give a score of 0, not the average of nothing. */
    @Test
    fun advancedScoresClearedSaveScoreZero() {
        // Starting from 50 makes a saved 0 a real change.
        synchronized(standIn.server) { entry(902)!!["score"] = 50.0 }
        val editor = open(102)
        fun View.all(): Sequence<View> = sequenceOf(this) + ((this as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { g.getChildAt(it).all() } } ?: emptySequence())
        waitUntil { editor.binding.statusRow.all().any { it is com.google.android.material.textfield.TextInputLayout && it.hint == "Story" } }
        val story = editor.binding.statusRow.all().first { it is com.google.android.material.textfield.TextInputLayout && it.hint == "Story" }
        (story as com.google.android.material.textfield.TextInputLayout).editText!!.apply { requestFocus(); setText("60") }.setText("0")
        editor.binding.buttonSave.performClick()
        waitUntil { entry(902)!!["score"] == 0.0 }
    }
}
