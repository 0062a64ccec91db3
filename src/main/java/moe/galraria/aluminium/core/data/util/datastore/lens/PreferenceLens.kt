/*
 * A lens from a Preferences snapshot to one typed value. It decodes the stored K on read and
 * encodes A into K on write.
 */
package moe.galraria.aluminium.core.data.util.datastore.lens

import androidx.datastore.preferences.core.Preferences
import arrow.optics.PLens

class PreferenceLens<A, K>(
    val key: Preferences.Key<K>,
    val defaultValue: A,
    private val decode: (K) -> A?,
    private val encode: (A) -> K
) : PLens<Preferences, Preferences, A, A> {
    override fun get(source: Preferences): A {
        // A missing key and a decode result of null both fall back to defaultValue.
        return source[key]?.let(decode) ?: defaultValue
    }

    override fun set(source: Preferences, value: A): Preferences {
        // It writes into a mutable copy, then freezes it, so the source snapshot is never changed.
        return source.toMutablePreferences().apply {
            this[key] = encode(value)
        }.toPreferences()
    }
}
