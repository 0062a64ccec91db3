/*
 * Extension helpers that wrap a lens and a Preferences store in a FocusedImpl. The focus, focusOf,
 * focusOn and getValue builders all produce the same kind of object. The other helpers expose its
 * data flow or write a new value.
 */
package moe.galraria.aluminium.core.data.util.datastore.lens

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import arrow.core.identity
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.Flow

/**
 * Reading an unset key yields defaultValue. Both conversions are identity because the stored type
 * is already Boolean.
 */
fun DataStore<Preferences>.focus(
    name: String,
    defaultValue: Boolean
): FocusedImpl<Boolean, Boolean> {
    val key = booleanPreferencesKey(name)
    val lens = PreferenceLens(key, defaultValue, ::identity, ::identity)

    return FocusedImpl(lens, this)

}

fun <A, K> FocusedImpl<A, K>.dataFlow() = data

/**
 * As an extension, this function has the same JVM signature, focusOf(PreferenceLens, DataStore),
 * as the top-level one below. JvmName keeps the two apart.
 */
@JvmName("focusOfLens")
fun <A, K> PreferenceLens<A, K>.focusOf(thisRef: DataStore<Preferences>) = FocusedImpl(this, thisRef)

fun <A, K> focusOf(lens: PreferenceLens<A, K>, thisRef: DataStore<Preferences>) = FocusedImpl(lens, thisRef)

fun <A, K> PreferenceLens<A, K>.focusOn(thisRef: DataStore<Preferences>) = FocusedImpl(this, thisRef)

/**
 * Lets a lens back a property of a Preferences store: `val Settings.x by lens`.
 */
operator fun <A, K> PreferenceLens<A, K>.getValue(
    thisRef: DataStore<Preferences>,
    property: KProperty<*>
): FocusedImpl<A, K> = FocusedImpl(this, thisRef)

/**
 * This and asDataFlow are aliases for data.
 */
fun <A> Focused<A>.observe(): Flow<A> = data

fun <A> Focused<A>.asDataFlow(): Flow<A> = data

/**
 * Ignores the current value and stores value. It returns the value read back after the write.
 */
suspend fun <A> Focused<A>.set(value: A): A? {
    return (this as FocusedImpl<A, Any>).updateData { value }
}
