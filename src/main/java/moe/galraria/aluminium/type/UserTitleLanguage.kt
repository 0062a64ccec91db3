/*
 * Mirrors the GraphQL enum UserTitleLanguage: nine values, each rawValue equal to its constant's
 * name, and UNKNOWN__ for any other string given to safeValueOf.
 */
package moe.galraria.aluminium.type

import com.apollographql.apollo.api.EnumType
import kotlin.String
import kotlin.collections.List

public enum class UserTitleLanguage(
  public val rawValue: String,
) {
  ROMAJI("ROMAJI"),
  ENGLISH("ENGLISH"),
  NATIVE("NATIVE"),
  /**
   * ROMAJI_STYLISED and STYLISED_ROMAJI, and likewise the ENGLISH and NATIVE pairs, are separate
   * constants with separate raw strings; safeValueOf never treats one as the other.
   */
  ROMAJI_STYLISED("ROMAJI_STYLISED"),
  ENGLISH_STYLISED("ENGLISH_STYLISED"),
  NATIVE_STYLISED("NATIVE_STYLISED"),
  STYLISED_ROMAJI("STYLISED_ROMAJI"),
  STYLISED_ENGLISH("STYLISED_ENGLISH"),
  STYLISED_NATIVE("STYLISED_NATIVE"),

  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  /**
   * The lookup is whole-string and case-sensitive: "NATIVE" gives NATIVE, "NATIVE_STYLISED" gives
   * NATIVE_STYLISED, "Native" gives UNKNOWN__.
   */
  public companion object {
    public val type: EnumType = EnumType("UserTitleLanguage", listOf("ROMAJI", "ENGLISH", "NATIVE", "ROMAJI_STYLISED", "ENGLISH_STYLISED", "NATIVE_STYLISED", "STYLISED_ROMAJI", "STYLISED_ENGLISH", "STYLISED_NATIVE"))

    /**
     * All [UserTitleLanguage] known at compile time
     */
    public val knownEntries: List<UserTitleLanguage>
      get() = listOf(
        ROMAJI, ENGLISH, NATIVE, ROMAJI_STYLISED, ENGLISH_STYLISED, NATIVE_STYLISED, STYLISED_ROMAJI, STYLISED_ENGLISH, STYLISED_NATIVE)

    /**
     * Returns the [UserTitleLanguage] that represents the specified [rawValue].
     * Note: unknown values of [rawValue] will return [UNKNOWN__]
     */
    public fun safeValueOf(rawValue: String): UserTitleLanguage = UserTitleLanguage.entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
