/*
 * Shows the list-editing settings screen, with a feature description stacked above preference
 * content in a Column. The list editor itself comes from SettingsListsComposable, which is built
 * with this activity and invoked directly with the current composer.
 */
package moe.galraria.aluminium.featuresexp.listeditor

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.stringResource
import app.listeditor.SettingsListsComposable
import moe.galraria.aluminium.R
import moe.galraria.aluminium.compose.components.FeatureDescription
import moe.galraria.aluminium.v1.features.settings.core.ui.PreferenceScreenContent

class SettingsEditListsActivity : Hilt_SettingsEditListsActivity() {

    override val toolbarTitle = "Edit lists"

    @Composable
    override fun renderContent() {
        Column {
            FeatureDescription(stringResource(R.string.Preferences_Tracking_EditLists_Description))

            PreferenceScreenContent {
                SettingsListsComposable(this@SettingsEditListsActivity, 0, 0).invoke(currentComposer, 0)
            }
        }
    }

}
