package moe.galraria.aluminium.core.data.util.datastore.lens

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import arrow.core.identity

fun DataStore<Preferences>.focus(
    name: String,
    defaultValue: Boolean
): FocusedImpl<Boolean, Boolean> {
    val key = booleanPreferencesKey(name)
    // A Boolean is stored unchanged, so identity serves as both decode and encode.
    val lens = PreferenceLens(key, defaultValue, ::identity, ::identity)

    return FocusedImpl(lens, this)

}

fun <K> FocusedImpl<Boolean, K>.dataFlow() = data

fun <A, K> PreferenceLens<A, K>.focusOf(thisRef: DataStore<Preferences>) = FocusedImpl(this, thisRef)

suspend fun <A> Focused<A>.set(value: A): A? {
    // Throws ClassCastException for any Focused that is not a FocusedImpl.
    return (this as FocusedImpl<A, Any>).updateData { value }
}
