package moe.galraria.aluminium.app.preferences.keys

import moe.galraria.aluminium.core.data.util.datastore.BooleanPreference
import moe.galraria.aluminium.core.data.util.datastore.boolKey

/**
 * Boolean preference stored under the key "notifPreserveGroupOrder", defaulting to false.
 */
object PreserveGroupOrder : BooleanPreference {
  val preference = boolKey(
    "notifPreserveGroupOrder",
    false,
  )

  /**
   * Both overrides forward to the one boolKey object, so key and default always match.
   */
  override val default: Boolean
    get() = preference.default

  override val key: String
    get() = preference.key
}
