package moe.galraria.aluminium.dev

import kotlin.properties.Delegates
import kotlin.properties.ReadWriteProperty

/**
 * Delegate that passes the new value to [callback] after each change.
 */
inline fun <T> didSet(initialValue: T, crossinline callback: (T) -> Unit): ReadWriteProperty<Any?, T> =
    Delegates.observable(initialValue) { _, _, newValue -> callback(newValue) }
