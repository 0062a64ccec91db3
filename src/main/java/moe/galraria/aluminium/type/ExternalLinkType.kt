/*
 * Mirrors the GraphQL enum ExternalLinkType: each constant keeps its schema string in rawValue,
 * spelled exactly like the constant's name, and the companion turns a string read from a response
 * back into a constant.
 */
package moe.galraria.aluminium.type

import com.apollographql.apollo.api.EnumType
import kotlin.String
import kotlin.collections.List

public enum class ExternalLinkType(
  public val rawValue: String,
) {
  INFO("INFO"),
  STREAMING("STREAMING"),
  SOCIAL("SOCIAL"),

  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  /**
   * safeValueOf compares rawValue exactly, so "STREAMING" gives STREAMING but "streaming" gives
   * UNKNOWN__.
   */
  public companion object {
    public val type: EnumType = EnumType("ExternalLinkType", listOf("INFO", "STREAMING", "SOCIAL"))

    /**
     * All [ExternalLinkType] known at compile time
     */
    public val knownEntries: List<ExternalLinkType>
      get() = listOf(
        INFO, STREAMING, SOCIAL)

    /**
     * Returns the [ExternalLinkType] that represents the specified [rawValue].
     * Note: unknown values of [rawValue] will return [UNKNOWN__]
     */
    public fun safeValueOf(rawValue: String): ExternalLinkType = ExternalLinkType.entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
