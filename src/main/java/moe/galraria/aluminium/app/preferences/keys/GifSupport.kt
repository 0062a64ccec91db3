/*
 * Boolean preference stored under the key "gifSupport", defaulting to false.
 */
package moe.galraria.aluminium.app.preferences.keys

import moe.galraria.aluminium.core.data.util.datastore.BooleanPreference
import moe.galraria.aluminium.core.data.util.datastore.boolKey

object GifSupport : BooleanPreference {
  val preference = boolKey(
    "gifSupport",
    false,
  )

  /**
   * Both overrides read the same boolKey object, so the reported key and default never drift
   * apart.
   */
  override val default: Boolean
    get() = preference.default

  override val key: String
    get() = preference.key
}
