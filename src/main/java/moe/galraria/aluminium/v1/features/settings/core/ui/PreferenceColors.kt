/*
 * Carries the colors a preference row draws with. The constructor arguments are copied into fields
 * under new names and never change afterwards, which keeps the Immutable promise Compose relies on
 * when it compares rows.
 */
package moe.galraria.aluminium.v1.features.settings.core.ui

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * The colors of one preference row, for its enabled and disabled states, and the dimmed color of
 * its secondary line. PreferenceItem fades between the two states when enabled changes.
 */
@Immutable
class PreferenceColors(
    contentColor: Color,
    containerColor: Color,
    diminishedContentColor: Color,
    disabledContentColor: Color,
    disabledContainerColor: Color,
) {
    val contentEnabled = contentColor
    /**
     * titleColor takes the diminished color, not contentColor.
     */
    val titleColor = diminishedContentColor
    val contentDisabled = disabledContentColor
    val containerEnabled = containerColor
    val containerDisabled = disabledContainerColor
}
