/*
 * Shows a settings screen where the user picks the score slider's step size and sees it applied to
 * a live slider. The activity builds a ScoreFieldView in onCreate, hosts it in a Compose Box and
 * passes it the stored ScoreSliderStepSize read from Settings. Below it, one row per enum constant
 * writes that constant back to Settings. Both parts collect the same preference, so a write
 * updates the radio buttons and the slider together. Scores moved on the slider go into scoreFlow,
 * which passes them back into the view's score.
 */
package moe.galraria.aluminium.features.settings.local.entry

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import me.solriria.datastore.EmptyEnumPreferenceException
import me.solriria.datastore.getEnum
import me.solriria.datastore.setEnum
import moe.galraria.aluminium.R
import moe.galraria.aluminium.app.preferences.keys.ScoreSliderStepSize
import moe.galraria.aluminium.core.data.settings.Settings
import moe.galraria.aluminium.core.ui.compose.theme.brandColors
import moe.galraria.aluminium.features.entryeditor.presentation.ScoreFieldView
import moe.galraria.aluminium.type.ScoreFormat
import moe.galraria.aluminium.v1.features.settings.core.ui.PreferenceScreenContent

@AndroidEntryPoint
class SettingsScoreSliderActivity : Hilt_SettingsScoreSliderActivity() {
    @Inject
    lateinit var settings: Settings

    /**
     * Assigned in onCreate and returned by the AndroidView factory, so composition must not read
     * it before onCreate has run.
     */
    internal lateinit var scoreFieldView: ScoreFieldView

    override val toolbarTitle: String get() = getString(R.string.Preferences_EntryEditor_SliderStepSize)

    /**
     * Holds the latest score, starting at INITIAL_STATE. As a StateFlow it ignores a value equal
     * to the current one, so passing an unchanged score back into the view emits nothing further.
     */
    internal val scoreFlow = MutableStateFlow(INITIAL_STATE)
    @Composable
    override fun renderContent() {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(MaterialTheme.brandColors().cardSurface)
                    .height(56.dp),
                contentAlignment = Alignment.Center
            ) {
                // Initial value: the step size marked as default, else the first one
                val selectedState = settings.getEnum<ScoreSliderStepSize>().collectAsState(
                    initial = ScoreSliderStepSize.values().firstOrNull { it.isDefault }
                        ?: ScoreSliderStepSize.values().firstOrNull()
                        ?: throw EmptyEnumPreferenceException("ScoreSliderStepSize")
                )
                // The factory attaches the view built in onCreate. Update runs again whenever
                // selectedState changes, pushing the stored step size into the slider.
                AndroidView(
                    factory = { scoreFieldView },
                    update = { it.sliderStepSize = selectedState.value }
                )
            }
            Divider(color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.12f))
            PreferenceScreenContent {
                val scope = rememberCoroutineScope()
                // Collects the preference a second time for the radio buttons. Until Settings
                // emits, the same fallback as the box above applies, and an enum with no constants
                // throws.
                val stepSize by settings.getEnum<ScoreSliderStepSize>().collectAsState(
                    initial = ScoreSliderStepSize.values().firstOrNull { it.isDefault }
                        ?: ScoreSliderStepSize.values().firstOrNull()
                        ?: throw EmptyEnumPreferenceException("ScoreSliderStepSize")
                )
                // One row per constant, labelled by its name. Tapping the row or its radio button
                // launches the same write, and the stored value then flows back through stepSize
                // to move the selection.
                ScoreSliderStepSize.values().forEach { size ->
                    ListItem(
                        headlineContent = { Text(size.name) },
                        modifier = Modifier.clickable { scope.launch { settings.setEnum(size) } },
                        trailingContent = {
                            RadioButton(
                                selected = stepSize == size,
                                onClick = { scope.launch { settings.setEnum(size) } }
                            )
                        }
                    )
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built only after super.onCreate, and before anything reads the field.
        scoreFieldView = ScoreFieldView(context = this).apply {
            scoreChangedListener = object : ScoreFieldView.OnScoreChangedListener {
                override fun onScoreChanged(score: Double) {
                    // Slider moves are stored in scoreFlow, which the collector below writes back
                    // into the view.
                    scoreFlow.value = score
                }
            }
            // The score format is set here to POINT_100 rather than read from Settings.
            scoreFormat = ScoreFormat.POINT_100
        }

        // Mirrors scoreFlow into the view's score while lifecycleScope is active. The first
        // collected value sets the slider to 50.0.
        scoreFlow.onEach(scoreFieldView::score::set).launchIn(lifecycleScope)
    }

    companion object {
        /**
         * Score the preview slider starts at.
         */
        private const val INITIAL_STATE: Double = 50.0
    }
}

/**
 * Stores the step size picked by its row.
 */
@Suppress("ClassName")
class `SettingsScoreSliderActivity$Content$1$2$1$1$2$1$1`(
    private val activity: SettingsScoreSliderActivity,
    private val size: ScoreSliderStepSize,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The scope argument is not used. The coroutine that invokes this performs the write.
     */
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) = activity.settings.setEnum(size)
}

/**
 * Stores the step size picked by the radio button of its row.
 */
@Suppress("ClassName")
class `SettingsScoreSliderActivity$Content$1$2$1$1$3$1$1`(
    private val activity: SettingsScoreSliderActivity,
    private val size: ScoreSliderStepSize,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * Same write as the row's click handler, so tapping either target stores the same value.
     */
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) = activity.settings.setEnum(size)
}
