/*
 * Pairs an entry's score format with the slider step size, the pair shape the score-field
 * collector consumes.
 */
package moe.galraria.aluminium.features.entryeditor.presentation

import moe.galraria.aluminium.app.preferences.keys.ScoreSliderStepSize
import moe.galraria.aluminium.core.data.api.medialist.GetEntryData

suspend fun entryEditor3ActivityCollectFlow11(entry: GetEntryData, stepSize: ScoreSliderStepSize) =
		entry.scoreFormat to stepSize
