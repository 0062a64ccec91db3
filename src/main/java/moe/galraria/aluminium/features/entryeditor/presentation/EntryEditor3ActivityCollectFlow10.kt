/*
 * Shows or hides the score field's slider each time the collected flow emits a boolean.
 */
package moe.galraria.aluminium.features.entryeditor.presentation

import kotlinx.coroutines.flow.FlowCollector

class EntryEditor3ActivityCollectFlow10(private val s: EntryEditor3Activity): FlowCollector<Boolean> {
	override suspend fun emit(value: Boolean) {
		val booleanValue = value
		s.binding.scoreFieldView.setSliderVisible(booleanValue)
	}
}
