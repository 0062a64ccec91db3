package moe.galraria.aluminium.v1.features.forum.browse

import androidx.lifecycle.SavedStateHandle
import moe.galraria.aluminium.features.forum.ui.browser.enums.Feed
import kotlin.reflect.KProperty

// Stores the value in the handle under the delegated property's name
class FeedSavedState(private val handle: SavedStateHandle) {

    /**
     * Returns null when nothing was saved under this name.
     */
    operator fun getValue(thisRef: Any?, property: KProperty<*>): Feed? = handle[property.name]

    /**
     * Writing null clears the value, so the getter returns null.
     */
    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Feed?) {
        handle[property.name] = value
    }
}
