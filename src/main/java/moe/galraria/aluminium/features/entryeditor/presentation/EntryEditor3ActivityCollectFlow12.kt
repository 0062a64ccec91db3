/*
 * Applies each emitted pair of score format and slider step size to the score field view, so both
 * settings arrive in one emission and are set format first, then step size.
 */
package moe.galraria.aluminium.features.entryeditor.presentation

import kotlinx.coroutines.flow.FlowCollector
import moe.galraria.aluminium.app.preferences.keys.ScoreSliderStepSize
import moe.galraria.aluminium.type.ScoreFormat

class EntryEditor3ActivityCollectFlow12(private val s: EntryEditor3Activity): FlowCollector<Pair<ScoreFormat, ScoreSliderStepSize>> {
	override suspend fun emit(value: Pair<ScoreFormat, ScoreSliderStepSize>) {
		val (format, stepSize) = value
		format.toString()
		stepSize.toString()
		s.binding.scoreFieldView.scoreFormat = format
		s.binding.scoreFieldView.sliderStepSize = stepSize
	}
}
