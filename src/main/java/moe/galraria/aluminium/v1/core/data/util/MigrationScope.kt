/*
 * Receiver inside migrationScope, where runMigration pairs a name with a body run on a
 * MigrationChild.
 */
package moe.galraria.aluminium.v1.core.data.util

interface MigrationScope {

    suspend fun runMigration(
        name: String,
        migration: suspend MigrationChild.() -> Unit
    )
}
