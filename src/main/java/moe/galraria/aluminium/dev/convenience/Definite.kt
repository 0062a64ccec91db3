/*
 * Delegates a property to SavedStateHandle, using the property's name as the key.
 */
package moe.galraria.aluminium.dev.convenience

import androidx.lifecycle.SavedStateHandle
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property kept in the saved state under its own name, so it survives process death. It has no
 * default: reading it before it was first set throws.
 */
fun <T> SavedStateHandle.definite(): ReadWriteProperty<Any, T> = object : ReadWriteProperty<Any, T> {
    override fun getValue(thisRef: Any, property: KProperty<*>): T {
        // This tests for the key, not for a value, so a property set to null reads back as null
        // instead of throwing.
        check(contains(property.name)) { "${property.name} was read before it was set" }
        @Suppress("UNCHECKED_CAST")
        return get<Any?>(property.name) as T
    }

    // Writes go straight to the handle; nothing is cached here.
    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        set(property.name, value)
    }
}
