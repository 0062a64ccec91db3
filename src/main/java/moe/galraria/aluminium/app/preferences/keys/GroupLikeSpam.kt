/*
 * Boolean preference stored under "notifGroupLikeSpam", defaulting to true; Keys.kt declares a
 * lens with this same key and default.
 */
package moe.galraria.aluminium.app.preferences.keys

import moe.galraria.aluminium.core.data.util.datastore.BooleanPreference
import moe.galraria.aluminium.core.data.util.datastore.boolKey

object GroupLikeSpam : BooleanPreference {
  val preference = boolKey(
    "notifGroupLikeSpam",
    true,
  )

  /**
   * Both overrides forward to the single boolKey value.
   */
  override val default: Boolean
    get() = preference.default

  override val key: String
    get() = preference.key
}
