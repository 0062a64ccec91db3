/*
 * Mirrors the GraphQL enum RecommendationRating with three values; rawValue equals each constant's
 * name and safeValueOf maps other strings to UNKNOWN__.
 */
package moe.galraria.aluminium.type

import com.apollographql.apollo.api.EnumType
import kotlin.String
import kotlin.collections.List

public enum class RecommendationRating(
  public val rawValue: String,
) {
  NO_RATING("NO_RATING"),
  RATE_UP("RATE_UP"),
  RATE_DOWN("RATE_DOWN"),

  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  /**
   * Lookup is exact, so "RATE_UP" gives RATE_UP and "rate_up" gives UNKNOWN__; knownEntries leaves
   * UNKNOWN__ out.
   */
  public companion object {
    public val type: EnumType = EnumType("RecommendationRating", listOf("NO_RATING", "RATE_UP", "RATE_DOWN"))

    /**
     * All [RecommendationRating] known at compile time
     */
    public val knownEntries: List<RecommendationRating>
      get() = listOf(
        NO_RATING, RATE_UP, RATE_DOWN)

    /**
     * Returns the [RecommendationRating] that represents the specified [rawValue].
     * Note: unknown values of [rawValue] will return [UNKNOWN__]
     */
    public fun safeValueOf(rawValue: String): RecommendationRating = RecommendationRating.entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
