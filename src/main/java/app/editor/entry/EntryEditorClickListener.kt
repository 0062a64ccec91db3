/*
 * Handles clicks in the entry editor, and the action number passed in at construction decides what
 * a click does. Actions 0 and 1 flip a switch, 2 asks to confirm a delete, and 3 opens a status
 * list. Actions 4 and 6 open date pickers, 5 and 7 clear those dates, and any other value goes
 * back. Each date the picker returns is passed on to EntryEditorLambda, which writes it into the
 * view model's user entry.
 */
package app.editor.entry

import android.view.View
import androidx.appcompat.widget.ListPopupWindow
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import moe.galraria.aluminium.R
import moe.galraria.aluminium.features.entryeditor.presentation.EntryEditor3Activity
import moe.galraria.aluminium.features.entryeditor.presentation.EntryStatusClickListener
import moe.galraria.aluminium.type.MediaListStatus

class EntryEditorClickListener(
    val activity: EntryEditor3Activity,
    val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        with (activity) {
            when (action) {
                // toggle() flips the switch, and the switch's own checked-change listener then
                // carries the new value onward.
                0 -> binding.publicSwitch.toggle()
                1 -> binding.favoriteSwitch.toggle()
                2 -> {
                    val materialAlertDialog = MaterialAlertDialogBuilder(
                        this,
                        R.style.ThemeOverlay_Aluminium_MaterialAlertDialog_Centered_Destructive
                    )

                    materialAlertDialog.apply {
                        setTitle(R.string.EntryEditor_DeleteDialog_Title)
                        setMessage(R.string.EntryEditor_DeleteDialog_Message)
                        setIcon(R.drawable.ic_delete_24)
                        setView(null)
                        // Only a positive button is added; confirming runs
                        // EntryEditorDialogClickListener with action 1.
                        setPositiveButton(
                            R.string.Generic_label_DeleteAction,
                            EntryEditorDialogClickListener(
                                this@with,
                                1
                            )
                        )
                        show()
                    }
                }
                3 -> {
                    // The order of this list sets the row order in the popup. The same list goes
                    // to EntryStatusClickListener, so a row position maps back to a status:
                    // position 2 is COMPLETED.
                    val statuses = listOf(
                        MediaListStatus.PLANNING,
                        MediaListStatus.CURRENT,
                        MediaListStatus.COMPLETED,
                        MediaListStatus.REPEATING,
                        MediaListStatus.PAUSED,
                        MediaListStatus.DROPPED
                    )

                    val adapter = EntryEditor3Activity.StatusAdapter(
                        this,
                        statuses,
                        viewModel.extraInfo.mediaType
                    )

                    ListPopupWindow(this).run {
                        setAdapter(adapter)
                        anchorView = binding.notesCard
                        // The popup window itself is passed along with the activity and the status
                        // list.
                        setOnItemClickListener(EntryStatusClickListener(this@with, statuses, this))
                        isModal = true
                        show()
                    }
                }
                4 -> {
                    // The picked date goes through EntryUiLambda into EntryEditorLambda action 3,
                    // which stores it as startedAt.
                    showDatePicker(viewModel.userEntry.startedAt) { EntryUiLambda(0, EntryEditorLambda(this, 3))(it) }
                }
                5 -> {
                    // Clearing the date stores a copy of the entry with startedAt set to null, and
                    // leaves the other fields as they were.
                    with(viewModel) { userEntry = userEntry.copy(startedAt = null) }
                }
                6 -> {
                    // Same flow as the start date, but EntryEditorLambda action 2 stores the
                    // result as completedAt.
                    showDatePicker(viewModel.userEntry.completedAt) { EntryUiLambda(0, EntryEditorLambda(this, 2))(it) }
                }
                7 -> {
                    with(viewModel) { userEntry = userEntry.copy(completedAt = null) }
                }
                else -> {
                    // Any action above 7 is treated as back, and the dispatcher runs whatever back
                    // callbacks are registered.
                    onBackPressedDispatcher.onBackPressed()
                }
            }
        }
    }
}
