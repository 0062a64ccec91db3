/*
 * Draws a two-part text block: a bold header over a dimmer description, each filling the width
 * with 16dp side insets.
 */
package moe.galraria.aluminium.features.settings.core.donate

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.paddingFromBaseline
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * This emits two sibling Boxes with no parent layout of its own, so the caller's container decides
 * how they stack; the activity places it inside a Column.
 */
@Composable
public fun donationMessage(header: String, description: String) {
    Box(modifier = Modifier.fillMaxWidth()) {
        Text(
            text = header,
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp)
                .paddingFromBaseline(top = 24.dp, bottom = 8.dp),
            fontWeight = FontWeight.Bold,
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodyMedium
        )
    }
    Box(modifier = Modifier.fillMaxWidth()) {
        Text(
            text = description,
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp)
                .paddingFromBaseline(top = 20.dp, bottom = 16.dp),
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.54f),
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
