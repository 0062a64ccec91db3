/*
 * Renders a settings row with a Switch as its trailing element, delegating to PreferenceItem. The
 * checked state comes from the caller, which must update it from onCheckedChange for the switch to
 * change.
 */
package moe.galraria.aluminium.v1.features.settings.core.ui

import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun SwitchPreference(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    checked: Boolean,
    enabled: Boolean = true,
    summary: String? = null,
    icon: (@Composable () -> Unit)? = null,
    colors: PreferenceColors = PreferenceDefaults.defaultPreferenceColors(),
    onClick: () -> Unit = {},
    onCheckedChange: (Boolean) -> Unit = {},
) {
    // No contentPadding is passed here. The row click only calls onClick, so tapping the row does
    // not trigger onCheckedChange.
    PreferenceItem(
        title = title,
        modifier = modifier,
        enabled = enabled,
        summary = summary,
        icon = icon,
        trailing = {
            Switch(
                checked = checked,
                onCheckedChange = onCheckedChange,
                enabled = enabled
            )
        },
        colors = colors,
        onClick = { onClick() },
    )

}
