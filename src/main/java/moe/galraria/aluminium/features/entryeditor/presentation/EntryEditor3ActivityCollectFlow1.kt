/*
 * Collects each editor UI state into the activity: it toggles the progress indicator, shows an
 * error with a retry action or else hides the empty state, and on deletion or save reports a
 * message and finishes the activity.
 */
package moe.galraria.aluminium.features.entryeditor.presentation

import android.content.Intent
import kotlinx.coroutines.flow.FlowCollector
import moe.galraria.aluminium.dev.withResultMessage
import moe.galraria.aluminium.ui.common.showApiError
import moe.galraria.aluminium.v1.core.ui.CrossActivityEvents
import moe.galraria.aluminium.v1.core.ui.SnackbarString

class EntryEditor3ActivityCollectFlow1(private val s: EntryEditor3Activity): FlowCollector<EntryEditorUiState> {
	override suspend fun emit(value: EntryEditorUiState) {
		val state = value
		val isLoading = state.isLoading
		val error = state.error
		with(s) {
			// handle loading/error states
			if (isLoading) {
				binding.progressIndicator.show()
			} else {
				binding.progressIndicator.hide()
			}

			// The empty state is hidden only once loading ends with no error; while loading with
			// no error, neither branch runs.
			if (!state.isLoading && error == null) {
				hideEmptyState()
			} else error?.let {
				showApiError(this, it) { readable -> showErrorWithRetry(readable, EntryEditorSwitchFunction(0, this)) }
			}

			// report the outcome to the caller, or as a snackbar, then close
			if (state.deleted) {
				// A non-null callingActivity means a caller started this activity for a result, so
				// the message goes back in the result intent instead of a snackbar event.
				if(callingActivity != null) {
					setResult(3, Intent().withResultMessage("List entry deleted"))
				} else {
					CrossActivityEvents.emit(SnackbarString("List entry deleted"))
				}
				finish()
			}

			if(state.saved != null) {
				if(callingActivity != null) {
					setResult(2, Intent().withResultMessage("Entry changes saved"))
				} else {
					CrossActivityEvents.emit(SnackbarString("Entry changes saved"))
				}
				finish()
			}
		}
	}
}
