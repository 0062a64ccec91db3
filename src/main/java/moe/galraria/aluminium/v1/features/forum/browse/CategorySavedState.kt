package moe.galraria.aluminium.v1.features.forum.browse

import androidx.lifecycle.SavedStateHandle
import moe.galraria.aluminium.api.forum.Category
import kotlin.reflect.KProperty

// Stores the value in the handle under the delegated property's name
class CategorySavedState(private val handle: SavedStateHandle) {

    /**
     * Returns null when nothing was saved under this name.
     */
    operator fun getValue(thisRef: Any?, property: KProperty<*>): Category? = handle[property.name]

    /**
     * Writing null clears the value, so the getter returns null.
     */
    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Category?) {
        handle[property.name] = value
    }
}
