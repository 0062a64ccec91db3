/*
 * Shows a link as a preference row whose summary is the address text. No onClick is passed to
 * PreferenceItem.
 */
package moe.galraria.aluminium.features.settings.core.about

import androidx.compose.runtime.Composable
import moe.galraria.aluminium.v1.features.settings.core.ui.PreferenceItem

/**
 * A row that names a link: its title, with the address shown below it.
 */
@Composable
fun LinkItem(title: @Composable () -> Unit, address: String) {
    PreferenceItem(title = title, summary = address)
}
