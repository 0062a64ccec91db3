/*
 * Shows the donation settings screen: an app-donation section with its product list, then an
 * AniList section, split by a SquiggleBlock. Hilt supplies the view model. renderContent reads
 * history through observeAsState, so the product list recomposes on each new value. onCreate hides
 * a view and registers lifecycle-bound observers that pass every history and purchase-state update
 * to DonateStateFunction.
 */
package moe.galraria.aluminium.features.settings.core.donate

import android.os.Bundle

import androidx.activity.viewModels
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.donate.DonateStateFunction
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import dagger.hilt.android.AndroidEntryPoint

import moe.galraria.aluminium.core.ui.compose.SquiggleBlock
import moe.galraria.aluminium.dev.setHidden
import moe.galraria.aluminium.v1.features.settings.core.ui.PreferenceScreenContent

@AndroidEntryPoint
public class SettingsDonateActivity : Hilt_SettingsDonateActivity() {
    /**
     * viewModels() creates the view model lazily on first access and keeps it across configuration
     * changes.
     */
    val viewModel: SettingsDonateViewModel by viewModels()

    public override val toolbarTitle: String get() = "Donate"

    @Composable
    override fun renderContent() {
        Column(modifier = Modifier) {
            val header = "Donate to Aluminium"
            val description =
                "Aluminium is being developed by a single person, so any support is greatly appreciated!"
            donationMessage(header, description)

            // history is null until the first emission; the safe calls then pass null for both the
            // billing result and the product list.
            val history = viewModel.history.observeAsState().value
            PreferenceScreenContent {
                DonateScreenContent(
                    billingResult = history?.tiers?.billingResult,
                    availableProducts = history?.tiers?.productDetailsList
                )
            }

            // Keeps 8dp between the SquiggleBlock and the AniList header below it.
            Box(
                modifier = Modifier
                    .padding(bottom = 8.dp),
            ) {
                SquiggleBlock()
            }

            donationMessage(
                header = "Donate to AniList",
                description = "Aluminium would not be possible without AniList. If you wish to support the website, you can refer to the forum thread linked below. People who donate to AniList receive access to various bonuses such as badges, animated avatars, and more."
            )

            PreferenceScreenContent {
                // The row that opens the AniList donation thread.
                app.donate.DonateScreenContent(this@SettingsDonateActivity, 0, 0).invoke(currentComposer, 0)
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, so the base class has finished its setup before binding is
        // used.
        binding.hiddenView.setHidden(true)

        // Both observers stop when this activity is destroyed; they differ only in the integer
        // passed to DonateStateFunction alongside the activity.
        viewModel.history.observe(this) { DonateStateFunction(this, 0).invoke(it) }
        viewModel.purchaseState.observe(this) { DonateStateFunction(this, 1).invoke(it) }
    }
}
