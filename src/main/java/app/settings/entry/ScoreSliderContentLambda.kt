/*
 * Builds the settings content for the score slider step size. It watches the stored
 * ScoreSliderStepSize, loads matching name and description arrays, and gives PreferenceGroup one
 * ScoreSliderRadioContent per step size under a description string.
 */
package app.settings.entry

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import me.solriria.datastore.getEnum
import moe.galraria.aluminium.R
import moe.galraria.aluminium.app.preferences.keys.ScoreSliderStepSize
import moe.galraria.aluminium.features.settings.local.entry.SettingsScoreSliderActivity
import moe.galraria.aluminium.v1.features.settings.core.ui.PreferenceGroup

@Suppress("UNCHECKED_CAST")
internal class ScoreSliderContentLambda(
    private val activity: SettingsScoreSliderActivity
) : @Composable () -> Unit {
    @Composable override fun invoke() {
        // collectAsState starts at null, so nothing counts as selected until the stored value
        // first arrives.
        val preferenceState = activity.settings.getEnum<ScoreSliderStepSize>()
            .collectAsState(initial = null)
        // Both arrays are read by each item's index in the list below, so their entries must
        // follow the same order as that list.
        val names = stringArrayResource(R.array.Preferences_EntryEditor_SliderStepSize_Names)
        val descriptions = stringArrayResource(R.array.Preferences_EntryEditor_SliderStepSize_Descriptions)

        // One selectable entry per step size, in this fixed order
        val items = listOf(
            ScoreSliderStepSize.OneTenth,
            ScoreSliderStepSize.OneTwentieth,
            ScoreSliderStepSize.Unlocked
        )
            .mapIndexed { index, size ->
                ScoreSliderRadioContent(descriptions, index, preferenceState as MutableState<ScoreSliderStepSize?>, size, activity, names)
                    as @Composable () -> Unit
            }

        PreferenceGroup(
            null,
            stringResource(R.string.Preferences_EntryEditor_SliderStepSize_Description),
            *items.toTypedArray()
        )
    }
}
