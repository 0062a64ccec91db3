/*
 * Mirrors the GraphQL enum UserStaffNameLanguage: three values whose rawValue equals the
 * constant's name, plus UNKNOWN__ for any other string.
 */
package moe.galraria.aluminium.type

import com.apollographql.apollo.api.EnumType
import kotlin.String
import kotlin.collections.List

public enum class UserStaffNameLanguage(
  public val rawValue: String,
) {
  ROMAJI_WESTERN("ROMAJI_WESTERN"),
  ROMAJI("ROMAJI"),
  NATIVE("NATIVE"),

  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  /**
   * Exact matching keeps similar values apart: "ROMAJI" gives ROMAJI, not ROMAJI_WESTERN, and
   * "romaji" gives UNKNOWN__.
   */
  public companion object {
    public val type: EnumType = EnumType("UserStaffNameLanguage", listOf("ROMAJI_WESTERN", "ROMAJI", "NATIVE"))

    /**
     * All [UserStaffNameLanguage] known at compile time
     */
    public val knownEntries: List<UserStaffNameLanguage>
      get() = listOf(
        ROMAJI_WESTERN, ROMAJI, NATIVE)

    /**
     * Returns the [UserStaffNameLanguage] that represents the specified [rawValue].
     * Note: unknown values of [rawValue] will return [UNKNOWN__]
     */
    public fun safeValueOf(rawValue: String): UserStaffNameLanguage = UserStaffNameLanguage.entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
