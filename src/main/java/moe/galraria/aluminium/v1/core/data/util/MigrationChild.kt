/*
 * Receiver given to a migration body; calling migrate() marks that migration as finished.
 */
package moe.galraria.aluminium.v1.core.data.util

interface MigrationChild {

    suspend fun migrate()
}
