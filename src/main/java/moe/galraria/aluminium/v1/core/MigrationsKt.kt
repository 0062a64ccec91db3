/*
 * Moves legacy JSON strings for filters and forum options out of Settings into their newer
 * storage, on the IO dispatcher. runMigrations opens a migration scope over AppPreferences and
 * runs each named step in turn. Each step reads its old string key, decodes it, writes the decoded
 * value to the new store, removes the old key, then calls migrate() on its MigrationChild.
 */
package moe.galraria.aluminium.v1.core

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import arrow.core.Either
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import moe.galraria.aluminium.app.preferences.keys.Filters
import moe.galraria.aluminium.app.preferences.keys.ForumOptions
import moe.galraria.aluminium.app.preferences.keys.savedThreads2
import moe.galraria.aluminium.core.data.util.datastore.lens.set
import moe.galraria.aluminium.core.data.settings.Settings
import moe.galraria.aluminium.v1.core.data.preferences.AppPreferences
import moe.galraria.aluminium.v1.core.data.util.MigrationChild
import moe.galraria.aluminium.v1.core.data.util.migrationScope

suspend fun runMigrations(preferences: AppPreferences, settings: Settings, store: DataStore<Filters>) = withContext(Dispatchers.IO) {
    migrationScope(preferences) {
        runMigration("StorableFilters") { storableToDataStoreFiltersMigration(this, settings, store) }
        runMigration("StorableForumOptions") { storableToDataStoreForumOptionsMigration(this, settings) }
    }
}

suspend fun storableToDataStoreFiltersMigration(
    migration: MigrationChild,
    settings: Settings,
    store: DataStore<Filters>
) {
    val key = stringPreferencesKey("filters")
    // The legacy value is removed once read, whether it could be parsed or not.
    settings.data.map { it[key] }.first()?.let { raw ->
        Either.catch {
            // Either.catch turns a decode exception into a Left, so malformed JSON skips the write
            // instead of throwing out of the migration.
            Json.decodeFromString(Filters.serializer(), raw)
        }.onRight { filters ->
            store.updateData { filters }
        }
    }?.let {
        settings.edit { it.remove(key) }
    }

    // Reached whether the key was absent, unparsable or migrated.
    migration.migrate()
}

suspend fun storableToDataStoreForumOptionsMigration(
    migration: MigrationChild,
    settings: Settings
) {
    val key = stringPreferencesKey("forumOptions")
    // The legacy value is removed once read, whether it could be parsed or not.
    settings.data.map { it[key] }.first()?.let { raw ->
        Either.catch {
            Json.decodeFromString(ForumOptions.serializer(), raw)
        }.onRight { options ->
            settings.savedThreads2.set(options.savedThreads.mapTo(HashSet()) { it.threadId })
        }
    }?.let {
        settings.edit { it.remove(key) }
    }

    // As above, this runs even when no legacy forum options existed.
    migration.migrate()
}
