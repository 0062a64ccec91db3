/*
 * Maps the server's character role strings to constants, with UNKNOWN__ standing for any string
 * that is not one of the three known roles.
 */
package moe.galraria.aluminium.type

import com.apollographql.apollo.api.EnumType
import kotlin.String
import kotlin.collections.List

public enum class CharacterRole(
  public val rawValue: String,
) {
  MAIN("MAIN"),
  SUPPORTING("SUPPORTING"),
  BACKGROUND("BACKGROUND"),

  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  /**
   * safeValueOf matches rawValue exactly: "MAIN" gives MAIN, and "main" gives UNKNOWN__.
   */
  public companion object {
    /**
     * Holds the three known values; UNKNOWN__ is not among them.
     */
    public val type: EnumType = EnumType("CharacterRole", listOf("MAIN", "SUPPORTING", "BACKGROUND"))

    /**
     * All [CharacterRole] known at compile time
     */
    public val knownEntries: List<CharacterRole>
      get() = listOf(
        MAIN, SUPPORTING, BACKGROUND)

    /**
     * Returns the [CharacterRole] that represents the specified [rawValue].
     * Note: unknown values of [rawValue] will return [UNKNOWN__]
     */
    public fun safeValueOf(rawValue: String): CharacterRole = CharacterRole.entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
