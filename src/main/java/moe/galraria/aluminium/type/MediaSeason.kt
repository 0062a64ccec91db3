/*
 * Mirrors the GraphQL enum MediaSeason with its four values; rawValue always equals the constant's
 * name and safeValueOf maps any other string to UNKNOWN__.
 */
package moe.galraria.aluminium.type

import com.apollographql.apollo.api.EnumType
import kotlin.String
import kotlin.collections.List

public enum class MediaSeason(
  public val rawValue: String,
) {
  WINTER("WINTER"),
  SPRING("SPRING"),
  SUMMER("SUMMER"),
  FALL("FALL"),

  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  /**
   * Matching is case-sensitive: "FALL" gives FALL, "Fall" gives UNKNOWN__.
   */
  public companion object {
    public val type: EnumType = EnumType("MediaSeason", listOf("WINTER", "SPRING", "SUMMER", "FALL"))

    /**
     * All [MediaSeason] known at compile time
     */
    public val knownEntries: List<MediaSeason>
      get() = listOf(
        WINTER, SPRING, SUMMER, FALL)

    /**
     * Returns the [MediaSeason] that represents the specified [rawValue].
     * Note: unknown values of [rawValue] will return [UNKNOWN__]
     */
    public fun safeValueOf(rawValue: String): MediaSeason = MediaSeason.entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
