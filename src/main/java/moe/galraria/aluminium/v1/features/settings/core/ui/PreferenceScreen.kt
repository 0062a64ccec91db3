/*
 * Wraps a settings screen's content in a Column inset 16 dp on both sides and 16 dp at the top,
 * with no bottom padding.
 */
package moe.galraria.aluminium.v1.features.settings.core.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun PreferenceScreenContent(
    content: @Composable () -> Unit,
) {
    Column(modifier = Modifier
        .padding(horizontal = 16.dp)
        .padding(top = 16.dp)) {
        content()
    }
}
