/*
 * Maps an interval to its constant name, which SyncIntervalFromString parses back.
 */
package moe.galraria.aluminium.features.settings.local

import moe.galraria.aluminium.app.preferences.keys.SyncInterval

object SyncIntervalToString : (SyncInterval) -> String {
    override fun invoke(interval: SyncInterval): String = interval.name
}
