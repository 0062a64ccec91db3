package me.solriria.datastore

/**
 * An [EnumPreference] that only carries its key.
 */
public class KeyPreference(
  public override val key: String,
) : EnumPreference {
  /**
   * Reading isEnabled always throws, so only key is usable on this type.
   */
  public override val isEnabled: Boolean
    get() = throw NullPointerException()
}
