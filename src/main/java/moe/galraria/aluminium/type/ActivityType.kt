/*
 * Maps the server's activity type strings to constants. UNKNOWN__ catches any string outside the
 * five known ones, so safeValueOf always returns a constant.
 */
package moe.galraria.aluminium.type

import com.apollographql.apollo.api.EnumType
import kotlin.String
import kotlin.collections.List

/**
 * rawValue is the exact, case-sensitive server string, and here it equals each constant's name.
 */
public enum class ActivityType(
  public val rawValue: String,
) {
  TEXT("TEXT"),
  ANIME_LIST("ANIME_LIST"),
  MANGA_LIST("MANGA_LIST"),
  MESSAGE("MESSAGE"),
  MEDIA_LIST("MEDIA_LIST"),

  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    /**
     * Names the five known values and leaves out UNKNOWN__.
     */
    public val type: EnumType = EnumType("ActivityType", listOf("TEXT", "ANIME_LIST", "MANGA_LIST", "MESSAGE", "MEDIA_LIST"))

    /**
     * All [ActivityType] known at compile time
     */
    public val knownEntries: List<ActivityType>
      get() = listOf(
        TEXT, ANIME_LIST, MANGA_LIST, MESSAGE, MEDIA_LIST)

    /**
     * Returns the [ActivityType] that represents the specified [rawValue].
     * Note: unknown values of [rawValue] will return [UNKNOWN__]
     */
    public fun safeValueOf(rawValue: String): ActivityType = ActivityType.entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
