/*
 * Builds the experimental settings screen by placing ExperimentalSettingsContent inside the shared
 * preference-screen wrapper. While that screen is composed, it watches the GifSupport flag in
 * settings and shows a restart snackbar after a change. Hilt must inject settings before
 * renderContent runs.
 */
package moe.galraria.aluminium.features.settings.local

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import app.compose3.ExperimentalSettingsContent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import moe.galraria.aluminium.R
import moe.galraria.aluminium.app.preferences.keys.GifSupport
import moe.galraria.aluminium.core.data.settings.Settings
import moe.galraria.aluminium.core.data.util.datastore.observeBoolean
import moe.galraria.aluminium.dev.convenience.showSnackbar
import moe.galraria.aluminium.v1.features.settings.core.ui.PreferenceScreenContent

@AndroidEntryPoint
class SettingsExperimentalActivity : Hilt_SettingsExperimentalActivity() {

    override val toolbarTitle get() = getString(R.string.Preferences_Experimental_Title)

    @Inject
    lateinit var settings: Settings

    @Composable
    override fun renderContent() {
        // Ask for a restart once the GIF support setting differs from its initial value
        LaunchedEffect("GifSupport") {
            // Captures the flag once as the baseline; for example, starting at false, switching to
            // true shows the snackbar, and switching back to false does not.
            val initialValue = settings.observeBoolean(GifSupport).first()
            // Repeated equal emissions are dropped, so one flip produces one snackbar.
            settings.observeBoolean(GifSupport).distinctUntilChanged().collect { value ->
                if (value != initialValue) {
                    binding.root.showSnackbar(
                        "Please restart the app to apply changes",
                    )
                }
            }
        }

        PreferenceScreenContent {
            ExperimentalSettingsContent(this@SettingsExperimentalActivity, 0, 0).invoke(currentComposer, 0)
        }
    }
}
