package moe.galraria.aluminium.features.settings.core.about

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import moe.galraria.aluminium.core.data.settings.Settings
import moe.galraria.aluminium.v1.features.settings.core.ui.PreferenceScreenContent

@AndroidEntryPoint
class SettingsAboutActivity : Hilt_SettingsAboutActivity() {

    /**
     * Read by DeveloperUnlockAction to check and to set the developer options flag.
     */
    @Inject
    internal lateinit var settings: Settings

    // Clicks left before developer options get enabled
    internal var stepsRemaining = 7

    @Composable
    override fun Content() {
        PreferenceScreenContent {
            // The message is remembered across recompositions, while the click count lives on the
            // activity.
            val state = remember { mutableStateOf("") }
            val scope = rememberCoroutineScope()
            // A new action is built on each recomposition, and it keeps no count of its own, so
            // progress is kept.
            val action = DeveloperUnlockAction(this@SettingsAboutActivity, scope, state)

            Text(
                text = state.value,
                modifier = Modifier.clickable { scope.launch { action.invoke() } }
            )
        }
    }

    override val title: String get() = "About"
}
