/*
 * Mirrors the GraphQL enum ScoreFormat: six values, each rawValue equal to its constant's name,
 * and UNKNOWN__ for any other string passed to safeValueOf.
 */
package moe.galraria.aluminium.type

import com.apollographql.apollo.api.EnumType
import kotlin.String
import kotlin.collections.List

public enum class ScoreFormat(
  public val rawValue: String,
) {
  POINT_100("POINT_100"),
  POINT_10_DECIMAL("POINT_10_DECIMAL"),
  POINT_10("POINT_10"),
  POINT_5("POINT_5"),
  POINT_3("POINT_3"),
  POINT_3_SMILEY("POINT_3_SMILEY"),

  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  /**
   * Matching needs the whole string: "POINT_10" gives POINT_10 and never POINT_10_DECIMAL, since
   * rawValue is compared by equality, not as a prefix.
   */
  public companion object {
    public val type: EnumType = EnumType("ScoreFormat", listOf("POINT_100", "POINT_10_DECIMAL", "POINT_10", "POINT_5", "POINT_3", "POINT_3_SMILEY"))

    /**
     * All [ScoreFormat] known at compile time
     */
    public val knownEntries: List<ScoreFormat>
      get() = listOf(
        POINT_100, POINT_10_DECIMAL, POINT_10, POINT_5, POINT_3, POINT_3_SMILEY)

    /**
     * Returns the [ScoreFormat] that represents the specified [rawValue].
     * Note: unknown values of [rawValue] will return [UNKNOWN__]
     */
    public fun safeValueOf(rawValue: String): ScoreFormat = ScoreFormat.entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
