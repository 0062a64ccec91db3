/*
 * Boolean preference stored under the key "notifGroupLikes", defaulting to true.
 */
package moe.galraria.aluminium.app.preferences.keys

import moe.galraria.aluminium.core.data.util.datastore.BooleanPreference
import moe.galraria.aluminium.core.data.util.datastore.boolKey

object GroupLikes : BooleanPreference {
  val preference = boolKey(
    "notifGroupLikes",
    true,
  )

  /**
   * Key and default both come from one boolKey, so editing it there updates both overrides.
   */
  override val default: Boolean
    get() = preference.default

  override val key: String
    get() = preference.key
}
