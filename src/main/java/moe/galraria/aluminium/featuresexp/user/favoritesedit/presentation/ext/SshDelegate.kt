package moe.galraria.aluminium.featuresexp.user.favoritesedit.presentation.ext

import androidx.lifecycle.SavedStateHandle
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Throws IllegalArgumentException when the key is absent or its stored value is null.
 */
fun <T> SavedStateHandle.requireValue(key: String): T {
    return get<T>(key) ?: throw IllegalArgumentException("Required value was null.")
}

/**
 * A property kept in the saved state under its own name, so it survives process death. Until it
 * is first set, it reads as [default].
 */
fun <T> SavedStateHandle.definite(default: T): ReadWriteProperty<Any, T> = object : ReadWriteProperty<Any, T> {
    override fun getValue(thisRef: Any, property: KProperty<*>): T {
        @Suppress("UNCHECKED_CAST")
        return if (contains(property.name)) get<Any?>(property.name) as T else default
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        set(property.name, value)
    }
}
