/*
 * Mirrors the GraphQL enum MediaType with two values, ANIME and MANGA, plus UNKNOWN__ for any
 * other string given to safeValueOf.
 */
package moe.galraria.aluminium.type

import com.apollographql.apollo.api.EnumType
import kotlin.String
import kotlin.collections.List

public enum class MediaType(
  public val rawValue: String,
) {
  ANIME("ANIME"),
  MANGA("MANGA"),

  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  /**
   * Lookup is exact: "MANGA" gives MANGA, "manga" gives UNKNOWN__.
   */
  public companion object {
    public val type: EnumType = EnumType("MediaType", listOf("ANIME", "MANGA"))

    /**
     * All [MediaType] known at compile time
     */
    public val knownEntries: List<MediaType>
      get() = listOf(
        ANIME, MANGA)

    /**
     * Returns the [MediaType] that represents the specified [rawValue].
     * Note: unknown values of [rawValue] will return [UNKNOWN__]
     */
    public fun safeValueOf(rawValue: String): MediaType = MediaType.entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
