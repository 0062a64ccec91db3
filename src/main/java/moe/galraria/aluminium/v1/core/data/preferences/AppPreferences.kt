/*
 * Exposes a Preferences DataStore under its own type by forwarding reads and updates to the
 * wrapped store, and the internal constructor limits creation to this module.
 */
package moe.galraria.aluminium.v1.core.data.preferences

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow

class AppPreferences internal constructor(private val delegate: DataStore<Preferences>) :
    DataStore<Preferences> {
    override val data: Flow<Preferences>
        get() = delegate.data

    override suspend fun updateData(transform: suspend (t: Preferences) -> Preferences) =
        delegate.updateData(transform)
}
