/*
 * Lists the background sync intervals as an enum preference, each holding a duration and its time
 * unit.
 */
package moe.galraria.aluminium.app.preferences.keys

import java.util.concurrent.TimeUnit
import me.solriria.datastore.EnumPreference

/**
 * How often notifications are synced in the background; destructures to (duration, unit). Stored
 * under "syncInterval" as the constant's name. The entry flagged enabled is the default.
 */
enum class SyncInterval(
    val duration: Long,
    val unit: TimeUnit,
    override val isEnabled: Boolean = false,
) : EnumPreference {
    /**
     * Minutes15 is the default both by its flag and through Default below.
     */
    Minutes15(15, TimeUnit.MINUTES, isEnabled = true),
    Minutes30(30, TimeUnit.MINUTES),
    Hour1(1, TimeUnit.HOURS),
    Hour2(2, TimeUnit.HOURS);

    override val key: String get() = "syncInterval"

    val isDefault: Boolean get() = isEnabled

    /**
     * These two let code write val (duration, unit) = interval; Hour2, for example, gives 2 and
     * HOURS.
     */
    operator fun component1(): Long = duration

    operator fun component2(): TimeUnit = unit

    companion object {
        @JvmField
        val Default = Minutes15
    }
}
