package moe.galraria.aluminium.app.preferences.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Wraps fixed text as a composable for content slots.
 */
private class EnumPreferenceText(private val text: String) {
    @Composable
    operator fun invoke() {
        Text(text = text)
    }
}
