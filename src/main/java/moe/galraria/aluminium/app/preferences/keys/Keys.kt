package moe.galraria.aluminium.app.preferences.keys

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore
import me.solriria.datastore.EmptyEnumPreferenceException
import me.solriria.datastore.a
import moe.galraria.aluminium.core.data.settings.Settings
import moe.galraria.aluminium.core.data.util.datastore.lens.PreferenceLens
import moe.galraria.aluminium.core.data.util.datastore.lens.booleanLens
import moe.galraria.aluminium.core.data.util.datastore.lens.getValue
import moe.galraria.aluminium.core.data.util.datastore.lens.stringSetLens

/**
 * Data persists in "filters.json" through the Filters serializer. Renaming the file loses stored
 * filters.
 */
val Context.filtersStore: DataStore<Filters> by dataStore("filters.json", Filters)

/**
 * Shares its key and default with the GroupLikeSpam object.
 */
val Settings.groupLikeSpam by booleanLens("notifGroupLikeSpam", default = true)
val Settings.autoClear by booleanLens("autoClear", default = true)

// the first enabled entry, else the first entry of the enum
private val autoDismissDefault = AutoDismiss.values().firstOrNull(AutoDismiss::isEnabled)
  ?: AutoDismiss.values().firstOrNull()
  ?: throw EmptyEnumPreferenceException("AutoDismiss")
/**
 * Stored as the enum constant's name. An unknown or removed name reads back as autoDismissDefault
 * instead of throwing.
 */
val Settings.autoDismissPush by PreferenceLens(
  key = autoDismissDefault.a(),
  defaultValue = autoDismissDefault,
  getter = { value -> runCatching { AutoDismiss.valueOf(value) }.getOrNull() ?: autoDismissDefault },
  setter = { it.name },
)

/**
 * An absent key reads as an empty set, never null.
 */
val DataStore<Filters>.animeServices by stringSetLens("animeServices", default = emptySet())

val DataStore<Filters>.savedThreads by stringSetLens("savedThreads", default = emptySet())
