/*
 * Draws a rounded, filled settings row with a text label on the left and a switch on the right.
 * Tapping the row calls onClick, and the switch reports its own changes through onCheckedChange.
 * The caller owns the checked state, and enabled turns off both the row click and the switch.
 */
package moe.galraria.aluminium.compose.components.preferences.draft

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun SwitchPreference(
    label: @Composable (() -> Unit),
    modifier: Modifier = Modifier,
    checked: Boolean,
    enabled: Boolean = true,
    onClick: () -> Unit = {},
    onCheckedChange: (Boolean) -> Unit = {},
) {
    // The padding is outside the clip, so the 16dp gap is left unfilled. The clip comes before
    // clickable and background, so both the ripple and the fill keep the 24dp corners.
    Box(
        modifier = modifier
            .padding(vertical = 16.dp)
            .clip(RoundedCornerShape(24.dp))
            .let {
                // A disabled row gets no clickable at all, so it shows no ripple and onClick is
                // never called.
                if (enabled) {
                    it.then(Modifier.clickable(onClick = { onClick() }))
                } else {
                    it
                }
            }
            .background(MaterialTheme.colorScheme.primaryContainer)
    ) {
        Row(
            modifier = Modifier
                .height(72.dp)
                .padding(start = 24.dp, end = 20.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weight takes all width the switch leaves free, which pushes the switch to the
            // end of the row.
            Box(
                modifier = Modifier.weight(1f).align(Alignment.CenterVertically),
            ) {
                // The 20sp size applies to any text the label lambda emits, unless the label sets
                // its own style.
                ProvideTextStyle(TextStyle(fontSize = 20.sp), content = label)
            }
            Switch(
                checked = checked,
                onCheckedChange = onCheckedChange,
                enabled = enabled,
            )
        }
    }
}
