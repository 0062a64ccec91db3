/*
 * Runs one-time data migrations and records each finished one as a boolean preference flag named
 * "migration_<name>". migrationScope runs its block on a scope object. Each runMigration call
 * reads the current preferences and returns early if the flag is set. Otherwise it runs the body
 * with a child whose migrate() writes the flag. A body that never calls migrate() runs again on
 * the next launch.
 */
package moe.galraria.aluminium.v1.core.data.util

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first
import moe.galraria.aluminium.v1.core.data.preferences.AppPreferences

suspend fun migrationScope(
    preferences: AppPreferences,
    block: suspend MigrationScope.() -> Unit
) {
    object : MigrationScope {
        override suspend fun runMigration(name: String, migration: suspend MigrationChild.() -> Unit) {
            if (isMigrationDone(preferences, name)) {
                return
            }

            // The child records the migration as done when migrate() is called
            object : MigrationChild {
                override suspend fun migrate() {
                    preferences.edit { prefs ->
                        prefs[booleanPreferencesKey("migration_$name")] = true
                    }
                }
            }.migration()
        }
    }.block()
}

private val keyCache = { name: String ->
    booleanPreferencesKey("migration_$name")
}

/**
 * This must build the same "migration_$name" key that migrate() writes. A missing key reads as
 * false, so a new name always runs.
 */
private suspend fun isMigrationDone(preferences: AppPreferences, name: String): Boolean {
    val prefs = preferences.data.first()
    return prefs[keyCache(name)] ?: false
}
