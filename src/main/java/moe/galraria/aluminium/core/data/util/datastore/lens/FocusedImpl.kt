/*
 * Narrows a Preferences DataStore to one value. Reads map each snapshot through the lens, and
 * writes go through the lens inside the store's own updateData.
 */
package moe.galraria.aluminium.core.data.util.datastore.lens

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class FocusedImpl<A, K>(val lens: PreferenceLens<A, K>,
                        private val focus: DataStore<Preferences>) : Focused<A> {
    override val data: Flow<A> get() = this.focus.data.map { p -> lens.get(p) }

    override suspend fun updateData(transform: suspend (t: A) -> A): A {
        // The get, transform and set all run inside one updateData call, so they see the same
        // snapshot. The result is read back from the Preferences that updateData returns.
        return lens.get(this.focus.updateData { p -> lens.set(p, transform(lens.get(p))) })
    }

    val defaultValue = lens.defaultValue

    val dataFlow: Flow<A> get() = data

}
