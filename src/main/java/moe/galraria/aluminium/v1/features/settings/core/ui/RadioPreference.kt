/*
 * Renders a settings row with a radio button as its trailing element, handing layout, colors and
 * padding to PreferenceItem. The caller owns the selection state and passes it in as selected.
 */
package moe.galraria.aluminium.v1.features.settings.core.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun RadioPreference(
    label: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    selected: Boolean,
    enabled: Boolean = true,
    title: String? = null,
    colors: PreferenceColors = PreferenceDefaults.defaultPreferenceColors(),
    contentPadding: PaddingValues = PreferenceDefaults.defaultPaddingValues(),
    onClick: () -> Unit = {},
    onSelect: (Boolean) -> Unit = {}
) {
    // The label slot becomes PreferenceItem's title, and the title string becomes its summary.
    // onSelect is called only by the radio button, always with true. Row taps go to onClick
    // instead.
    PreferenceItem(
        title = label,
        modifier = modifier,
        enabled = enabled,
        summary = title,
        icon = null,
        trailing = {
            RadioButton(
                selected = selected,
                onClick = { onSelect(true) },
                enabled = enabled
            )
        },
        colors = colors,
        contentPadding = contentPadding,
        onClick = onClick,
    )
}
