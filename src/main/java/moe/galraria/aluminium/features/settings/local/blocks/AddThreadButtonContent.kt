/*
 * Draws the row that opens the filter-type dialog; keying remember on the activity keeps the same
 * click reference across recompositions.
 */
package moe.galraria.aluminium.features.settings.local.blocks

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import moe.galraria.aluminium.R

@Composable
fun AddThreadButtonContent(activity: SettingsBlocksActivity) {
    activity.PreferenceRow(
        title = activity.getString(R.string.Preferences_Blocks_label_AddThread),
        onClick = remember(activity) { activity::showThreadsDialog }
    )
}
