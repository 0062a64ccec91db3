/*
 * Shows the advanced scores settings screen and reports failed server updates as toasts. The
 * activity and the composed preference content share one view model. The content drives the view
 * model's remote preference state, while onCreate observes its state LiveData. Only
 * Response.Failure gets a reaction, a short toast with the error's string form. Loading and
 * success results show nothing here.
 */
package moe.galraria.aluminium.featuresexp.advancedscoreseditor.presentation

import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.handlers.SettingsComposeLambda
import dagger.hilt.android.AndroidEntryPoint
import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.compose.components.FeatureDescription
import moe.galraria.aluminium.v1.features.settings.core.ui.PreferenceScreenContent

@AndroidEntryPoint
class SettingsAdvancedScoresActivity : Hilt_SettingsAdvancedScoresActivity() {

    /**
     * Scoped to this activity by viewModels, so the instance survives configuration changes and is
     * the same one the observer below and the composed content use.
     */
    val viewModel by viewModels<SettingsAdvancedScoresViewModel>()

    override val toolbarTitle = "Advanced scores"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Observing with the activity as lifecycle owner delivers values only while it is started,
        // and the initial Success(null) falls into the else branch, so no toast appears on launch.
        viewModel.state.observe(this) {
            when (it) {
                is Response.Failure -> Toast.makeText(this, it.error.toString(), Toast.LENGTH_SHORT).show()
                else -> Unit
            }
        }
    }

    @Composable
    override fun renderContent() {
        Column {
            FeatureDescription(
                "Advanced scores let you rate anime and manga on several " +
                        "criteria of your choice. Advanced scores will be visible " +
                        "in the editor only if you are using the 100 point or 10 " +
                        "point decimal scoring system."
            )

            // The description sits above the preferences because Column stacks its children in
            // call order.
            PreferenceScreenContent {
                // The switch reads and writes the view model's remote preference state, so each
                // toggle is sent to the server through the use case. The options group below it
                // opens the editor.
                SettingsComposeLambda(this@SettingsAdvancedScoresActivity, 0, 0).invoke(currentComposer, 0)
            }
        }
    }
}
