/*
 * Declares preference lenses, each pairing a stored key with a default and, where the stored form
 * differs, decode and encode functions. Each lens is exposed as a Settings extension property by
 * delegation through getValue. Every Context also gets a Filters DataStore saved to
 * "filters.json". Two views share the "savedThreads" key, one as raw strings and one as Ints, so a
 * write through either shows in the other.
 */
package moe.galraria.aluminium.app.preferences.keys

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore
import androidx.datastore.preferences.core.stringSetPreferencesKey
import me.solriria.datastore.EmptyEnumPreferenceException
import me.solriria.datastore.toPreferencesKey
import moe.galraria.aluminium.core.data.settings.Settings
import moe.galraria.aluminium.core.data.util.datastore.lens.PreferenceLens
import moe.galraria.aluminium.core.data.util.datastore.lens.booleanLens
import moe.galraria.aluminium.core.data.util.datastore.lens.getValue
import moe.galraria.aluminium.core.data.util.datastore.lens.stringSetLens

val Context.filtersStore: DataStore<Filters> by dataStore("filters.json", Filters)

/**
 * Same key and default as the GroupLikeSpam object, so both read one stored value.
 */
val groupLikeSpamLens = booleanLens("notifGroupLikeSpam", defaultValue = true)
val Settings.groupLikeSpam by groupLikeSpamLens
val autoClearLens = booleanLens("autoClear", defaultValue = true)
val Settings.autoClear by autoClearLens

// the first enabled entry, else the first entry of the enum
private val autoDismissDefault = AutoDismiss.values().firstOrNull(AutoDismiss::isEnabled)
  ?: AutoDismiss.values().firstOrNull()
  ?: throw EmptyEnumPreferenceException("AutoDismiss")
/**
 * The enum is stored by name, and a stored name with no matching constant decodes to
 * autoDismissDefault instead of throwing.
 */
val autoDismissLens = PreferenceLens(
  key = autoDismissDefault.toPreferencesKey(),
  defaultValue = autoDismissDefault,
  decode = { value: String -> runCatching { AutoDismiss.valueOf(value) }.getOrNull() ?: autoDismissDefault },
  encode = { it.name },
)
val Settings.autoDismissPush by autoDismissLens

val animeServicesLens = stringSetLens("animeServices", default = emptySet())
val Settings.animeServices by animeServicesLens

val Settings.savedThreads by stringSetLens("savedThreads", default = emptySet())

/**
 * The saved forum threads' ids, stored as strings under the same key as savedThreads. Entries
 * that are not numbers are skipped.
 */
val savedThreads2Lens = PreferenceLens<Set<Int>, Set<String>>(
  key = stringSetPreferencesKey("savedThreads"),
  defaultValue = emptySet(),
  decode = { ids -> ids.mapNotNullTo(HashSet()) { it.toIntOrNull() } },
  encode = { ids -> ids.mapTo(HashSet()) { it.toString() } },
)
val Settings.savedThreads2 by savedThreads2Lens

/**
 * Without JvmName, this function and the savedThreads2 getter would both compile to
 * getSavedThreads2(Settings) and clash on the JVM.
 */
@JvmName("savedThreads2Focus")
fun Settings.getSavedThreads2() = savedThreads2

fun Settings.getSettingsLens() = savedThreads2

fun Context.getFiltersStore2(): DataStore<Filters> = filtersStore
