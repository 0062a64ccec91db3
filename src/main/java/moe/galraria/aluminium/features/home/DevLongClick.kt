/*
 * Sets a long-click listener on the given container only when the DevOptions setting reads true.
 */
package moe.galraria.aluminium.features.home

import android.widget.FrameLayout
import kotlinx.coroutines.flow.first
import app.ui.clicks.LongClickDispatcher
import moe.galraria.aluminium.app.preferences.keys.DevOptions
import moe.galraria.aluminium.core.data.settings.settingsOf
import moe.galraria.aluminium.core.data.util.datastore.observeBoolean

internal suspend fun HomeFragment.observeDevLongClick(
    container: FrameLayout
) {
    // first() suspends for a single value and stops observing, so later changes to the setting
    // neither add nor remove the listener.
    val isEnabled: Boolean = settingsOf(requireContext()).observeBoolean(DevOptions).first()

    if (isEnabled) {
        container.setOnLongClickListener(
            LongClickDispatcher(4, this)
        )
    }
}
