package moe.galraria.aluminium.app.preferences.keys

import moe.galraria.aluminium.core.data.util.datastore.BooleanPreference
import moe.galraria.aluminium.core.data.util.datastore.boolKey

/**
 * Boolean preference stored under the key "replyButtonFirst", defaulting to false.
 */
object ReplyButtonFirst : BooleanPreference {
  val preference = boolKey(
    "replyButtonFirst",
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
