package moe.galraria.aluminium.app.preferences.keys

import moe.galraria.aluminium.core.data.util.datastore.BooleanPreference
import moe.galraria.aluminium.core.data.util.datastore.boolKey

/**
 * Boolean preference stored under the key "syncOnLowBattery", defaulting to false.
 */
object SyncOnLowBattery : BooleanPreference {
  val preference = boolKey(
    "syncOnLowBattery",
    false,
  )

  /**
   * Both overrides read the same boolKey object, so key and default never drift apart.
   */
  override val default: Boolean
    get() = preference.default

  override val key: String
    get() = preference.key
}
