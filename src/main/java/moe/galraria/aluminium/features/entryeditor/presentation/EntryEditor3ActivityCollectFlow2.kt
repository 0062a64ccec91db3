/*
 * Shows each emitted snackbar message on the activity's root view, reaching showSnackbar through
 * the SnackbarMessage companion scope.
 */
package moe.galraria.aluminium.features.entryeditor.presentation

import kotlinx.coroutines.flow.FlowCollector

class EntryEditor3ActivityCollectFlow2(private val s: EntryEditor3Activity): FlowCollector<SnackbarMessage> {
	override suspend fun emit(value: SnackbarMessage) {
		val message = value
		with(SnackbarMessage) {
			s.binding.root.showSnackbar(message)
		}
	}
}
