/*
 * Shows the entry editor preference screen in a Hilt-injected activity. Hilt fills the settings
 * field, renderContent places the entry editor content inside the shared preference screen layout,
 * and the toolbar title comes from a string resource.
 */
package moe.galraria.aluminium.features.settings.local.entry

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.currentComposer
import app.settings.entry.EntryEditorContent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import me.solriria.datastore.getEnum
import moe.galraria.aluminium.R
import moe.galraria.aluminium.app.preferences.keys.ScoreSliderStepSize
import moe.galraria.aluminium.core.data.settings.Settings
import moe.galraria.aluminium.v1.features.settings.core.ui.PreferenceScreenContent

@AndroidEntryPoint
class SettingsEntryEditorActivity : Hilt_SettingsEntryEditorActivity() {

    @Inject
    lateinit var settings: Settings

    @Composable
    override fun renderContent() {
        PreferenceScreenContent {
            // The value built from 0 and this activity is invoked directly with the current
            // composer and 0, so it composes inside the PreferenceScreenContent block.
            EntryEditorContent(0, this@SettingsEntryEditorActivity).invoke(currentComposer, 0)
        }
    }

    /**
     * Because this is a getter, the string resource is read again on each access.
     */
    override val toolbarTitle: String get() = getString(R.string.Preferences_EntryEditor_Title)
}
