package me.solriria.datastore

/**
 * A preference whose value is stored as the name of an enum entry under [key].
 */
public interface EnumPreference {
  /**
   * Name of the key the preference is stored under.
   */
  public val key: String

  /**
   * Implementations may throw when this is read; KeyPreference always does.
   */
  public val isEnabled: Boolean
}
