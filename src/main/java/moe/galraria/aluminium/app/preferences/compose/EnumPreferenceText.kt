/*
 * Lambda that renders a fixed text through the bridge, passing the composer and change flags
 * straight through.
 */
package moe.galraria.aluminium.app.preferences.compose

import androidx.compose.runtime.Composer
import settings.compose.ComposeBridge

internal class EnumPreferenceText(private val text: String) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        ComposeBridge.Text(text, composer, changed)
    }
}
