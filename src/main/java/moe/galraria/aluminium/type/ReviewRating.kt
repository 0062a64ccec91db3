/*
 * Mirrors the GraphQL enum ReviewRating; rawValue equals each constant's name and safeValueOf
 * converts strings back into constants.
 */
package moe.galraria.aluminium.type

import com.apollographql.apollo.api.EnumType
import kotlin.String
import kotlin.collections.List

public enum class ReviewRating(
  public val rawValue: String,
) {
  NO_VOTE("NO_VOTE"),
  UP_VOTE("UP_VOTE"),
  DOWN_VOTE("DOWN_VOTE"),
  /**
   * A schema value of its own, unlike UNKNOWN__: safeValueOf("UNKNOWN_VALUE") returns this
   * constant, and it appears in knownEntries and the schema list, whereas an unrecognised string
   * returns UNKNOWN__.
   */
  UNKNOWN_VALUE("UNKNOWN_VALUE"),

  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    public val type: EnumType = EnumType("ReviewRating", listOf("NO_VOTE", "UP_VOTE", "DOWN_VOTE", "UNKNOWN_VALUE"))

    /**
     * All [ReviewRating] known at compile time
     */
    public val knownEntries: List<ReviewRating>
      get() = listOf(
        NO_VOTE, UP_VOTE, DOWN_VOTE, UNKNOWN_VALUE)

    /**
     * Returns the [ReviewRating] that represents the specified [rawValue].
     * Note: unknown values of [rawValue] will return [UNKNOWN__]
     */
    public fun safeValueOf(rawValue: String): ReviewRating = ReviewRating.entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
