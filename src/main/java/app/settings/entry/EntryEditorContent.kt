/*
 * Builds the entry editor settings screen from composable pieces that all come from this one
 * class, with the kind number picking which piece to draw. Kind 0 lays out the whole screen. It
 * creates new instances with kinds 2 to 7 as the children of each preference group, so every piece
 * shares the same activity and its settings store. Kind 1 hands drawing to the activity, and the
 * other kinds each draw one on/off preference. The score row reads two settings as state, so it
 * redraws when either the slider switch or the chosen step size changes.
 */
package app.settings.entry

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import me.solriria.datastore.getEnum
import settings.compose.ComposeBridge
import moe.galraria.aluminium.app.preferences.compose.BooleanPreference
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import filter.chips.ComposableContentLambda
import me.solriria.datastore.EmptyEnumPreferenceException
import moe.galraria.aluminium.R
import moe.galraria.aluminium.app.preferences.keys.AutofillProgress
import moe.galraria.aluminium.app.preferences.keys.ScoreSliderStepSize
import moe.galraria.aluminium.app.preferences.keys.ShowChaptersStepper
import moe.galraria.aluminium.app.preferences.keys.ShowEpisodesStepper
import moe.galraria.aluminium.app.preferences.keys.ShowRepeatsStepper
import moe.galraria.aluminium.app.preferences.keys.ShowScoreSlider
import moe.galraria.aluminium.app.preferences.keys.ShowVolumesStepper
import moe.galraria.aluminium.core.data.util.datastore.observeBoolean
import moe.galraria.aluminium.features.settings.local.entry.SettingsEntryEditorActivity
import moe.galraria.aluminium.features.settings.local.entry.settingsLambda1
import moe.galraria.aluminium.features.settings.local.entry.settingsLambda2
import moe.galraria.aluminium.features.settings.local.entry.settingsLambda3
import moe.galraria.aluminium.features.settings.local.entry.settingsLambda4
import moe.galraria.aluminium.features.settings.local.entry.settingsLambda5
import moe.galraria.aluminium.features.settings.local.entry.settingsLambda6
import moe.galraria.aluminium.v1.features.settings.core.ui.HeaderPreferenceGroup
import moe.galraria.aluminium.v1.features.settings.core.ui.SinglePreferenceGroup
import moe.galraria.aluminium.v1.features.settings.core.ui.UnheaderedPreferenceGroup

/**
 * The suppression covers the casts of new instances to composable lambdas in kind 0. Those casts
 * hold because the class itself is a function that takes a composer and an int.
 */
@Suppress("UNCHECKED_CAST")
class EntryEditorContent(
    val kind: Int,
    val activity: SettingsEntryEditorActivity,
) : Function2<Composer, Int, Unit> {

    /**
     * Both arguments go to the bridge unchanged. The kind chosen at construction decides what is
     * drawn, not the int passed here.
     */
    override fun invoke(
        composer: Composer,
        value: Int
    ) = ComposeBridge.compose(composer, value) {
        // Any kind outside 0 to 6, including 7, falls to the last branch and shows the score
        // slider switch.
        when (kind) {
            0 -> {
                val title = stringResource(R.string.Preferences_EntryEditor_AutoFill_Description)
                // This group has no header, is titled by the autofill description and holds only
                // the autofill switch from kind 2.
                SinglePreferenceGroup(
                    null,
                    title,
                    EntryEditorContent(2, activity) as @Composable () -> Unit,
                )
                // Kinds 3 to 6 give the four stepper switches in the order episodes, chapters,
                // volumes, repeats.
                HeaderPreferenceGroup(
                    "Controls",
                    EntryEditorContent(3, activity) as @Composable () -> Unit,
                    EntryEditorContent(4, activity) as @Composable () -> Unit,
                    EntryEditorContent(5, activity) as @Composable () -> Unit,
                    EntryEditorContent(6, activity) as @Composable () -> Unit,
                )
                // Collection starts from the key's default until the store emits, so the first
                // frame already has a value.
                val scoreSlider = activity.settings.observeBoolean(ShowScoreSlider)
                    .collectAsState(ShowScoreSlider.default)
                val stepSizes = stringArrayResource(R.array.Preferences_EntryEditor_SliderStepSize_Names)
                // The names array is indexed by each value's position in the enum entries, so it
                // must list names in the same order. For example, the third entry shows the third
                // name.
                val stepSizeFlow = activity.settings.getEnum<ScoreSliderStepSize>()
                // Falls back to the first entry when no entry is marked as default
                val sizeValues = ScoreSliderStepSize.values()
                // This throws only when the enum has no entries at all.
                val defaultStepSize = sizeValues.firstOrNull { it.isDefault }
                    ?: sizeValues.firstOrNull()
                    ?: throw EmptyEnumPreferenceException("ScoreSliderStepSize")
                val score = stepSizeFlow
                    .collectAsState(defaultStepSize)
                // The slider switch from kind 7 comes first. It is followed by a row built from
                // the slider state, the current step size name and the activity, tagged with the
                // number 8.
                UnheaderedPreferenceGroup(
                    EntryEditorContent(7, activity) as @Composable () -> Unit,
                    ComposableContentLambda(
                        scoreSlider,
                        stepSizes[ScoreSliderStepSize.entries.indexOf(score.value)],
                        activity,
                        8
                    ) as @Composable () -> Unit,
                )
            }
            // This kind shows whatever the activity renders, and this class adds nothing around
            // it.
            1 -> activity.renderContent()
            2 -> {
                BooleanPreference<AutofillProgress>(
                    settings = activity.settings,
                    title = settingsLambda1,
                )
            }
            3 -> {
                BooleanPreference<ShowEpisodesStepper>(
                    settings = activity.settings,
                    title = settingsLambda2,
                )
            }
            4 -> {
                BooleanPreference<ShowChaptersStepper>(
                    settings = activity.settings,
                    title = settingsLambda3,
                )
            }
            5 -> {
                BooleanPreference<ShowVolumesStepper>(
                    settings = activity.settings,
                    title = settingsLambda4,
                )
            }
            6 -> {
                BooleanPreference<ShowRepeatsStepper>(
                    settings = activity.settings,
                    title = settingsLambda5,
                )
            }
            else -> {
                BooleanPreference<ShowScoreSlider>(
                    settings = activity.settings,
                    title = settingsLambda6,
                )
            }
        }
    }
}
